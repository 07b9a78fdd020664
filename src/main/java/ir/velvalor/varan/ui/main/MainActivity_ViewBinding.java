/*
 * Looks up the main screen's views under a given root view, stores them in MainActivity's fields,
 * and connects the filter and sort labels to their handler methods. The constructor does every
 * lookup at once. unbind reverses it by nulling each field and removing both click listeners,
 * after which this binding holds no reference to the activity and cannot be unbound again.
 */
package ir.velvalor.varan.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.rey.material.widget.ProgressView;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.views.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * This field and the next one are kept only so unbind can detach the click listener from the
     * same view it was set on.
     */
    private View view2131297359;

    private View view2131297461;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another type, and the
        // message names the field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.lay_loading = Utils.findRequiredViewAsType(source, R.id.lay_loading, "field 'lay_loading'", RelativeLayout.class);
        target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
        target.prg_wait = Utils.findRequiredViewAsType(source, R.id.prg_wait, "field 'prg_wait'", ProgressView.class);
        target.txt_information = Utils.findRequiredViewAsType(source, R.id.txt_information, "field 'txt_information'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabs'", SmartTabLayout.class);
        // Looked up as a plain View first because this same view is both cast into a field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.txt_filter, "field 'txt_filter' and method 'openFilters'");
        target.txt_filter = Utils.castView(view, R.id.txt_filter, "field 'txt_filter'", TextView.class);
        view2131297359 = view;
        // A debouncing listener ignores further clicks until the main thread has moved past the
        // first one, so a quick double tap calls openFilters only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openFilters();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sort, "field 'txt_sort' and method 'openSortDialog'");
        target.txt_sort = Utils.castView(view, R.id.txt_sort, "field 'txt_sort'", TextView.class);
        view2131297461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSortDialog();
            }
        });
        target.txt_menu = Utils.findRequiredViewAsType(source, R.id.txt_menu, "field 'txt_menu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.lay_loading = null;
        target.img_background = null;
        target.prg_wait = null;
        target.txt_information = null;
        target.tabs = null;
        target.txt_filter = null;
        target.txt_sort = null;
        target.txt_menu = null;

        // Removing the listeners means the views no longer hold the anonymous classes that
        // reference the activity.
        view2131297359.setOnClickListener(null);
        view2131297359 = null;
        view2131297461.setOnClickListener(null);
        view2131297461 = null;
    }
}
