/*
 * The item list is kept by reference. Each item class gets a view-type number in order of its
 * first appearance, and the first item of that class acts as the holder factory for the type.
 * Holders get a back-reference to the adapter and route taps into setSelected. After a selectable
 * tap, exactly one item is checked.
 */
package ir.velvalor.varan.ui.menu;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Side-menu list. Each item class gets its own view type and creates its own holder; a tap on a
 * selectable item marks it checked and reports its position.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {

    private List<DrawerItem> items;
    private Map<Class<? extends DrawerItem>, Integer> viewTypes = new HashMap<>();
    private SparseArray<DrawerItem> holderFactories = new SparseArray<>();
    private OnItemSelectedListener listener;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
        for (DrawerItem item : items) {
            if (!viewTypes.containsKey(item.getClass())) {
                // The factory is stored before the class is added, so both use the same size as
                // the number. For example, [SimpleItem, SimpleItem, OtherItem] gives SimpleItem 0
                // and OtherItem 1.
                holderFactories.put(viewTypes.size(), item);
                viewTypes.put(item.getClass(), viewTypes.size());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = holderFactories.get(viewType).createViewHolder(parent);
        // The back-reference lets the holder's onClick reach setSelected; a holder built without
        // this method has none.
        holder.adapter = this;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The raw call is safe in practice because the view type comes from the item's class, so
        // the holder was made by an item of that same class.
        items.get(position).bindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only classes present when the adapter was constructed have a number. An item of a new
        // class added later finds no entry here, and unboxing the missing value fails.
        return viewTypes.get(items.get(position).getClass());
    }

    public void setSelected(int position) {
        DrawerItem newChecked = items.get(position);
        // A non-selectable item changes no check state and does not call the listener.
        if (!newChecked.isSelectable())
            return;

        // The tapped item is unchecked too if it was already checked, then re-checked below, so
        // tapping it again still reaches the listener.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                items.get(i).setChecked(false);
                notifyItemChanged(i);
            }
        }
        newChecked.setChecked(true);
        notifyItemChanged(position);

        if (listener != null)
            listener.onItemSelected(position);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private DrawerAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.setSelected(getAdapterPosition());
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
