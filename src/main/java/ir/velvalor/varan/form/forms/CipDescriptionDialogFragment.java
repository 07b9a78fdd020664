/*
 * Shows a dialog with a title, a close button and one RecyclerView, filled in one of two modes
 * chosen by a service-type string in the arguments. The static factories put that string and a
 * payload into the argument Bundle. onCreateView inflates the layout and reads the type, then
 * onViewCreated binds the views and builds the list. In description mode the rows are the given
 * strings. In price-details mode a CIP search result is flattened into CipPriceDetModel rows: Ir
 * and Other passengers at ADT, CHD and INF levels, then attendances, transfers, pets and suites.
 * Each row pairs the listed price with the pure price where one exists.
 */
package ir.velvalor.varan.form.forms;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.adapter.CipDescriptionAdapter;
import ir.velvalor.varan.form.adapter.CipDetPriceAdapter;
import ir.velvalor.varan.models.CipPriceDetModel;
import ir.velvalor.varan.models.api.response.RspCipSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Create instances only through the two factories. onCreateView and setupService call
 * getArguments() without a null check, and setupService switches on the stored type.
 */
public class CipDescriptionDialogFragment extends DialogFragment {

    //Constants
    private static final String KEY_CIP_DESCRIPTION = "KEY_CIP_DESCRIPTION";
    private static final String KEY_CIP_PRICE_DESCRIPTION = "KEY_CIP_DESCRIPTION";
    /**
     * The two values matched by setupService's switch. A type matching neither leaves the list
     * without an adapter and the title unset.
     */
    public static final String CIP_DESCRIPTION = "CIP_DESCRIPTION";
    public static final String CIP_PRICE_DETAILS = "CIP_PRICE_DETAILS";
    private static final String KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE";
    private RecyclerView mRecyclerView;
    /**
     * Starts empty and is replaced only in description mode.
     */
    private ArrayList<String> mCipDescriptionList = new ArrayList<>();
    /**
     * Set only in price-details mode.
     */
    private RspCipSearch.Result.Cip mCipDetPrice;
    private TextView mTitle;
    private ImageView mButtonClose;
    /**
     * Written in onCreateView and read in onViewCreated, which the framework calls after
     * onCreateView.
     */
    private String mServiceType;

    /**
     * Stores the description strings as a String ArrayList under KEY_CIP_DESCRIPTION.
     */
    public static CipDescriptionDialogFragment newInstanceCipDescription(String serviceType, ArrayList<String> cipDescriptionList) {
        CipDescriptionDialogFragment cipDescriptionDialogFragment;
        Bundle args;

        cipDescriptionDialogFragment = new CipDescriptionDialogFragment();
        args = new Bundle();

        args.putString(KEY_SERVICE_TYPE, serviceType);
        args.putStringArrayList(KEY_CIP_DESCRIPTION, cipDescriptionList);

        cipDescriptionDialogFragment.setArguments(args);
        return cipDescriptionDialogFragment;
    }

    /**
     * Stores the Cip as a Serializable under the same KEY_CIP_DESCRIPTION key. The service type is
     * what tells setupService which getter to use for that key.
     */
    public static CipDescriptionDialogFragment newInstanceCipPriceDetails(String serviceType, RspCipSearch.Result.Cip cipDetPrice) {
        CipDescriptionDialogFragment cipDescriptionDialogFragment;
        Bundle args;

        cipDescriptionDialogFragment = new CipDescriptionDialogFragment();
        args = new Bundle();

        args.putString(KEY_SERVICE_TYPE, serviceType);
        args.putSerializable(KEY_CIP_DESCRIPTION, cipDetPrice);

        cipDescriptionDialogFragment.setArguments(args);
        return cipDescriptionDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view;

        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        view = inflater.inflate(R.layout.dialog_fragment_text_list, container, false);
        // Read here so the type is ready by the time onViewCreated runs setupService.
        mServiceType = getArguments().getString(KEY_SERVICE_TYPE);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupService(mServiceType, view);
    }

    private void setupService(String serviceType, View view) {

        // Must come before setCommonOnClick and the switch, since both use the fields it assigns;
        // otherwise they hit null references.
        initCommonView(view);
        setCommonOnClick();
        // A null service type makes this String switch throw NullPointerException.
        switch (serviceType) {

            case CIP_DESCRIPTION:

                // Reads back the list stored by newInstanceCipDescription.
                mCipDescriptionList = getArguments().getStringArrayList(KEY_CIP_DESCRIPTION);
                CipDescriptionAdapter adapter;

                adapter = new CipDescriptionAdapter(mCipDescriptionList);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(adapter);
                mTitle.setText(getResources().getString(R.string.txt_service_description));

                break;

            case CIP_PRICE_DETAILS:

                // The cast relies on the arguments coming from newInstanceCipPriceDetails.
                mCipDetPrice = (RspCipSearch.Result.Cip) getArguments().getSerializable(KEY_CIP_DESCRIPTION);
                List<CipPriceDetModel> cipPriceDetModelList;
                String adtIran;
                String chdIran;
                String infIran;
                String adtNoneIran;
                String chdNoneIran;
                String infNoneIran;

                cipPriceDetModelList = new ArrayList<>();

                // The price list, passengers, Ir and Other blocks and their ADT, CHD and INF
                // prices are dereferenced with no null check, so they are required. Each row
                // starts from the listed price and switches to the pure price when it is non-null.
                // For example, ADT 1200 with pure 1000 gives row values 1200 and 1000; with pure
                // null both values are 1200.
                adtIran = mCipDetPrice.getPriceList().getPassengers().getIr().getADT().toString();
                if (mCipDetPrice.getPriceList().getPassengers().getIr().getPureADT() !=null) {
                    adtIran = mCipDetPrice.getPriceList().getPassengers().getIr().getPureADT().toString();
                }

                // The first argument is a group heading. Only the first row of each group passes a
                // string; the rows after it pass null.
                cipPriceDetModelList.add(new CipPriceDetModel(
                        "مسافر ایرانی",
                        "بزرگسال ایرانی",
                        mCipDetPrice.getPriceList().getPassengers().getIr().getADT().toString(),
                        adtIran));

                chdIran = mCipDetPrice.getPriceList().getPassengers().getIr().getCHD().toString();
                if (mCipDetPrice.getPriceList().getPassengers().getIr().getPureCHD() !=null ) {
                    chdIran = mCipDetPrice.getPriceList().getPassengers().getIr().getPureCHD().toString();
                }

                cipPriceDetModelList.add(new CipPriceDetModel(
                        null,
                        "کودک ایرانی",
                        mCipDetPrice.getPriceList().getPassengers().getIr().getCHD().toString(),
                        chdIran));

                infIran = mCipDetPrice.getPriceList().getPassengers().getIr().getINF().toString();
                if (mCipDetPrice.getPriceList().getPassengers().getIr().getPureINF() != null) {
                    infIran = mCipDetPrice.getPriceList().getPassengers().getIr().getPureINF().toString();
                }

                cipPriceDetModelList.add(new CipPriceDetModel(
                        null,
                        "نوزاد ایرانی",
                        mCipDetPrice.getPriceList().getPassengers().getIr().getINF().toString(),
                        infIran));

                // The Other passengers get the same three-row pattern as the Ir block: heading on
                // ADT, null on CHD and INF.
                adtNoneIran = mCipDetPrice.getPriceList().getPassengers().getOther().getADT().toString();
                if (mCipDetPrice.getPriceList().getPassengers().getOther().getPureADT() != null) {
                    adtNoneIran = mCipDetPrice.getPriceList().getPassengers().getOther().getPureADT().toString();
                }

                cipPriceDetModelList.add(new CipPriceDetModel(
                        "مسافر غیر ایرانی",
                        "بزرگسال غیر ایرانی",
                        mCipDetPrice.getPriceList().getPassengers().getOther().getADT().toString(),
                        adtNoneIran));

                chdNoneIran = mCipDetPrice.getPriceList().getPassengers().getOther().getCHD().toString();
                if (mCipDetPrice.getPriceList().getPassengers().getOther().getPureCHD() !=null ) {
                    chdNoneIran = mCipDetPrice.getPriceList().getPassengers().getOther().getPureCHD().toString();
                }

                cipPriceDetModelList.add(new CipPriceDetModel(
                        null,
                        "کودک غیر ایرانی",
                        mCipDetPrice.getPriceList().getPassengers().getOther().getCHD().toString(),
                        chdNoneIran));

                infNoneIran = mCipDetPrice.getPriceList().getPassengers().getOther().getINF().toString();
                if (mCipDetPrice.getPriceList().getPassengers().getOther().getPureINF() != null) {
                    infNoneIran = mCipDetPrice.getPriceList().getPassengers().getOther().getPureINF().toString();
                }

                cipPriceDetModelList.add(new CipPriceDetModel(
                        null,
                        "نوزاد غیر ایرانی",
                        mCipDetPrice.getPriceList().getPassengers().getOther().getINF().toString(),
                        infNoneIran));

                // Attendances are optional. When present they add one row, with the same
                // pure-price fallback.
                if (mCipDetPrice.getPriceList().getAttendances() != null) {
                    String pureADTPrice = mCipDetPrice.getPriceList().getAttendances().getAdt().toString();
                    if (mCipDetPrice.getPriceList().getAttendances().getPure_ADT() != null){
                        pureADTPrice = mCipDetPrice.getPriceList().getAttendances().getPure_ADT().toString();
                    }

                    cipPriceDetModelList.add(new CipPriceDetModel(
                            "مستقبل یا مشایعت کننده",
                            "عادی-مهمان",
                            mCipDetPrice.getPriceList().getAttendances().getAdt().toString(),
                            pureADTPrice));
                }

                if (mCipDetPrice.getPriceList().getTransfers() != null) {

                    // One row per transfer, labelled with the car model, with the heading only at
                    // i == 0. For example, three transfers give heading, null, null.
                    for (int i = 0; i < mCipDetPrice.getPriceList().getTransfers().size(); i++) {

                        String purePricePrice = mCipDetPrice.getPriceList().getTransfers().get(i).getPrice().toString();
                        if (mCipDetPrice.getPriceList().getTransfers().get(i).getPurePrice() != null) {
                            purePricePrice = mCipDetPrice.getPriceList().getTransfers().get(i).getPurePrice().toString();
                        }

                        if (i == 0) {
                            cipPriceDetModelList.add(new CipPriceDetModel(
                                    "خدمات ترانسفر فرودگاهی",
                                    mCipDetPrice.getPriceList().getTransfers().get(i).getCar().getModel(),
                                    mCipDetPrice.getPriceList().getTransfers().get(i).getPrice().toString(),
                                    purePricePrice));
                        } else {
                            cipPriceDetModelList.add(new CipPriceDetModel(
                                    null,
                                    mCipDetPrice.getPriceList().getTransfers().get(i).getCar().getModel(),
                                    mCipDetPrice.getPriceList().getTransfers().get(i).getPrice().toString(),
                                    purePricePrice));
                        }
                    }
                }

                // Pets are optional and add one row with its own heading.
                if (mCipDetPrice.getPriceList().getPets() != null) {

                    String purePetsPrice = mCipDetPrice.getPriceList().getPets().getPrice().toString();
                    if (mCipDetPrice.getPriceList().getPets().getPurePrice() !=null) {
                        purePetsPrice = mCipDetPrice.getPriceList().getPets().getPurePrice().toString();
                    }

                    cipPriceDetModelList.add(new CipPriceDetModel(
                            "سایر موارد",
                            "حیوان خانگی",
                            mCipDetPrice.getPriceList().getPets().getPrice().toString(),
                            purePetsPrice));
                }

                // Suites are optional. Their label comes from each suite's description.
                if (mCipDetPrice.getPriceList().getSuites() != null) {

                    for (int i = 0; i < mCipDetPrice.getPriceList().getSuites().size(); i++) {

                        String purePricePrice = mCipDetPrice.getPriceList().getSuites().get(i).getPrice().toString();
                        if (mCipDetPrice.getPriceList().getSuites().get(i).getPurePrice() != null){
                            purePricePrice = mCipDetPrice.getPriceList().getSuites().get(i).getPurePrice().toString();
                        }
                        // When no pets row exists, the first suite row carries the "other items"
                        // title and later suites pass null. When pets exist, the pets row already
                        // holds that title, so suites pass null.
                        if (mCipDetPrice.getPriceList().getPets() == null && i == 0) {
                            cipPriceDetModelList.add(new CipPriceDetModel(
                                    "سایر موارد",
                                    mCipDetPrice.getPriceList().getSuites().get(i).getDescription(),
                                    mCipDetPrice.getPriceList().getSuites().get(i).getPrice().toString(),
                                    purePricePrice));
                        } else {
                            cipPriceDetModelList.add(new CipPriceDetModel(
                                    null,
                                    mCipDetPrice.getPriceList().getSuites().get(i).getDescription(),
                                    mCipDetPrice.getPriceList().getSuites().get(i).getPrice().toString(),
                                    purePricePrice));
                        }
                    }
                }

                // Row count: always 6 passenger rows, plus 1 for attendances, one per transfer, 1
                // for pets and one per suite. For example, 2 transfers, no pets and 1 suite give 6
                // + 2 + 1 = 9 rows.
                CipDetPriceAdapter cipDetPriceAdapter;

                cipDetPriceAdapter = new CipDetPriceAdapter(cipPriceDetModelList);
                // Each branch sets its own layout manager, because only one branch runs.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(cipDetPriceAdapter);
                mTitle.setText(getResources().getString(R.string.price_details));

                break;
        }
    }

    private void setCommonOnClick(){

        // The close button only dismisses the dialog; no result is passed back.
        mButtonClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Looks up the three views by id in the inflated layout. setupService and setCommonOnClick use
     * them without null checks, so the layout must contain all three ids.
     */
    private void initCommonView(View view){

        mRecyclerView = view.findViewById(R.id.rv);
        mTitle = view.findViewById(R.id.title_dialog_fragment);
        mButtonClose = view.findViewById(R.id.button_close);
    }
}
