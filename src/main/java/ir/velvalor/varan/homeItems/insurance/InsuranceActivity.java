/*
 * Hosts the insurance search screen. It shows the shared container layout with a visible toolbar
 * titled from R.string.insurance, places an InsuranceView fragment in the container, and finishes
 * when the toolbar's back control is tapped.
 */
package ir.velvalor.varan.homeItems.insurance;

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

public class InsuranceActivity extends AppCompatActivity {

    private static final int CONTENT_VIEW_ID = 1010101010;
    @BindView(R.id.inner_toolbar_page_title)
    TextView mPageTitle;
    @BindView(R.id.toolbar)
    LinearLayout mPageToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Binding must come after setContentView, because the toolbar views it looks up exist only
        // once the layout is inflated. setPageTitle relies on those views.
        ButterKnife.bind(this);

        setPageTitle();

        // After recreation, the fragment manager restores the earlier fragment on its own. Adding
        // one here again would stack a second InsuranceView.
        if (savedInstanceState == null) {
            InsuranceView insuranceView = new InsuranceView();

            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_container, insuranceView).commit();
        }
    }

    @OnClick(R.id.inner_toolbar_pre_page)
    public void onClockBack() {
        finish();
    }

    private void setPageTitle() {
        mPageToolbar.setVisibility(View.VISIBLE);
        String title = getResources().getString(R.string.insurance);
        mPageTitle.setText(title);
    }
}
