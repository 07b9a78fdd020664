/*
 * A side-menu entry whose holder shows an icon glyph and a title as text. It keeps four colours
 * set through the chained with-methods. bindViewHolder writes both texts and picks the checked or
 * normal colour from isChecked. A tint never set stays 0, which as an ARGB colour is fully
 * transparent.
 */
package ir.velvalor.varan.ui.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.velvalor.varan.R;

/**
 * Side-menu entry with a font-icon glyph and a title, tinted differently when checked.
 */
public class SimpleItem extends DrawerItem<SimpleItem.ViewHolder> {

    private int selectedItemIconTint;
    private int selectedItemTextTint;
    private int normalItemIconTint;
    private int normalItemTextTint;

    private String icon;
    private String title;

    public SimpleItem(String icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches holder views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_option, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.icon.setText(icon);
        holder.title.setText(title);
        // Colours are set on every bind because a recycled holder may still carry the previous
        // item's checked colour.
        holder.icon.setTextColor(isChecked ? selectedItemIconTint : normalItemIconTint);
        holder.title.setTextColor(isChecked ? selectedItemTextTint : normalItemTextTint);
    }

    /**
     * Each with-method returns this for chaining, for example new SimpleItem(icon,
     * title).withIconTint(a).withTextTint(b).
     */
    public SimpleItem withSelectedIconTint(int selectedItemIconTint) {
        this.selectedItemIconTint = selectedItemIconTint;
        return this;
    }

    public SimpleItem withSelectedTextTint(int selectedItemTextTint) {
        this.selectedItemTextTint = selectedItemTextTint;
        return this;
    }

    public SimpleItem withIconTint(int normalItemIconTint) {
        this.normalItemIconTint = normalItemIconTint;
        return this;
    }

    public SimpleItem withTextTint(int normalItemTextTint) {
        this.normalItemTextTint = normalItemTextTint;
        return this;
    }

    static class ViewHolder extends DrawerAdapter.ViewHolder {

        private TextView icon;
        private TextView title;

        /**
         * Both text views are looked up once here rather than on each bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.txt_icon);
            title = itemView.findViewById(R.id.txt_title);
        }
    }
}
