/*
 * A drawer menu entry made only of blank vertical space: a full-width empty View whose height is
 * spaceDp in pixels. It is never selectable and has nothing to bind.
 */
package ir.velvalor.varan.ui.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SpaceItem extends DrawerItem<DrawerAdapter.ViewHolder>{

    private int spaceDp;

    public SpaceItem(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public DrawerAdapter.ViewHolder createViewHolder(ViewGroup parent) {
        final Context context = parent.getContext();
        View view = new View(context);
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so 16 dp at density 1.5 gives 24 px, and 15 dp gives 22.
        int pixels = (int) (spaceDp * scale);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels));
        return new DrawerAdapter.ViewHolder(view);
    }

    @Override
    public void bindViewHolder(DrawerAdapter.ViewHolder holder) {

    }
    @Override
    public boolean isSelectable() {
        return false;
    }
}
