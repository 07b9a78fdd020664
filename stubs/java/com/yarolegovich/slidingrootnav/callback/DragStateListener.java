// Stands in for sliding-root-nav's DragStateListener: told when the menu starts and ends moving.
package com.yarolegovich.slidingrootnav.callback;

public interface DragStateListener {
    void onDragStart();

    void onDragEnd(boolean isMenuOpened);
}
