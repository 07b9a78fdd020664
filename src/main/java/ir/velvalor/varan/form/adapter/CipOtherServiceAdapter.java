/*
 * Builds the rows from a search result's price list and keeps each row's checked flag and count
 * choice in two arrays indexed by row position. The form reads those arrays back to build the pets
 * count and the suite list for a reservation. Binding copies the saved state into a holder and
 * wires listeners that write changes back. Both getters only read the arrays, and they return null
 * until at least one row has been bound.
 */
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
 * are kept per row as the views change them.
 */
public class CipOtherServiceAdapter extends RecyclerView.Adapter<CipOtherServiceAdapter.VH>
                                    implements IForm.CipFormCipToOtherServiceAdapter{

    /**
     * Holds the row labels in display order. Its size fixes the row count and the length of both
     * state arrays.
     */
    private List<String> mStringList=new ArrayList<>();
    /**
     * Holds suite ids only, with no pets entry. When a pets row exists, the suite shown at row i
     * has the id mIdList.get(i-1).
     */
    private List<Integer> mIdList=new ArrayList<>();
    private boolean havePets=false;
    /**
     * Set on the first bind and never cleared. Until then, both getters return null.
     */
    private boolean isShow=false;
    /**
     * Checked flag for each row; all flags start as false.
     */
    private boolean[] mCheckedRows;
    /**
     * Saved spinner position for each row. All start at 0, which is the count 1.
     */
    private int[] mCountPositions;

    public CipOtherServiceAdapter(RspCipSearch.Result.Cip.PriceList priceList)
    {
        if (priceList.getPets()!=null)
        {
            havePets=true;
            Integer price=priceList.getPets().getPrice();
            // For example, a price of 250000 becomes 250,000 under the default locale's separator,
            // and the label puts the name and the price on two lines.
            String s=new DecimalFormat("#,###,###").format(price);
            mStringList.add("حیوان خانگی\n"+s+"ریال");

        }

        if (priceList.getSuites()!=null)
        {
            // Suites are added in list order after the optional pets row, so with pets the first
            // suite is row 1.
            for (int i=0 ; i<priceList.getSuites().size(); i++)
            {
                mIdList.add(priceList.getSuites().get(i).getId());
                Integer price=priceList.getSuites().get(i).getPrice();
                String s=new DecimalFormat("#,###,###").format(price);
                mStringList.add(priceList.getSuites().get(i).getDescription()+"\n"+s+" ریال");

            }
        }

        // Both arrays are sized once, after all rows exist, and no shown code adds rows later, so
        // every bound position stays in range.
        mCheckedRows=new boolean[mStringList.size()];
        mCountPositions=new int[mStringList.size()];
    }

    @Override
    public CipOtherServiceAdapter.VH onCreateViewHolder(ViewGroup parent, int i) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_cip_other_service, parent, false);
        return new CipOtherServiceAdapter.VH(view);
    }

    @Override
    public void onBindViewHolder(CipOtherServiceAdapter.VH holder, int i) {

        isShow=true;

        String item = mStringList.get(i);
        holder.txtCipService.setText(item);

        // Each bind resets the count choices 1 to 5 and selects the row's saved choice.
        holder.spnItemNumber.setOnItemSelectedListener(null);
        String[] mCountList={"1","2","3","4","5"};
        ArrayAdapter<String> adapter=new ArrayAdapter<>(holder.itemView.getContext(),R.layout.row_spn2,mCountList);
        adapter.setDropDownViewResource(R.layout.row_spn_dropdown);
        holder.spnItemNumber.setAdapter(adapter);
        holder.spnItemNumber.setSelection(mCountPositions[i]);
        // The lambda captures the bind position i, so a later choice on this holder is saved for
        // that row. For example, picking "3" stores position 2.
        holder.spnItemNumber.setOnItemSelectedListener((parent, view, position, id) -> mCountPositions[i]=position);

        // Clearing the old listener first keeps setChecked from firing the listener left over from
        // the row this recycled holder showed before, which would overwrite that row's flag.
        holder.cbCipService.setOnCheckedChangeListener(null);
        holder.cbCipService.setChecked(mCheckedRows[i]);
        // The count layout is shown only when the saved flag is true, so an unchecked row hides
        // its spinner.
        holder.layItemNumber.setVisibility(mCheckedRows[i] ? View.VISIBLE : View.GONE);
        holder.cbCipService.setOnCheckedChangeListener((buttonView, isChecked) -> {

            mCheckedRows[i]=isChecked;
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

        // Without a pets row, row 0 is a suite, so no pets count exists. Before any bind, null is
        // returned as well.
        if (havePets && isShow)
        {
            if (mCheckedRows[0])
            {
                // Count choices are "1" to "5", so the value is the saved position plus one.
                return mCountPositions[0]+1;
            }
        }

        return null;
    }

    @Override
    public List<ReqCipReserve.Suite> getSuitList() {

        List<ReqCipReserve.Suite> mSuiteList=new ArrayList<>();

        if (isShow)
        {
            // This loops over every row, using the saved state of each row.
            for (int i=0 ; i<mStringList.size(); i++)
            {
                if (mCheckedRows[i])
                {
                    if (havePets)
                    {
                        // With pets, row 0 is read by getPetsNumber instead, so it is skipped
                        // here.
                        if (i!=0)
                        {
                            // The suite at row i uses id index i-1; for example, row 2 with
                            // position 0 gives the id at index 1 and a count of 1.
                            ReqCipReserve.Suite suite = new ReqCipReserve.Suite(mIdList.get(i-1),
                                    mCountPositions[i]+1);
                            mSuiteList.add(suite);
                        }
                    }

                    if (!havePets)
                    {
                        // Without pets, rows and ids line up one to one, so the row index is also
                        // the id index.
                        ReqCipReserve.Suite suite = new ReqCipReserve.Suite(mIdList.get(i),
                                mCountPositions[i]+1);
                        mSuiteList.add(suite);
                    }
                }
            }
            // After any bind, a list is returned even when nothing is checked, in which case it is
            // empty. The null below only means no row has been bound yet.
            return mSuiteList;
        }

        return null;
    }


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
