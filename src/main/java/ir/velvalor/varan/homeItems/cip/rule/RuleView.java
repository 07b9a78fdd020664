/*
 * Shows a static rules screen. onCreate inflates the layout, binds the toolbar views, wires the
 * back button to close the activity and sets the toolbar title.
 */
package ir.velvalor.varan.homeItems.cip.rule;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import ir.velvalor.varan.R;

public class RuleView extends Activity {

    // UI references.
    private ImageView mToolbarBackBtn;
    private TextView mToolbarTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rule_activity);
        // initView must run before onClick and setText, because both use the fields it assigns.
        initView();
        onClick();
        mToolbarTitle.setText(getResources().getString(R.string.rules_));
    }

    private void onClick() {
        mToolbarBackBtn.setOnClickListener(v -> finish());
    }

    private void initView() {
        mToolbarTitle = findViewById(R.id.inner_toolbar_page_title);
        mToolbarBackBtn = findViewById(R.id.inner_toolbar_pre_page);
    }
}
