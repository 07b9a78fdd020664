/*
 * Hosts a CipView fragment in the frame of activity_container and closes itself when the toolbar's
 * back control is clicked.
 */
package ir.velvalor.varan.homeItems.cip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.velvalor.varan.R;

public class CipActivity extends AppCompatActivity {

    @BindView(R.id.inner_toolbar_page_title) TextView mPageTitle;
    @BindView(R.id.toolbar) LinearLayout mPageToolbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Binding must follow setContentView, since the toolbar and title views only exist once
        // the layout is inflated.
        ButterKnife.bind(this);
        // Skipped on recreation because the fragment manager restores the existing CipView.
        if (savedInstanceState == null) {
            CipView cipView = new CipView();
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_container, cipView).commit();
        }

    }

    /**
     * Wired by ButterKnife to inner_toolbar_pre_page; finishing ends this activity.
     */
    @OnClick(R.id.inner_toolbar_pre_page)
    public void onClockBack(){
        this.finish();
    }


    private void setPageTitle() {
        mPageToolbar.setVisibility(View.VISIBLE);
        String cip = getResources().getString(R.string.cip);
        String title = getResources().getString(R.string.airport_) + " " + cip ;
        mPageTitle.setText(title);
    }

}
