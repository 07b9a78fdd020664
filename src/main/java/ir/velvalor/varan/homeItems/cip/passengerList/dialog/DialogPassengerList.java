/*
 * Dialog that lists passengers and returns the one the user taps. newInstance stores the caller's
 * FormView in the dialog and packs the list into the fragment arguments as a Serializable.
 * onCreateView binds the views. onViewCreated reads the list back and, if it is non-empty, shows
 * it through a PassengerListAdapter in dialog mode. A row tap reaches onSelectedPassenger, which
 * forwards the passenger to the stored FormView and closes the dialog.
 */
package ir.velvalor.varan.homeItems.cip.passengerList.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.form.form.FormView;
import ir.velvalor.varan.homeItems.cip.passengerList.adapter.PassengerListAdapter;

import java.io.Serializable;
import java.util.List;

public class DialogPassengerList extends DialogFragment implements IDialogPassengerList {

    /**
     * Argument key shared by newInstance and onViewCreated; both must use the same value.
     */
    private static final String KEY_PASSENGER_LIST = "KEY_PASSENGER_LIST";
    /**
     * The FormView passed to newInstance.
     */
    private FormView mFormView;

    @BindView(R.id.button_close) ImageView button_close;
    @BindView(R.id.rv_passenger_list) RecyclerView rv_passenger_list;

    private List<Passenger> mPassengerList;

    public static DialogPassengerList newInstance(FormView formView, List<Passenger> list) {

        DialogPassengerList fragment = new DialogPassengerList();
        fragment.mFormView = formView;
        Bundle args = new Bundle();
        // The cast requires the list to be Serializable at run time, an ArrayList for example; any
        // other List throws ClassCastException here.
        args.putSerializable(KEY_PASSENGER_LIST, (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_passenger_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is read back from the arguments through an unchecked cast.
        if (getArguments() != null)
            mPassengerList = (List<Passenger>) getArguments().getSerializable(KEY_PASSENGER_LIST);

            // With an empty list the RecyclerView keeps its layout-defined visibility and gets no
            // adapter.
            if (mPassengerList.size() != 0) {
                rv_passenger_list.setVisibility(View.VISIBLE);

                // Passing this selects the adapter's dialog mode, so row taps call back into
                // onSelectedPassenger.
                PassengerListAdapter mAdapter = new PassengerListAdapter(this, mPassengerList);
                rv_passenger_list.setLayoutManager(new LinearLayoutManager(view.getContext()));
                rv_passenger_list.setAdapter(mAdapter);
            }

            button_close.setOnClickListener(view1 -> {
                dismiss();
            });
    }

    @Override
    public void onSelectedPassenger(Passenger passenger) {
        // The passenger is forwarded before the dialog is dismissed.
        mFormView.onSelectedPassenger(passenger);
        dismiss();
    }
}
