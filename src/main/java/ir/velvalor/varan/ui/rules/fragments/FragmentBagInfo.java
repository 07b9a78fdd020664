/*
 * Builds a baggage list tab from Pax lists passed in the fragment arguments and shows it through
 * PaxBaggageAdapter. A "LIST" argument is shown as is. Otherwise the outbound and inbound lists
 * are merged into one list, each preceded by a header Pax with id -1 carrying the going or come
 * back label, which the adapter renders as a header row. The host activity must be a RuleActivity,
 * since onAttach casts it.
 */
package ir.velvalor.varan.ui.rules.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.Pax;
import ir.velvalor.varan.ui.rules.RuleActivity;
import ir.velvalor.varan.ui.rules.adapter.PaxBaggageAdapter;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragmentBagInfo extends Fragment {

    @BindView(R.id.lst_detail)
    RecyclerView lst_detail;

    private RuleActivity ruleActivity;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ruleActivity = (RuleActivity) getActivity();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        lst_detail.setLayoutManager(new LinearLayoutManager(ruleActivity));
        List<Pax> bagsRules = new ArrayList<>();
        // "LIST" takes priority: when it is present, the outbound and inbound keys are not read.
        if (getArguments().get("LIST") != null) {
            bagsRules = getArguments().getParcelableArrayList("LIST");
        }else if (getArguments().get("LIST_OUTBOUND") != null || getArguments().get("LIST_INBOUND") != null) {
            ArrayList<Pax> out = getArguments().getParcelableArrayList("LIST_OUTBOUND");
            ArrayList<Pax> in = getArguments().getParcelableArrayList("LIST_INBOUND");
            if (out == null && in==null)
                ruleActivity.finish();

            if (out!=null) {
                // Id -1 marks this entry as a header for PaxBaggageAdapter; with only outbound
                // data the list is the going header followed by the outbound entries.
                bagsRules.add(new Pax(-1,getString(R.string.going)));
                bagsRules.addAll(out);
            }
            if (in!=null) {
                // With both lists the order is going header, outbound entries, come back header,
                // inbound entries.
                bagsRules.add(new Pax(-1,getString(R.string.come_back)));
                bagsRules.addAll(in);
            }
        }

        // With no list argument bagsRules stays empty and the tab shows no rows.
        PaxBaggageAdapter paxBaggageAdapter = new PaxBaggageAdapter(bagsRules);
        lst_detail.setAdapter(paxBaggageAdapter);
        Utils.runLayoutAnimation(lst_detail, R.anim.layout_animation_fall_down);
    }
}
