/*
 * Shows the "LIST" argument in a vertical RecyclerView through DetailAdapter, set up once the
 * fragment's view is inflated and bound. The host activity is cast to RuleActivity in onAttach and
 * serves as the context for both the layout manager and the adapter.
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
import ir.velvalor.varan.ui.rules.RuleActivity;
import ir.velvalor.varan.ui.rules.adapter.DetailAdapter;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;

public class FragmentDetail extends Fragment {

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
        // Binding must happen before setUpViews, which reads lst_detail.
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        lst_detail.setLayoutManager(new LinearLayoutManager(ruleActivity));
        // The list is read as a raw ArrayList and passed to DetailAdapter as is.
        ArrayList rules = getArguments().getParcelableArrayList("LIST");
        DetailAdapter detailAdapter = new DetailAdapter(ruleActivity, rules);
        lst_detail.setAdapter(detailAdapter);
        Utils.runLayoutAnimation(lst_detail, R.anim.layout_animation_fall_down);
    }
}
