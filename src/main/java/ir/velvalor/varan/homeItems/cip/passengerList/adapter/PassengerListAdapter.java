/*
 * Shows each Passenger as one row with the Persian first and last name joined. The constructor
 * picks one of two modes. With a PassengerListView, each row's more icon opens a popup menu whose
 * delete and edit entries call back into that view. With a DialogPassengerList, the icon is hidden
 * and tapping the row hands the passenger to the dialog. The list reference is kept as given, so
 * the caller's later changes to it are what gets shown.
 */
package ir.velvalor.varan.homeItems.cip.passengerList.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.homeItems.cip.passengerList.PassengerListView;
import ir.velvalor.varan.homeItems.cip.passengerList.dialog.DialogPassengerList;

import java.util.List;

public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.VH> {

    /**
     * Backing list, read by position in onBindViewHolder and by size in getItemCount; it must not
     * be null.
     */
    private final List<Passenger> mList;

    /**
     * Null exactly when the dialog constructor was used; onBindViewHolder tests it to choose the
     * row behaviour.
     */
    final PassengerListView mView;
    private DialogPassengerList mDialog;

    public PassengerListAdapter(PassengerListView view, List<Passenger> list) {
        mView = view;
        mList = list;
    }

    /**
     * Dialog mode sets mView to null explicitly, because the final field must be assigned in every
     * constructor.
     */
    public PassengerListAdapter(DialogPassengerList dialog, List<Passenger> list) {
        mDialog = dialog;
        mView = null;
        mList = list;
    }


    @Override
    public @NonNull
    VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_passenger_list, parent, false);

        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final Passenger passenger = mList.get(position);

        // Names are joined with a single space, so first name "X" and last name "Y" give "X Y".
        String fullNamePersian = passenger.getName_fa() + " " + passenger.getLastname_fa();
        holder.txt_passenger_full_name_fa.setText(fullNamePersian);

        // In dialog mode the menu icon is hidden, so the click listener set below cannot be
        // reached and mView is never dereferenced there.
        if (mView == null) {
            holder.img_more.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> mDialog.onSelectedPassenger(passenger));
        }

        // The popup is built fresh on each tap and anchored to the icon; the passenger captured
        // here is the one bound at this position.
        holder.img_more.setOnClickListener(view -> {
            // popup menu
            PopupMenu popup = new PopupMenu(holder.itemView.getContext(), holder.img_more);
            popup.inflate(R.menu.more_passenger_item);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.delete:
                            mView.deleteItem(passenger.getId());
                            return true;
                        case R.id.edit:
                            mView.editItem(passenger);
                            return true;
                    }
                    // Any other menu id returns false, so the click is not marked as handled.
                    return false;
                }
            });
            popup.show();
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields when the holder is
     * constructed.
     */
    public class VH extends RecyclerView.ViewHolder{

        @BindView(R.id.txt_passenger_full_name_fa) TextView txt_passenger_full_name_fa;
        @BindView(R.id.txt_passenger_full_name_en) TextView txt_passenger_full_name_en;
        @BindView(R.id.img_more) ImageView img_more;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
