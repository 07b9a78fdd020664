// Stands in for sliding-root-nav's SlidingRootNavBuilder: puts a menu layout beside the activity's content root.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private int menuLayoutRes;
    private SlideGravity gravity = SlideGravity.LEFT;
    private final List<DragStateListener> listeners = new ArrayList<>();
    private boolean contentClickableWhenMenuOpened = true;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlidingRootNavBuilder addDragStateListener(DragStateListener listener) {
        listeners.add(listener);
        return this;
    }

    /** Accepted for the caller's sake; the menu always starts closed. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        float density = activity.getResources().getDisplayMetrics().density;
        int menuWidth = (int) Math.min(280 * density, activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        SlidingRootNav nav = new SlidingRootNav(activity, content, gravity, menuWidth, listeners, contentClickableWhenMenuOpened);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, nav.getLayout(), false);
        nav.setMenu(menu);
        nav.getLayout().addView(menu, new FrameLayout.LayoutParams(menuWidth, ViewGroup.LayoutParams.MATCH_PARENT,
                gravity == SlideGravity.RIGHT ? Gravity.RIGHT : Gravity.LEFT));
        nav.getLayout().addView(content);
        contentParent.addView(nav.getLayout());
        return nav;
    }
}
