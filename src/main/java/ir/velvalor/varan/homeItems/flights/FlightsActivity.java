package ir.velvalor.varan.homeItems.flights;

import android.support.v7.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.velvalor.varan.ui.views.CustomViewPager;

/**
 * Fields named by FlightsActivity_ViewBinding; nothing starts this activity.
 */
public class FlightsActivity extends AppCompatActivity {

    CustomViewPager viewPager;
    SmartTabLayout tabs;
}
