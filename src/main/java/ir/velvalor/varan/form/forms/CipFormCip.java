/*
 * Fragment that shows the reservation form for one CIP search result: an attendance section with
 * up to three name, family and gender cards, a transfer list, an other-services list and a
 * free-text comment. The Cip given to newInstance decides which sections appear, and the same null
 * checks on its price list later decide which adapters are read, so those checks must stay in
 * step. The sections are collapsible boxes held in two parallel lists, so that at most one box is
 * open after any toolbar tap. A host view set through attachView receives scroll events, the
 * submit request and the collected request parameters. The submit button runs checkFiled and asks
 * the host to build the reservation only when it passes; the host can then pull the data through
 * getRequestParams and getComment.
 */
package ir.velvalor.varan.form.forms;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.rey.material.widget.Spinner;

import ir.velvalor.varan.R;
import ir.velvalor.varan.form.adapter.CipOtherServiceAdapter;
import ir.velvalor.varan.form.adapter.CipTransferServiceAdapter;
import ir.velvalor.varan.form.form.IForm;
import ir.velvalor.varan.models.api.request.ReqCipReserve;
import ir.velvalor.varan.models.api.response.RspCipSearch;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays three IForm roles: the host view drives it through ViewToCipFormCip, and the transfer and
 * other-service adapters refer to it through their own interfaces. This is why setupView hands
 * this to the transfer adapter and checkFiled passes this to its checkField.
 */
public class CipFormCip extends Fragment implements IForm.ViewToCipFormCip, IForm.TransferServiceAdapterToCipFormCip, IForm.OtherServiceAdapterToCipFormCip {

    /**
     * Argument key under which newInstance stores the Cip and onViewCreated reads it back, so both
     * sides must use this same constant.
     */
    private static final String CIP_KEY = "CIP_KEY";
    private RecyclerView mTransferServiceReView;
    private RecyclerView mOtherServiceReView;
    private CipTransferServiceAdapter mCipTransferServiceAdapter;
    private CipOtherServiceAdapter mCipOtherServiceAdapter;
    private EditText mEditTextName1;
    private EditText mEditTextFamily1;
    private EditText mEditTextName2;
    private EditText mEditTextFamily2;
    private EditText mEditTextName3;
    private EditText mEditTextFamily3;
    private Spinner mSpnSex1;
    private Spinner mSpnSex2;
    private Spinner mSpnSex3;
    /**
     * Search result being reserved, read from the arguments in onViewCreated. Every section and
     * check below branches on its price list, so it must be set before setupView runs.
     */
    private RspCipSearch.Result.Cip mCip;
    private LinearLayout mWelcomingBox;
    private LinearLayout mTransferServiceBox;
    private LinearLayout mOtherServiceBox;
    private LinearLayout mDescriptionBox;
    private RelativeLayout mToolbarAttBox;
    private RelativeLayout mToolbarTraServiceBox;
    private RelativeLayout mToolbarOtherServiceBox;
    private RelativeLayout mToolbarDescriptonBox;
    private LinearLayout mAddAttBtn;
    private CardView mCvAtt1;
    private CardView mCvAtt2;
    private CardView mCvAtt3;
    private ImageView mBtnRemoveAtt1;
    private ImageView mBtnRemoveAtt2;
    private ImageView mBtnRemoveAtt3;
    private ImageView mAttImgBtnOpCl;
    private ImageView mTrServiceImgBtnOpCl;
    private ImageView mOtherSerImgBtnOpCl;
    private ImageView mDesImgBtnOpCl;
    private int mAttendanceNumber = 0;
    private LinearLayout mLayNextPage;
    private EditText mEditComment;
    /**
     * Parallel lists filled in setupView: index 0 is the welcoming box, 1 transfers, 2 other
     * services and 3 description, and the same index in mImgBtnList is that box's arrow icon. The
     * toolbar listeners, openBox, closeBox and closeAllBox all rely on this fixed order.
     */
    private List<LinearLayout> mDataBoxList;
    private List<ImageView> mImgBtnList;
    private int mDy = -1;
    private int mDx = -1;
    private RelativeLayout mRvOtherServiceBox;
    private RelativeLayout mRvTransferServiceBox;
    private IForm.CipFormCipToView mView;
    private ScrollView mScrollView;
    private TextView mAttBoxTitle;
    /**
     * Kept in a field so onDestroyView can unregister the exact listener instance that setOnClick
     * added.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollListener;

    /**
     * The fragment has to be built here, since onViewCreated reads the Cip from these arguments
     * with no fallback. The framework keeps the arguments Bundle when the fragment is recreated,
     * so the Cip is available again then.
     */
    public static CipFormCip newInstance(RspCipSearch.Result.Cip cip) {
        CipFormCip fragment = new CipFormCip();
        Bundle args = new Bundle();
        args.putSerializable(CIP_KEY,cip);
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView mImgAttState;
    private ImageView mImgTransferState;
    /**
     * Per-section results of the last checkFiled run. The submit listener reads them after
     * validation to decide which state icons stay visible. Both start true, so no section counts
     * as failed before the first submit.
     */
    private boolean isAttFieldOk = true;
    private boolean isTransFieldOk = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode is set here, but onCreateView runs afterwards and switches the same window to
        // resize mode, so resize is what stays in effect while the form is shown. The mode belongs
        // to the whole host activity window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.cip_form_cip,container,false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return  rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before init and setupView, because setupView branches on this Cip's price list.
        mCip = (RspCipSearch.Result.Cip) getArguments().getSerializable(CIP_KEY);

        // Order matters: init finds the views, setupView builds the adapters and the box lists,
        // and setOnClick registers listeners that use both.
        init(view);

        setupView();

        setOnClick();
    }



    @Override
    public void onDestroyView() {
        // Removes the listener only while the observer is still alive, because a dead
        // ViewTreeObserver rejects calls. The field is cleared either way, so nothing carries over
        // to a later view.
        if (mScrollView != null && mScrollListener != null && mScrollView.getViewTreeObserver().isAlive())
            mScrollView.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        mScrollListener = null;
        super.onDestroyView();
    }

    /**
     * Looks up every view once. All later methods assume these fields are set, so this must run
     * before setupView and setOnClick.
     */
    private void init(View view){

        mTransferServiceReView = (RecyclerView) view.findViewById(R.id.rv_cip_transfer_service_box);
        mOtherServiceReView = (RecyclerView) view.findViewById(R.id.rv_cip_other_service);

        mWelcomingBox = (LinearLayout) view.findViewById(R.id.lay_box_welcoming);
        mTransferServiceBox = (LinearLayout) view.findViewById(R.id.lay_box_transfer_service);
        mOtherServiceBox =(LinearLayout) view.findViewById(R.id.lay_box_other_service);
        mDescriptionBox = (LinearLayout) view.findViewById(R.id.lay_box_description);

        mToolbarAttBox = (RelativeLayout) view.findViewById(R.id.Att_toolbar);
        mToolbarTraServiceBox = (RelativeLayout) view.findViewById(R.id.transfer_service_toolbar);
        mToolbarOtherServiceBox = (RelativeLayout) view.findViewById(R.id.other_service_toolbar);
        mToolbarDescriptonBox = (RelativeLayout) view.findViewById(R.id.destination_toolbar);

        mAttImgBtnOpCl = (ImageView) view.findViewById(R.id.welcoming_box_opn_cls);
        mTrServiceImgBtnOpCl = (ImageView) view.findViewById(R.id.transfer_service_box_opn);
        mOtherSerImgBtnOpCl = (ImageView) view.findViewById(R.id.other_service_box_opn_cls);
        mDesImgBtnOpCl = (ImageView) view.findViewById(R.id.description_open_close);

        mAddAttBtn = (LinearLayout) view.findViewById(R.id.add_welcoming_btn);

        mCvAtt1 = (CardView) view.findViewById(R.id.cv_welcoming_1);
        mCvAtt2 = (CardView) view.findViewById(R.id.cv_welcoming_2);
        mCvAtt3 = (CardView) view.findViewById(R.id.cv_welcoming_3);

        mBtnRemoveAtt1 = (ImageView) view.findViewById(R.id.img_remove_welcoming_1);
        mBtnRemoveAtt2 = (ImageView) view.findViewById(R.id.img_remove_welcoming_2);
        mBtnRemoveAtt3 = (ImageView) view.findViewById(R.id.img_remove_welcoming_3);

        mSpnSex1 = (Spinner) view.findViewById(R.id.spn_sex_welcoming1);
        mSpnSex2 = (Spinner) view.findViewById(R.id.spn_sex_welcoming2);
        mSpnSex3 = (Spinner) view.findViewById(R.id.spn_sex_welcoming3);
        mEditTextName1 = (EditText) view.findViewById(R.id.edit_name_welcoming1);
        mEditTextName2 = (EditText) view.findViewById(R.id.edit_name_welcoming2);
        mEditTextName3 = (EditText) view.findViewById(R.id.edit_name_welcoming3);
        mEditTextFamily1 = (EditText) view.findViewById(R.id.edit_family_welcoming1);
        mEditTextFamily2 = (EditText) view.findViewById(R.id.edit_family_welcoming2);
        mEditTextFamily3 = (EditText) view.findViewById(R.id.edit_family_welcoming3);

        mLayNextPage = (LinearLayout) view.findViewById(R.id.lay_form_cip_submit);
        mEditComment = (EditText) view.findViewById(R.id.edit_comment);
        mRvOtherServiceBox = (RelativeLayout) view.findViewById(R.id.rl_box_other_service);
        mRvTransferServiceBox = (RelativeLayout) view.findViewById(R.id.rl_box_transfer);
        mScrollView =(ScrollView) view.findViewById(R.id.scroll_cip_form_cip);
        mAttBoxTitle = (TextView) view.findViewById(R.id.person_form_title);
        mImgAttState = (ImageView) view.findViewById(R.id.img_att_state);
        mImgTransferState = (ImageView) view.findViewById(R.id.img_trans_state);
    }

    private void setupView(){


        // Without attendance prices the welcoming toolbar is hidden, so the user cannot open that
        // box at all.
        if (mCip.getPriceList().getAttendances() == null)
            mToolbarAttBox.setVisibility(View.GONE);
        else{
            mToolbarAttBox.setVisibility(View.VISIBLE);

            // Only the two flight types listed set a title; any other value keeps whatever title
            // the layout defines.
            switch (mCip.getFlightType()){

                case "inbound":
                    mAttBoxTitle.setText("\u0622\u06cc\u0627 \u0634\u062e\u0635\u06cc \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0627\u0633\u062a\u0642\u0628\u0627\u0644 \u06a9\u0646\u0646\u062f\u0647 \u0628\u0647 \u0647\u0645\u0631\u0627\u0647 \u062f\u0627\u0631\u06cc\u062f\u061f");
                    break;
                case "outbound":
                    mAttBoxTitle.setText("\u0622\u06cc\u0627 \u0634\u062e\u0635\u06cc \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u0645\u0634\u0627\u06cc\u0639\u062a \u06a9\u0646\u0646\u062f\u0647 \u0628\u0647 \u0647\u0645\u0631\u0627\u0647 \u062f\u0627\u0631\u06cc\u062f\u061f");
                    break;
                default:
                    break;
            }

        }


        // The transfer adapter is created only in the else branch. Every later use of
        // mCipTransferServiceAdapter is therefore guarded by the same non-null transfers check.
        if (mCip.getPriceList().getTransfers() == null)
            mRvTransferServiceBox.setVisibility(View.GONE);
        else{
            mCipTransferServiceAdapter = new CipTransferServiceAdapter(getActivity(),mCip.getPriceList().getTransfers());
            // Gives the adapter a reference back to this fragment in its
            // TransferServiceAdapterToCipFormCip role.
            mCipTransferServiceAdapter.attachCipFormCip(this);
            mTransferServiceReView.setLayoutManager(new LinearLayoutManager(getContext()));
            mTransferServiceReView.setAdapter(mCipTransferServiceAdapter);
        }

        // The other-services section is hidden only when both suites and pets are missing. If
        // either one exists, the adapter is built from the whole price list, which lets
        // getRequestParams read pets and suites separately behind their own null checks.
        if (mCip.getPriceList().getSuites() == null && mCip.getPriceList().getPets() == null )
            mRvOtherServiceBox.setVisibility(View.GONE);
        else{
            mCipOtherServiceAdapter = new CipOtherServiceAdapter(mCip.getPriceList());

            mOtherServiceReView.setLayoutManager(new LinearLayoutManager(getContext()));
            mOtherServiceReView.setAdapter(mCipOtherServiceAdapter);
        }


        // Built after init so the lists hold the found views. closeAllBox below loops over them,
        // so it must not run earlier.
        mDataBoxList = new ArrayList<>();
        mDataBoxList.add(mWelcomingBox);
        mDataBoxList.add(mTransferServiceBox);
        mDataBoxList.add(mOtherServiceBox);
        mDataBoxList.add(mDescriptionBox);

        mImgBtnList = new ArrayList<>();
        mImgBtnList.add(mAttImgBtnOpCl);
        mImgBtnList.add(mTrServiceImgBtnOpCl);
        mImgBtnList.add(mOtherSerImgBtnOpCl);
        mImgBtnList.add(mDesImgBtnOpCl);

            // Every box starts collapsed with a down arrow.
            closeAllBox();

        // Positions 0 and 1 in this array are what getGender turns into 1 and 0, so reordering it
        // changes the gender sent in the request.
        String[] str_spn = {"آقا","خانم"};
        // One adapter instance is shared by all three spinners, and each spinner keeps its own
        // selected position.
        ArrayAdapter<String> sexAdapter = new ArrayAdapter<String>(getContext(),R.layout.row_spn2,str_spn);
        sexAdapter.setDropDownViewResource(R.layout.row_spn_dropdown);

        // Selecting 0 makes the first label the default, so a spinner the user never touches sends
        // gender 1.
        mSpnSex1.setAdapter(sexAdapter);
        mSpnSex1.setSelection(0);

        mSpnSex2.setAdapter(sexAdapter);
        mSpnSex2.setSelection(0);

        mSpnSex3.setAdapter(sexAdapter);
        mSpnSex3.setSelection(0);

    }

    private void setOnClick(){

        // Each of the six name and family fields gets the same watcher. Emptying a field paints
        // the error background and shows the attendance state icon. Typing text restores the
        // normal background but leaves the icon alone until the next submit recomputes it.
        mEditTextName1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: deleting the last character yields an empty string here and turns the
                // field to the error background. A single space is not empty, so it counts as
                // filled, both here and in checkFiled.
                if (s.toString().equals("")) {
                    mEditTextName1.setBackground(getActivity().getResources().getDrawable(R.drawable.error_drawable));
                    mImgAttState.setVisibility(View.VISIBLE);
                }

                else
                    mEditTextName1.setBackground(getActivity().getResources().getDrawable(R.drawable.spn_drawable));
            }
        });

        mEditTextFamily1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().equals("")) {
                    mEditTextFamily1.setBackground(getActivity().getResources().getDrawable(R.drawable.error_drawable));
                    mImgAttState.setVisibility(View.VISIBLE);
                }

                else
                    mEditTextFamily1.setBackground(getActivity().getResources().getDrawable(R.drawable.spn_drawable));
            }
        });


        mEditTextName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().equals("")) {
                    mEditTextName2.setBackground(getActivity().getResources().getDrawable(R.drawable.error_drawable));
                    mImgAttState.setVisibility(View.VISIBLE);
                }

                else
                    mEditTextName2.setBackground(getActivity().getResources().getDrawable(R.drawable.spn_drawable));
            }
        });

        mEditTextFamily2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().equals("")) {
                    mEditTextFamily2.setBackground(getActivity().getResources().getDrawable(R.drawable.error_drawable));
                    mImgAttState.setVisibility(View.VISIBLE);
                }

                else
                    mEditTextFamily2.setBackground(getActivity().getResources().getDrawable(R.drawable.spn_drawable));

            }
        });


        mEditTextName3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().equals("")) {
                    mEditTextName3.setBackground(getActivity().getResources().getDrawable(R.drawable.error_drawable));
                    mImgAttState.setVisibility(View.VISIBLE);
                }

                else
                    mEditTextName3.setBackground(getActivity().getResources().getDrawable(R.drawable.spn_drawable));
            }
        });

        mEditTextFamily3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().equals("")) {
                    mEditTextFamily3.setBackground(getActivity().getResources().getDrawable(R.drawable.error_drawable));
                    mImgAttState.setVisibility(View.VISIBLE);
                }

                else
                    mEditTextFamily3.setBackground(getActivity().getResources().getDrawable(R.drawable.spn_drawable));
            }
        });


        // Each toolbar tap toggles its box based on the box's current visibility. The numbers
        // passed are indices into mDataBoxList and mImgBtnList.
        mToolbarAttBox.setOnClickListener((view)->{

            if (mWelcomingBox.getVisibility() == View.VISIBLE)
                closeBox(0);
            else
                openBox(0);
        });

        mToolbarTraServiceBox.setOnClickListener((view)->{

                if (mTransferServiceBox.getVisibility() == View.VISIBLE)
                    closeBox(1);
                else
                    openBox(1);

        });

        mToolbarOtherServiceBox.setOnClickListener((view)->{

                if (mOtherServiceBox.getVisibility() == View.VISIBLE)
                    closeBox(2);
                else
                    openBox(2);
        });

        mToolbarDescriptonBox.setOnClickListener(view->{


            if (mDescriptionBox.getVisibility() == View.VISIBLE)
                closeBox(3);
            else
                openBox(3);

        });

        // Reveals the first hidden card in the order 1, 2, 3, then hides the add button once all
        // three are shown. Example: with cards 1 and 3 visible and card 2 removed, a tap shows
        // card 2 and the button disappears.
        mAddAttBtn.setOnClickListener((view)->{

            if (mCvAtt1.getVisibility() == View.GONE)
                mCvAtt1.setVisibility(View.VISIBLE);
            else if (mCvAtt2.getVisibility() == View.GONE)
                mCvAtt2.setVisibility(View.VISIBLE);
            else if (mCvAtt3.getVisibility() == View.GONE)
                mCvAtt3.setVisibility(View.VISIBLE);

            if (mCvAtt1.getVisibility() == View.VISIBLE && mCvAtt2.getVisibility() == View.VISIBLE && mCvAtt3.getVisibility() ==View.VISIBLE)
                mAddAttBtn.setVisibility(View.GONE);

        });

        // Any remove tap shows the add button again, since at least one slot is now free. The
        // card's fields are not cleared, so adding the card back shows its earlier entry.
        mBtnRemoveAtt1.setOnClickListener((v)->{
            mAddAttBtn.setVisibility(View.VISIBLE);
            if (mCvAtt1.getVisibility() == View.VISIBLE)
                mCvAtt1.setVisibility(View.GONE);
        });

        mBtnRemoveAtt2.setOnClickListener((v)->{
            mAddAttBtn.setVisibility(View.VISIBLE);
            if (mCvAtt2.getVisibility() == View.VISIBLE)
                mCvAtt2.setVisibility(View.GONE);
        });

        mBtnRemoveAtt3.setOnClickListener((v)->{
            mAddAttBtn.setVisibility(View.VISIBLE);
            if (mCvAtt3.getVisibility() == View.VISIBLE)
                mCvAtt3.setVisibility(View.GONE);
        });

        // Boxes are collapsed before validation so the user sees the section state icons rather
        // than the open fields. checkFiled both validates and sets the icons, and only on success
        // is the host asked to create the reservation params. attachView must have run before this
        // tap.
        mLayNextPage.setOnClickListener(v->{
                Utils.hideKeyboard(getActivity());
                closeAllBox();
                if (checkFiled()){
                    mView.createCipReserveParams();
                }else{
                    Toast.makeText(getContext(), getActivity().getResources().getString(R.string.fill_all_fields), Toast.LENGTH_LONG).show();
                }
                // The icons of sections that exist are first reset to invisible, and then the
                // flags from checkFiled bring back only the failing ones. Example: an empty
                // attendance name with valid transfers leaves isAttFieldOk false, so only the
                // attendance icon ends up visible.
                if (mCip.getPriceList().getTransfers() != null)
                    mImgTransferState.setVisibility(View.INVISIBLE);


                if (mCip.getPriceList().getAttendances() != null)
                mImgAttState.setVisibility(View.INVISIBLE);

                if (!isTransFieldOk)
                    mImgTransferState.setVisibility(View.VISIBLE);

                if (!isAttFieldOk)
                    mImgAttState.setVisibility(View.VISIBLE);
        });

        // Fires on every scroll change, not only when the top is crossed. The host therefore gets
        // repeated onScrolledDown calls while the view is scrolled, and onScrolledUp whenever
        // scrollY is 0.
        mScrollListener = ()->{

            if (mScrollView.getScrollY() > 0)
                mView.onScrolledDown();
            else
                mView.onScrolledUp();
        };
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);

    }

    /**
     * Closing everything first keeps at most one box open. Example: opening index 2 while box 0 is
     * open collapses box 0 and turns its arrow down, then opens box 2 with an up arrow.
     */
    private void openBox(int position){

            closeAllBox();
            mDataBoxList.get(position).setVisibility(View.VISIBLE);
            mImgBtnList.get(position).setImageResource(R.drawable.ic_keyboard_arrow_up_24dp);

    }

    /**
     * Affects only the given index; the other boxes keep their state.
     */
    private void closeBox(int position){
        mDataBoxList.get(position).setVisibility(View.GONE);
        mImgBtnList.get(position).setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
    }

    /**
     * Relies on the two lists having the same length, because the loop runs to mDataBoxList's size
     * and uses the same index in mImgBtnList.
     */
    private void closeAllBox(){
        for(int i = 0; i< mDataBoxList.size(); i++){
            mDataBoxList.get(i).setVisibility(View.GONE);
            mImgBtnList.get(i).setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
        }
    }

    //****************************************************************************************************************//
//                                          Interface Function                                                                //
//****************************************************************************************************************//

    @Override
    public void attachView(IForm.CipFormCipToView view) {
        // Stores the host that the submit, scroll and getRequestParams paths call into. Until this
        // runs, those calls have no target.
        this.mView = view;
    }

    /**
     * Gathers the four request parts and hands them to the host in one call. Sections the Cip
     * lacks are sent as null, while an attendance list with no visible cards is sent empty, not
     * null.
     */
    @Override
    public void getRequestParams() {

        final List<ReqCipReserve.Attendance> attendances=new ArrayList<>();
        List<ReqCipReserve.Transfer> transfers = new ArrayList<>();
        Integer petsNumber = null;
        List<ReqCipReserve.Suite> suitList = null;

        // services missing from the price list are sent as null
        if (mCip.getPriceList().getTransfers() != null)
            transfers = mCipTransferServiceAdapter.getTransferList();
        else
            transfers = null;

        // Pets and suites are read separately. The other-service adapter exists whenever either
        // list does, so each read is guarded only by its own list, and a missing one stays null.
        if (mCip.getPriceList().getPets() != null)
            petsNumber = mCipOtherServiceAdapter.getPetsNumber();

        if (mCip.getPriceList().getSuites() != null)
            suitList = mCipOtherServiceAdapter.getSuitList();

        mView.postCipFormCipReqParams(getAttendanceList(),transfers,petsNumber,suitList);
    }

    /**
     * Returns the comment exactly as typed, or an empty string when nothing was entered.
     */
    @Override
    public String getComment() {
        return mEditComment.getText().toString();
    }


    /**
     * Only visible cards contribute, in card order, and text in hidden cards is ignored even if
     * filled. Example: with cards 1 and 3 visible, the list has two entries and card 1 comes
     * first.
     */
    private List<ReqCipReserve.Attendance> getAttendanceList(){

        List<ReqCipReserve.Attendance> attendanceList = new ArrayList<>();

            if (mCvAtt1.getVisibility() == View.VISIBLE)
                attendanceList.add(new ReqCipReserve.Attendance(
                        mEditTextName1.getText().toString(),
                        mEditTextFamily1.getText().toString(),
                        getGender(mSpnSex1.getSelectedItemPosition())));
            if (mCvAtt2.getVisibility() == View.VISIBLE)
                attendanceList.add(new ReqCipReserve.Attendance(
                        mEditTextName2.getText().toString(),
                        mEditTextFamily2.getText().toString(),
                        getGender(mSpnSex2.getSelectedItemPosition())));
            if (mCvAtt3.getVisibility() == View.VISIBLE)
                attendanceList.add(new ReqCipReserve.Attendance(
                        mEditTextName3.getText().toString(),
                        mEditTextFamily3.getText().toString(),
                        getGender( mSpnSex3.getSelectedItemPosition())));


        return attendanceList;
    }

    // first spinner item maps to 1, the second to 0
    private Integer getGender(int position){
        return position == 0? 1 : 0 ;
    }
    /**
     * Resets both section flags and the attendance icon, then marks the attendance section failed
     * if any visible card has an empty name or family; hidden cards are skipped. Transfers are
     * checked by their adapter, and only when transfers exist, which is the same condition under
     * which setupView created it. Returns true only if every checked field passed.
     */
    private boolean checkFiled(){
        boolean isFildOk = true;
        isAttFieldOk = true;
        isTransFieldOk = true;
        mImgAttState.setVisibility(View.INVISIBLE);
      if (mCvAtt1.getVisibility() == View.VISIBLE){
          if (mEditTextName1.getText().toString().equals("")){
              isFildOk = false;
              isAttFieldOk = false;
              mImgAttState.setVisibility(View.VISIBLE);
          }
          if (mEditTextFamily1.getText().toString().equals("")){
              isFildOk = false;
              isAttFieldOk = false;
              mImgAttState.setVisibility(View.VISIBLE);

          }

      }

      if (mCvAtt2.getVisibility() == View.VISIBLE){
          if (mEditTextFamily2.getText().toString().equals("")){
              isFildOk = false;
              isAttFieldOk = false;
              mImgAttState.setVisibility(View.VISIBLE);
          }
          if (mEditTextName2.getText().toString().equals("")){
              isFildOk = false;
              isAttFieldOk = false;
              mImgAttState.setVisibility(View.VISIBLE);
          }
      }

      if (mCvAtt3.getVisibility() == View.VISIBLE){

          if (mEditTextName3.getText().toString().equals("")){
              isFildOk = false;
              isAttFieldOk = false;
              mImgAttState.setVisibility(View.VISIBLE);

          }

          if (mEditTextFamily3.getText().toString().equals("")){
              isFildOk = false;
              isAttFieldOk = false;
              mImgAttState.setVisibility(View.VISIBLE);

          }

      }

        if (mCip.getPriceList().getTransfers() != null){
            boolean isTransOk = mCipTransferServiceAdapter.checkField(this);
            if (!isTransOk){
                isFildOk = false;
                isTransFieldOk = false;
                mImgTransferState.setVisibility(View.VISIBLE);
            }
            else
                mImgTransferState.setVisibility(View.INVISIBLE);
        }


            return isFildOk;

    }

}
