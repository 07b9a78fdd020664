// Stands in for sliding-root-nav's SlidingRootNav: opens and closes the menu by moving the content aside.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragStateListener;

import java.util.List;

/**
 * In this stub the menu moves only through openMenu and closeMenu. The library also opens and
 * closes it when the user drags the content sideways.
 */
public class SlidingRootNav {
    private final FrameLayout layout;
    private final View content;
    private View menu;
    private final int openTranslation;
    private final List<DragStateListener> listeners;
    private boolean opened, locked;

    SlidingRootNav(Context context, View content, SlideGravity gravity, int menuWidth,
                   List<DragStateListener> listeners, final boolean contentClickableWhenMenuOpened) {
        this.content = content;
        this.listeners = listeners;
        openTranslation = gravity == SlideGravity.RIGHT ? -menuWidth : menuWidth;
        layout = new FrameLayout(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // while open, a touch on the moved content goes to the layout rather than the content
                return !contentClickableWhenMenuOpened && opened && ev.getX() >= SlidingRootNav.this.content.getX()
                        && ev.getX() < SlidingRootNav.this.content.getX() + SlidingRootNav.this.content.getWidth();
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) closeMenu();
                return true;
            }
        };
    }

    void setMenu(View menu) {
        this.menu = menu;
        menu.setVisibility(View.INVISIBLE);
    }

    public FrameLayout getLayout() {
        return layout;
    }

    public boolean isMenuClosed() {
        return !opened;
    }

    public void setMenuLocked(boolean locked) {
        this.locked = locked;
    }

    public void openMenu(boolean animated) {
        if (!locked) move(true, animated);
    }

    public void closeMenu() {
        closeMenu(true);
    }

    public void closeMenu(boolean animated) {
        move(false, animated);
    }

    private void move(final boolean open, boolean animated) {
        if (open == opened) return;
        opened = open;
        for (DragStateListener l : listeners) l.onDragStart();
        if (open) menu.setVisibility(View.VISIBLE);
        content.animate().translationX(open ? openTranslation : 0).setDuration(animated ? 300 : 0).withEndAction(() -> {
            if (!opened) menu.setVisibility(View.INVISIBLE);
            for (DragStateListener l : listeners) l.onDragEnd(opened);
        });
    }
}
