package ir.velvalor.varan.homeItems.hotel;

import android.support.v7.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ir.velvalor.varan.ui.views.CustomViewPager;

/**
 * Fields named by HotelsActivity_ViewBinding; nothing starts this activity.
 */
public class HotelsActivity extends AppCompatActivity {

    CustomViewPager viewPager;
    SmartTabLayout tabs;
}
