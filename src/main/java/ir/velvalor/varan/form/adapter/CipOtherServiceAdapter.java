package ir.velvalor.varan.form.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.response.RspCipSearch;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Checkbox list of optional extras: an optional pets row first, then one row per suite. Selections
 * are read back from the bound views.
 */
public class CipOtherServiceAdapter extends RecyclerView.Adapter<CipOtherServiceAdapter.VH>
                                    implements IForm.CipFormCipToOtherServiceAdapter{

    private List<String> mStringList=new ArrayList<>();
    private List<Spinner> mSpnNumberList=new ArrayList<>();
    private List<CheckBox> mCheckBoxList=new ArrayList<>();
    private List<Integer> mIdList=new ArrayList<>();
    private boolean havePets=false;
    private int mLastPosition=-1;
    private boolean isShow=false;

    public CipOtherServiceAdapter(RspCipSearch.Result.Cip.PriceList priceList)
    {
        // When pets are offered, they take row 0, so every suite row index is one higher than its
        // entry in mIdList.
        if (priceList.getPets()!=null)
        {
            havePets=true;
            Integer price=priceList.getPets().getPrice();
            // Example: a price of 450000 becomes "450,000". A null price makes DecimalFormat
            // throw.
            String s=new DecimalFormat("#,###,###").format(price);
            mStringList.add("حیوان خانگی\n"+s+"ریال");

        }

        if (priceList.getSuites()!=null)
        {
            for (int i=0 ; i<priceList.getSuites().size(); i++)
            {
                mIdList.add(priceList.getSuites().get(i).getId());
                Integer price=priceList.getSuites().get(i).getPrice();
                String s=new DecimalFormat("#,###,###").format(price);
                mStringList.add(priceList.getSuites().get(i).getDescription()+"\n"+s+" ریال");

            }
        }

    }

    @Override
    public CipOtherServiceAdapter.VH onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_cip_other_service, parent, false);
        return new CipOtherServiceAdapter.VH(view);
    }

    @Override
    public void onBindViewHolder(CipOtherServiceAdapter.VH holder, int i) {

        // Getters return null until at least one row has been bound.
        isShow=true;
        // A row's views are stored only the first time a larger position binds, so mCheckBoxList
        // index i matches row i only while rows bind in increasing order starting from 0.
        if (i>mLastPosition)
        {
            mLastPosition=i;
            mCheckBoxList.add(holder.cbCipService);
            mSpnNumberList.add(holder.spnItemNumber);
        }

        String item = mStringList.get(i);
        holder.txtCipService.setText(item);

        // Each bind resets the count choices 1 to 5 and selects the first, so a recycled row drops
        // its earlier count.
        String[] mCountList={"1","2","3","4","5"};
        ArrayAdapter<String> adapter=new ArrayAdapter<>(holder.itemView.getContext(),R.layout.row_spn2,mCountList);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        holder.spnItemNumber.setAdapter(adapter);
        holder.spnItemNumber.setSelection(0);

        // Replacing the listener on each bind keeps it tied to the current holder's count layout.
        holder.cbCipService.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked)
            {
                holder.layItemNumber.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.layItemNumber.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mStringList.size();
    }

    @Override
    public Integer getPetsNumber() {

        // The pets row is always index 0 when present; the result is null when the row is
        // unchecked or not yet shown.
        if (havePets && isShow)
        {
            CheckBox checkBox=mCheckBoxList.get(0);
            Spinner spinner=mSpnNumberList.get(0);
            if (checkBox.isChecked())
            {
                return Integer.valueOf(spinner.getSelectedItem().toString());
            }
        }

        return null;
    }

    @Override
    public List<ReqCipReserve.Suite> getSuitList() {

        List<ReqCipReserve.Suite> mSuiteList=new ArrayList<>();

        if (isShow)
        {
            // This loops over every row, so every row must have been bound before this is called,
            // or the list lookup throws.
            for (int i=0 ; i<mStringList.size(); i++)
            {
                CheckBox checkBox=mCheckBoxList.get(i);
                if (checkBox.isChecked())
                {
                    if (havePets)
                    {
                        // Row 0 is the pets row here; suite ids are offset by one.
                        if (i!=0)
                        {
                            ReqCipReserve.Suite suite = new ReqCipReserve.Suite(mIdList.get(i-1),
                                    Integer.valueOf(mSpnNumberList.get(i).getSelectedItem().toString()));
                            mSuiteList.add(suite);
                        }
                    }

                    if (!havePets)
                    {
                        ReqCipReserve.Suite suite = new ReqCipReserve.Suite(mIdList.get(i),
                                Integer.valueOf(mSpnNumberList.get(i).getSelectedItem().toString()));
                        mSuiteList.add(suite);
                    }
                }
            }
            return mSuiteList;
        }

        return null;
    }


    /**
     * Holder with a checkbox, label, and count spinner that is shown only while the box is
     * checked.
     */
    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_cip_service)CheckBox cbCipService;
        @BindView(R.id.adapter_txt_service)TextView txtCipService;
        @BindView(R.id.lay_item_number)LinearLayout layItemNumber;
        @BindView(R.id.spn_item_number)Spinner spnItemNumber;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
