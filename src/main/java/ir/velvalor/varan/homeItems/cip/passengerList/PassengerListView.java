/*
 * Activity listing saved passengers, with a search box, add and back controls, and a delete
 * confirmation dialog. onCreate binds views, gets the presenter from the app component, attaches
 * itself and requests the list. onStart requests it again, so the list reloads whenever the
 * activity returns to view, e.g. after adding or editing. deleteItem and editItem route through
 * the presenter and come back as showDeleteItemDialog and goToEditPassengerView. The last loaded
 * list is kept for filtering in searchPassenger.
 */
package ir.velvalor.varan.homeItems.cip.passengerList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.App;
import ir.velvalor.varan.R;
import ir.velvalor.varan.db.model.Passenger;
import ir.velvalor.varan.homeItems.cip.addPassenger.AddPassengerView;
import ir.velvalor.varan.homeItems.cip.passengerList.adapter.PassengerListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PassengerListView extends Activity implements IPassengerListView {

    @BindView(R.id.rv_passenger_list)
    RecyclerView rv_passenger_list;
    @BindView(R.id.img_add_passenger)
    ImageView img_add_passenger;
    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.lay_add_passenger)
    LinearLayout lay_add_passenger;

    private IPassengerListPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * Last list delivered by setPassengerList; it stays null until a non-empty list arrives,
     * and the empty case sets it back to null.
     */
    private List<Passenger> mPassengerList;
    private PassengerListModel mModel;
    /**
     * One builder serves every delete prompt, and each show() makes a fresh dialog from it.
     */
    private AlertDialog.Builder mDeletePassengerDialog;
    /**
     * Id of the passenger awaiting confirmation; it is set just before the dialog is shown and
     * read by the positive button.
     */
    private int mDeletePassengerId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_list_view);
        ButterKnife.bind(this);

        // setupMvp must run before createdView, since the presenter is null until then.
        setupMvp();
        mPresenter.createdView();
        rv_passenger_list.setLayoutManager(new LinearLayoutManager(this));

        mDeletePassengerDialog = new AlertDialog.Builder(PassengerListView.this);
        mDeletePassengerDialog.setMessage("آیا از حذف این مسافر اطمینان دارید؟");

        onClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.createdView();
    }

    private void onClick() {

        back_btn.setOnClickListener(v -> finish());

        img_add_passenger.setOnClickListener(v -> mPresenter.onClickAddPassenger());

        // The buttons are attached to the shared builder once, so every dialog shown later gets
        // them.
        mDeletePassengerDialog.setNegativeButton("بیخیال", (di,i) -> {
                    di.dismiss();
                });
        // Passes the id saved by showDeleteItemDialog; the model then deletes that passenger and
        // posts the list again.
        mDeletePassengerDialog.setPositiveButton("بله", (di,x) -> {
                    mPresenter.onClickYesInDeleteItemDialog(mDeletePassengerId);
                });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit filters again, lower-casing the query to match the lower-cased
                // fields.
                searchPassenger(s.toString().toLowerCase());
            }
        });

        // The empty-state layout also opens the add screen.
        lay_add_passenger.setOnClickListener(v -> {
            mPresenter.onClickAddPassenger();
        });
    }

    private void setupMvp(){

        mPresenter = App.get().getAppComponent().providePassengerListPresenter();
        mPresenter.attachView(this);
    }


    @Override
    public void goToAddPassengerView() {
        startActivity(AddPassengerView.newInstance(this));
    }

    @Override
    public void showLoadingView() {

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.receiving_data));
        }
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideLoadingView() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void setPassengerList(List<Passenger> body) {

        // Kept as the search source; the adapter gets the same list object.
        mPassengerList = body;

        lay_add_passenger.setVisibility(View.GONE);
        rv_passenger_list.setVisibility(View.VISIBLE);
        // A new adapter replaces the old one on each load instead of updating it.
        PassengerListAdapter adapter = new PassengerListAdapter(PassengerListView.this, body);
        rv_passenger_list.setAdapter(adapter);
    }

    @Override
    public void deleteItem(int id) {

        mPresenter.deleteItem(id);
    }

    @Override
    public void showDeleteItemDialog(int id) {
        mDeletePassengerId = id;
        mDeletePassengerDialog.show();
    }

    @Override
    public void showNoPassengerView() {

        mPassengerList = null;
        rv_passenger_list.setVisibility(View.GONE);
        lay_add_passenger.setVisibility(View.VISIBLE);
    }

    @Override
    public void editItem(Passenger passenger) {
        mPresenter.editItem(passenger);
    }

    @Override
    public void goToEditPassengerView(Passenger passenger) {
        startActivity(AddPassengerView.newInstance(PassengerListView.this, passenger));
    }

    private void searchPassenger(String s) {
        List<Passenger> mFilteredPassenger = new ArrayList<>();

        // the list is not set yet when no passenger has been loaded
        if (mPassengerList != null) {
            for (Passenger Passenger : mPassengerList) {
                // Case-insensitive substring match on getName_fa, getLastname_fa or getType; e.g.
                // the query "ali" matches a name "Alireza".
                if (Passenger.getName_fa().toLowerCase().contains(s)
                        || Passenger.getLastname_fa().toLowerCase().contains(s)
                        || Passenger.getType().toLowerCase().contains(s))
                    mFilteredPassenger.add(Passenger);
            }
        }
        // The empty-state layout is hidden and comes back only when the query is empty and nothing
        // matched, meaning no passengers are held. A non-empty query with no match shows an empty
        // list instead.
        lay_add_passenger.setVisibility(View.GONE);
        PassengerListAdapter adapter = new PassengerListAdapter(this, mFilteredPassenger);
        rv_passenger_list.setAdapter(adapter);

        if(mFilteredPassenger.size()==0 && s.equals("")){
            lay_add_passenger.setVisibility(View.VISIBLE);
        }

    }

}
