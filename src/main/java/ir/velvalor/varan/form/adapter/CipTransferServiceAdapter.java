/*
 * Shows one checkable row per transfer price entry and collects, for each checked row, one to five
 * groups of address, pickup time and phone number. The constructor turns the incoming entries into
 * display titles and ids. onBindViewHolder fills a row, records the row's input views in per-group
 * lists indexed by position, and wires the checkbox, the count spinner, the time pickers and the
 * empty-field highlighting. The owning form then calls checkField to mark empty inputs and
 * getTransferList to read the entered values back through those same lists. Both of these depend
 * on rows having been bound first and handle the never-bound case on their own. Picking a time
 * needs API level 24 because the clock is read through android.icu Calendar.
 */
package ir.velvalor.varan.form.adapter;

import android.app.TimePickerDialog;
import android.icu.util.Calendar;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.form.forms.CipFormCip;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.other.timePickerFragment.ITimePickerFragmentToView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Serves as the RecyclerView adapter, as the adapter side of
 * IForm.CipFormCipToTransferServiceAdapter that the form queries, and as an
 * ITimePickerFragmentToView that receives a picked time.
 */
public class CipTransferServiceAdapter extends RecyclerView.Adapter<CipTransferServiceAdapter.VH> implements IForm.CipFormCipToTransferServiceAdapter, ITimePickerFragmentToView {
    private final FragmentActivity mActivity;
    /**
     * Display title per row. Its size is the item count and also the loop bound in checkFiled and
     * getTransferList.
     */
    private List<String> mTitleList;
    /**
     * Transfer id per row, in the same order as mTitleList. It is sent back as the first value of
     * each ReqCipReserve.Transfer.
     */
    private ArrayList<Integer> mIdList;
    /**
     * Highest position whose views have already been recorded. The starting value of -1 means none
     * yet, so the first bind at position 0 gets recorded.
     */
    private int mLastPosition = -1;
    private IForm.TransferServiceAdapterToCipFormCip mCipFormCip;
    /**
     * Becomes true on the first onBindViewHolder and is never reset. Before that the view lists
     * are empty, so checkFiled and getTransferList skip them.
     */
    private boolean isShow = false;
    /**
     * Address field of group 1 to 5 for each row, indexed by adapter position as recorded in
     * onBindViewHolder. The phone and time lists below use the same indexing.
     */
    private List<EditText> mAddressList1, mAddressList2, mAddressList3, mAddressList4, mAddressList5;
    private List<EditText> mPhoneList1, mPhoneList2, mPhoneList3, mPhoneList4, mPhoneList5;
    private List<TextView> mHoursList1, mHoursList2, mHoursList3, mHoursList4, mHoursList5;
    /**
     * Count spinner per row. Its selected index 0 to 4 means one to five groups.
     */
    private List<Spinner> mSpinnerList;
    /**
     * Checkbox per row. Only rows whose box is checked are validated or returned to the form.
     */
    private List<CheckBox> mCheckBoxList;
    private List<List<EditText>> mAddressList = new ArrayList<>();
    private List<List<EditText>> mPhoneList = new ArrayList<>();
    private List<List<EditText>> mHoursList = new ArrayList<>();
    private TextView mTimeTxtView;
    /**
     * Last time received through getSelectedTime.
     */
    private String mTransferTime;

    /**
     * Builds the row titles and ids in a single pass over items, so mTitleList and mIdList always
     * have equal length. A null items list leaves both lists empty and the adapter shows no rows.
     */
    public CipTransferServiceAdapter(FragmentActivity activity, List<RspCipSearch.Result.Cip.PriceList.Transfer> items) {
        mActivity = activity;
        mTitleList = new ArrayList<>();
        mIdList = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Integer price = items.get(i).getPrice();
                // Groups digits in threes; for example, 1500000 becomes 1,500,000 with the default
                // locale's grouping separator. getPrice must not return null, because
                // DecimalFormat.format rejects a null argument.
                DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
                String formattedPrice = decimalFormat.format(price);
                // The title puts the car model on the first line and the formatted price with a
                // currency suffix on the second, so the row text wraps at the newline.
                mTitleList.add(items.get(i).getCar().getModel() + "\n" + formattedPrice + " ریال");
                Integer id = items.get(i).getId();
                // Logs each id under a fixed tag while the lists are being built.
                Log.i("sample_dev", "CipTransferServiceAdapter:  " + id);
                mIdList.add(id);
            }
        }
        // The view lists start empty and grow only as rows are bound. They do not depend on items,
        // so their size is never larger than the number of rows bound so far.
        mAddressList1 = new ArrayList<>();
        mAddressList2 = new ArrayList<>();
        mAddressList3 = new ArrayList<>();
        mAddressList4 = new ArrayList<>();
        mAddressList5 = new ArrayList<>();
        mPhoneList1 = new ArrayList<>();
        mPhoneList2 = new ArrayList<>();
        mPhoneList3 = new ArrayList<>();
        mPhoneList4 = new ArrayList<>();
        mPhoneList5 = new ArrayList<>();
        mHoursList1 = new ArrayList<>();
        mHoursList2 = new ArrayList<>();
        mHoursList3 = new ArrayList<>();
        mHoursList4 = new ArrayList<>();
        mHoursList5 = new ArrayList<>();
        mSpinnerList = new ArrayList<>();
        mCheckBoxList = new ArrayList<>();
    }

    /**
     * Inflates one row with attachToRoot set to false, because the RecyclerView attaches the row
     * itself. The VH constructor then binds every field before the holder is returned.
     */
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cip_transfer_service, parent, false);
        return new VH(v);
    }

    /**
     * Requires API 24 because of setOnClick, whose time picker uses android.icu Calendar.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Records that at least one row's views exist, which enables checkFiled and
        // getTransferList.
        isShow = true;
        final String title = mTitleList.get(position);
        holder.txtCipService.setText(title);
        //region [list]
        if (position > mLastPosition) {
            mLastPosition = position;
            mAddressList1.add(holder.editAddress1);
            mAddressList2.add(holder.editAddress2);
            mAddressList3.add(holder.editAddress3);
            mAddressList4.add(holder.editAddress4);
            mAddressList5.add(holder.editAddress5);
            mPhoneList1.add(holder.editPhone1);
            mPhoneList2.add(holder.editPhone2);
            mPhoneList3.add(holder.editPhone3);
            mPhoneList4.add(holder.editPhone4);
            mPhoneList5.add(holder.editPhone5);
            mHoursList1.add(holder.txtTime1);
            mHoursList2.add(holder.txtTime2);
            mHoursList3.add(holder.txtTime3);
            mHoursList4.add(holder.txtTime4);
            mHoursList5.add(holder.txtTime5);
            mCheckBoxList.add(holder.cbCipTransferService);
            mSpinnerList.add(holder.mNumberSpinner);
        }
        //endregion
        //region [spinner]
        String[] spinnerItems = {"1", "2", "3", "4", "5"};
        // A new adapter is set on every bind, using row_spn2 for the closed spinner and
        // row_spn_dropdown for the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(holder.itemView.getContext(),
                R.layout.row_spn2, spinnerItems);
        // The drop-down layout is set before the adapter is attached, so the list opens with that
        // layout.
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        holder.mNumberSpinner.setAdapter(adapter);
        // A new row starts at one group, and a rebound row keeps the count chosen in it.
        holder.mNumberSpinner.setSelection(holder.mNumberSpinner.getSelectedItemPosition());
        //endregion
        //region [holder visibility state]
        holder.cbCipTransferService.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                holder.layItemNumber.setVisibility(VISIBLE);
                holder.layItem1.setVisibility(VISIBLE);
            } else {
                holder.layItemNumber.setVisibility(GONE);
                holder.layItem1.setVisibility(GONE);
                holder.layItem2.setVisibility(GONE);
                holder.layItem3.setVisibility(GONE);
                holder.layItem4.setVisibility(GONE);
                holder.layItem5.setVisibility(GONE);
            }
        });
        // Spinner index p makes groups 1 through p+1 visible and hides the rest; for example, p=3
        // shows groups 1 to 4 and hides group 5. The callback's position parameter is the spinner
        // index and shadows the row position of onBindViewHolder.
        holder.mNumberSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Spinner parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        holder.layItem1.setVisibility(VISIBLE);
                        holder.layItem2.setVisibility(GONE);
                        holder.layItem3.setVisibility(GONE);
                        holder.layItem4.setVisibility(GONE);
                        holder.layItem5.setVisibility(GONE);
                        break;
                    case 1:
                        holder.layItem1.setVisibility(VISIBLE);
                        holder.layItem2.setVisibility(VISIBLE);
                        holder.layItem3.setVisibility(GONE);
                        holder.layItem4.setVisibility(GONE);
                        holder.layItem5.setVisibility(GONE);
                        break;
                    case 2:
                        holder.layItem1.setVisibility(VISIBLE);
                        holder.layItem2.setVisibility(VISIBLE);
                        holder.layItem3.setVisibility(VISIBLE);
                        holder.layItem4.setVisibility(GONE);
                        holder.layItem5.setVisibility(GONE);
                        break;
                    case 3:
                        holder.layItem1.setVisibility(VISIBLE);
                        holder.layItem2.setVisibility(VISIBLE);
                        holder.layItem3.setVisibility(VISIBLE);
                        holder.layItem4.setVisibility(VISIBLE);
                        holder.layItem5.setVisibility(GONE);
                        break;
                    case 4:
                        holder.layItem1.setVisibility(VISIBLE);
                        holder.layItem2.setVisibility(VISIBLE);
                        holder.layItem3.setVisibility(VISIBLE);
                        holder.layItem4.setVisibility(VISIBLE);
                        holder.layItem5.setVisibility(VISIBLE);
                        break;
                }
            }
        });
        //endregion
        setOnClick(holder);
    }

    /**
     * Attaches per-field behaviour to one holder. Each time view opens a picker that writes into
     * that view. Each address, time and phone field switches its background to error_drawable when
     * empty and to spn_drawable otherwise. Every listener reaches its view through holder, so it
     * acts only on this holder's own fields.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setOnClick(VH holder) {
        //region [time picker]
        holder.txtTime1.setOnClickListener(v -> openTimePicker(holder, holder.txtTime1));
        holder.txtTime2.setOnClickListener(v -> openTimePicker(holder, holder.txtTime2));
        holder.txtTime3.setOnClickListener(v -> openTimePicker(holder, holder.txtTime3));
        holder.txtTime4.setOnClickListener(v -> openTimePicker(holder, holder.txtTime4));
        holder.txtTime5.setOnClickListener(v -> openTimePicker(holder, holder.txtTime5));
        //endregion
        //region [edit text filed]
        //region [address]
        holder.editAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the whole text with the empty string, so a field that holds only spaces
                // counts as filled. checkFiled uses the same test.
                if (s.toString().equals("")) {
                    holder.editAddress1.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editAddress1.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 2 address, with the same empty test and backgrounds. The group is visible only
        // when the spinner index is at least 1.
        holder.editAddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.editAddress2.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editAddress2.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 3 address, visible when the spinner index is at least 2.
        holder.editAddress3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.editAddress3.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editAddress3.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 4 address, visible when the spinner index is at least 3.
        holder.editAddress4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.editAddress4.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editAddress4.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 5 address, visible only when the spinner index is 4.
        holder.editAddress5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.editAddress5.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editAddress5.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        //endregion
        //region [time]
        holder.txtTime1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.txtTime1.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.txtTime1.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 2 time. Like every time field here, it is filled only by the picker dialog.
        holder.txtTime2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.txtTime2.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.txtTime2.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 3 time, with the same background switch driven by the picker's setText.
        holder.txtTime3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.txtTime3.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.txtTime3.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 4 time.
        holder.txtTime4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.txtTime4.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.txtTime4.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 5 time, the last of the time watchers.
        holder.txtTime5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.txtTime5.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.txtTime5.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        //endregion
        //region [phone number]
        holder.editPhone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.editPhone1.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editPhone1.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 2 phone.
        holder.editPhone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.editPhone2.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editPhone2.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 3 phone.
        holder.editPhone3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.editPhone3.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editPhone3.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 4 phone.
        holder.editPhone4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.editPhone4.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editPhone4.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        // Group 5 phone.
        holder.editPhone5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    holder.editPhone5.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.error_drawable));
                } else {
                    holder.editPhone5.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.spn_drawable));
                }
            }
        });
        //endregion
        //endregion
    }

    /**
     * Opens a dialog set to the device's current hour and minute in 24-hour mode. On confirm, the
     * chosen time is written into textView as zero-padded HH:mm; for example, hour 9 and minute 5
     * give 09:05. Cancelling leaves the view unchanged. holder supplies only the Context for the
     * dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void openTimePicker(VH holder, TextView textView) {
        // android.icu.util.Calendar exists from API 24 on, which is why this method and its
        // callers carry @RequiresApi(N).
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(holder.itemView.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Setting the text fires the field's watcher, which switches the background to
                // spn_drawable because the text is never empty.
                textView.setText(String.format("%02d:%02d", selectedHour, selectedMinute));
            }
        }, currentHour, currentMinute, true);//Yes 24 hour time
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * The row count follows the titles built in the constructor. Nothing in this class adds titles
     * after construction.
     */
    @Override
    public int getItemCount() {
        return mTitleList.size();
    }

    /**
     * Keeps the form-side callback given by the owning form.
     */
    @Override
    public void attachCipFormCip(IForm.TransferServiceAdapterToCipFormCip adapter) {
        this.mCipFormCip = adapter;
    }

    /**
     * Delegates to checkFiled. The Boolean it returns is unboxed here, and checkFiled only ever
     * returns true or false.
     */
    @Override
    public boolean checkField(CipFormCip formCip) {
        return checkFiled(formCip);
    }

    /**
     * Builds one ReqCipReserve.Transfer for each checked row from the row's id, its group count
     * and three parallel lists read from groups 1 to count in order. Returns null if no row has
     * been bound yet, and an empty list when rows exist but none is checked, so callers must
     * handle both cases. Empty fields are passed through as empty strings, because only checkField
     * tests for emptiness.
     */
    @Override
    public List<ReqCipReserve.Transfer> getTransferList() {
        List<ReqCipReserve.Transfer> templist = new ArrayList<>();
        if (isShow) {
            for (int i = 0; i < mTitleList.size(); i++) {
                if (mCheckBoxList.get(i).isChecked()) {
                    int id;
                    List<String> addressList = new ArrayList<>();
                    List<String> timeList = new ArrayList<>();
                    List<String> phoneList = new ArrayList<>();
                    // x is the spinner index 0 to 4, and the switch below reads groups 1 through
                    // x+1.
                    int x = mSpinnerList.get(i).getSelectedItemPosition();
                    // id holds the group count, not an identifier. Index 2 gives 3, which matches
                    // the three entries each list gets in that case.
                    id = x + 1;
                    switch (x) {
                        // Case 0 reads group 1 only. Each later case adds the next group's
                        // address, phone and time after the earlier ones, so list order always
                        // equals group order.
                        case 0:
                            addressList.add(mAddressList1.get(i).getText().toString());
                            phoneList.add(mPhoneList1.get(i).getText().toString());
                            timeList.add(mHoursList1.get(i).getText().toString());
                            break;
                        case 1:
                            addressList.add(mAddressList1.get(i).getText().toString());
                            addressList.add(mAddressList2.get(i).getText().toString());
                            phoneList.add(mPhoneList1.get(i).getText().toString());
                            phoneList.add(mPhoneList2.get(i).getText().toString());
                            timeList.add(mHoursList1.get(i).getText().toString());
                            timeList.add(mHoursList2.get(i).getText().toString());
                            break;
                        case 2:
                            addressList.add(mAddressList1.get(i).getText().toString());
                            addressList.add(mAddressList2.get(i).getText().toString());
                            addressList.add(mAddressList3.get(i).getText().toString());
                            phoneList.add(mPhoneList1.get(i).getText().toString());
                            phoneList.add(mPhoneList2.get(i).getText().toString());
                            phoneList.add(mPhoneList3.get(i).getText().toString());
                            timeList.add(mHoursList1.get(i).getText().toString());
                            timeList.add(mHoursList2.get(i).getText().toString());
                            timeList.add(mHoursList3.get(i).getText().toString());
                            break;
                        case 3:
                            addressList.add(mAddressList1.get(i).getText().toString());
                            addressList.add(mAddressList2.get(i).getText().toString());
                            addressList.add(mAddressList3.get(i).getText().toString());
                            addressList.add(mAddressList4.get(i).getText().toString());
                            phoneList.add(mPhoneList1.get(i).getText().toString());
                            phoneList.add(mPhoneList2.get(i).getText().toString());
                            phoneList.add(mPhoneList3.get(i).getText().toString());
                            phoneList.add(mPhoneList4.get(i).getText().toString());
                            timeList.add(mHoursList1.get(i).getText().toString());
                            timeList.add(mHoursList2.get(i).getText().toString());
                            timeList.add(mHoursList3.get(i).getText().toString());
                            timeList.add(mHoursList4.get(i).getText().toString());
                            break;
                        case 4:
                            addressList.add(mAddressList1.get(i).getText().toString());
                            addressList.add(mAddressList2.get(i).getText().toString());
                            addressList.add(mAddressList3.get(i).getText().toString());
                            addressList.add(mAddressList4.get(i).getText().toString());
                            addressList.add(mAddressList5.get(i).getText().toString());
                            phoneList.add(mPhoneList1.get(i).getText().toString());
                            phoneList.add(mPhoneList2.get(i).getText().toString());
                            phoneList.add(mPhoneList3.get(i).getText().toString());
                            phoneList.add(mPhoneList4.get(i).getText().toString());
                            phoneList.add(mPhoneList5.get(i).getText().toString());
                            timeList.add(mHoursList1.get(i).getText().toString());
                            timeList.add(mHoursList2.get(i).getText().toString());
                            timeList.add(mHoursList3.get(i).getText().toString());
                            timeList.add(mHoursList4.get(i).getText().toString());
                            timeList.add(mHoursList5.get(i).getText().toString());
                            break;
                    }
                    // The arguments are the row's transfer id, the group count, and the address,
                    // time and phone lists, each holding count entries. For index 1, for example,
                    // each list has two entries taken from groups 1 and 2.
                    templist.add(new ReqCipReserve.Transfer(mIdList.get(i), id, addressList, timeList, phoneList));
                }
            }
            return templist;
        }
        // Null instead of an empty list signals that no row has been bound yet.
        return null;
    }

    /**
     * Callback from a time picker fragment. It keeps the time in mTransferTime and shows it in
     * mTimeTxtView, which must refer to a view before this callback runs.
     */
    @Override
    public void getSelectedTime(String time) {
        mTransferTime = time;
        mTimeTxtView.setText(time);
    }

    /**
     * Validates every checked row against its spinner count, checking the address, time and phone
     * of groups 1 through count. Each empty field gets error_drawable and each filled one gets
     * spn_drawable. The loop continues after a failure, so all empty fields are marked in one
     * call. Returns false if any checked field is empty. Returns true when all are filled, when no
     * row is checked, or when no row has been bound yet.
     */
    private Boolean checkFiled(CipFormCip formCip) {
        // Before the first bind the view lists are empty, so this guard keeps the loop from
        // calling get(i) on them.
        if (isShow) {
            boolean state = true;
            for (int i = 0; i < mTitleList.size(); i++) {
                if (mCheckBoxList.get(i).isChecked()) {
                    // The cases build on each other: case n repeats the checks of case n-1 and
                    // adds group n+1. For example, index 1 checks groups 1 and 2, six fields in
                    // all.
                    switch (mSpinnerList.get(i).getSelectedItemPosition()) {
                        case 0:
                            if (mAddressList1.get(i).getText().toString().equals("")) {
                                // Drawables come from the form's activity, so formCip must be
                                // attached to an activity when this runs.
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList1.get(i).getText().toString().equals("")) {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList1.get(i).getText().toString().equals("")) {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            break;
                        // Index 1: two groups, the first three checks matching case 0.
                        case 1:
                            if (mAddressList1.get(i).getText().toString().equals("")) {
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList1.get(i).getText().toString().equals("")) {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList1.get(i).getText().toString().equals("")) {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList2.get(i).getText().toString().equals("")) {
                                mAddressList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList2.get(i).getText().toString().equals("")) {
                                mHoursList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList2.get(i).getText().toString().equals("")) {
                                mPhoneList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            break;
                        // Index 2: three groups, nine fields.
                        case 2:
                            if (mAddressList1.get(i).getText().toString().equals("")) {
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList1.get(i).getText().toString().equals("")) {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList1.get(i).getText().toString().equals("")) {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList2.get(i).getText().toString().equals("")) {
                                mAddressList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList2.get(i).getText().toString().equals("")) {
                                mHoursList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList2.get(i).getText().toString().equals("")) {
                                mPhoneList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList3.get(i).getText().toString().equals("")) {
                                mAddressList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList3.get(i).getText().toString().equals("")) {
                                mHoursList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList3.get(i).getText().toString().equals("")) {
                                mPhoneList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            break;
                        // Index 3: four groups, twelve fields.
                        case 3:
                            if (mAddressList1.get(i).getText().toString().equals("")) {
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList1.get(i).getText().toString().equals("")) {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList1.get(i).getText().toString().equals("")) {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList2.get(i).getText().toString().equals("")) {
                                mAddressList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList2.get(i).getText().toString().equals("")) {
                                mHoursList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList2.get(i).getText().toString().equals("")) {
                                mPhoneList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList3.get(i).getText().toString().equals("")) {
                                mAddressList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList3.get(i).getText().toString().equals("")) {
                                mHoursList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList3.get(i).getText().toString().equals("")) {
                                mPhoneList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList4.get(i).getText().toString().equals("")) {
                                mAddressList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList4.get(i).getText().toString().equals("")) {
                                mHoursList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList4.get(i).getText().toString().equals("")) {
                                mPhoneList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            break;
                        // Index 4: all five groups, fifteen fields.
                        case 4:
                            if (mAddressList1.get(i).getText().toString().equals("")) {
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList1.get(i).getText().toString().equals("")) {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList1.get(i).getText().toString().equals("")) {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList1.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList2.get(i).getText().toString().equals("")) {
                                mAddressList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList2.get(i).getText().toString().equals("")) {
                                mHoursList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList2.get(i).getText().toString().equals("")) {
                                mPhoneList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList2.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList3.get(i).getText().toString().equals("")) {
                                mAddressList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList3.get(i).getText().toString().equals("")) {
                                mHoursList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList3.get(i).getText().toString().equals("")) {
                                mPhoneList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList3.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList4.get(i).getText().toString().equals("")) {
                                mAddressList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList4.get(i).getText().toString().equals("")) {
                                mHoursList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList4.get(i).getText().toString().equals("")) {
                                mPhoneList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList4.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mAddressList5.get(i).getText().toString().equals("")) {
                                mAddressList5.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mAddressList5.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mHoursList5.get(i).getText().toString().equals("")) {
                                mHoursList5.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mHoursList5.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            if (mPhoneList5.get(i).getText().toString().equals("")) {
                                mPhoneList5.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.error_drawable));
                                state = false;
                            } else {
                                mPhoneList5.get(i).setBackground(formCip.getActivity().getResources().getDrawable(R.drawable.spn_drawable));
                            }
                            break;
                    }
                }
            }
            // state only changes from true to false inside the loop, so a single empty field in
            // any checked row decides the result.
            return state;
        }
        return true;
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_cip_service)
        CheckBox cbCipTransferService;

        @BindView(R.id.adapter_txt_service)
        TextView txtCipService;

        /**
         * Row holding the count spinner. The checkbox listener shows and hides it together with
         * the groups.
         */
        @BindView(R.id.lay_item_number)
        LinearLayout layItemNumber;

        /**
         * Container for group 1. It is the only group that checking the box shows directly.
         */
        @BindView(R.id.lay_item_1)
        LinearLayout layItem1;

        @BindView(R.id.lay_item_2)
        LinearLayout layItem2;

        @BindView(R.id.lay_item_3)
        LinearLayout layItem3;

        @BindView(R.id.lay_item_4)
        LinearLayout layItem4;

        @BindView(R.id.lay_item_5)
        LinearLayout layItem5;

        /**
         * Material-widget Spinner. Its selected index drives group visibility and sets the group
         * count read by checkFiled and getTransferList.
         */
        @BindView(R.id.spn_item_number)
        Spinner mNumberSpinner;

        /**
         * Time field of group 1. In this class it is filled only by the picker dialog that opens
         * when it is clicked.
         */
        @BindView(R.id.txt_time_1)
        TextView txtTime1;

        @BindView(R.id.txt_time_2)
        TextView txtTime2;

        @BindView(R.id.txt_time_3)
        TextView txtTime3;

        @BindView(R.id.txt_time_4)
        TextView txtTime4;

        @BindView(R.id.txt_time_5)
        TextView txtTime5;

        /**
         * Address field of group 1, recorded in mAddressList1 at this row's position.
         */
        @BindView(R.id.edit_address_1)
        EditText editAddress1;

        @BindView(R.id.edit_address_2)
        EditText editAddress2;

        @BindView(R.id.edit_address_3)
        EditText editAddress3;

        @BindView(R.id.edit_address_4)
        EditText editAddress4;

        @BindView(R.id.edit_address_5)
        EditText editAddress5;

        /**
         * Phone field of group 1, recorded in mPhoneList1 at this row's position.
         */
        @BindView(R.id.edit_phone_number_1)
        EditText editPhone1;

        @BindView(R.id.edit_phone_number_2)
        EditText editPhone2;

        @BindView(R.id.edit_phone_number_3)
        EditText editPhone3;

        @BindView(R.id.edit_phone_number_4)
        EditText editPhone4;

        @BindView(R.id.edit_phone_number_5)
        EditText editPhone5;

        /**
         * Binding in the constructor means every field is set before onBindViewHolder first reads
         * it.
         */
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
