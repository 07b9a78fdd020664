/*
 * Shows flight rules in a RecyclerView, choosing the data source and adapter from the KEY_TYPE
 * argument. Type 1 reads RSP_FLIGHT_RULE as a plain string list for DomesticFlightRuleAdapter.
 * Type 0 reads it as a Parceler-wrapped RspFRule and shows the detail rules of its first rule
 * through TicketRuleAdapter. When type 0 has no rules, when the first rule has no details, or when
 * the type is any other value, a short toast is shown and the host RuleActivity is finished.
 */
package ir.velvalor.varan.ui.rules.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspFRule;
import ir.velvalor.varan.models.api.response.RspRuleDetail;
import ir.velvalor.varan.ui.rules.RuleActivity;
import ir.velvalor.varan.ui.rules.adapter.DomesticFlightRuleAdapter;
import ir.velvalor.varan.ui.rules.adapter.TicketRuleAdapter;
import ir.velvalor.varan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FragmentRule extends Fragment {
    @BindView(R.id.lst_rules)
    RecyclerView lst_rules;

    private RuleActivity ruleActivity;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ruleActivity = (RuleActivity) getActivity();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rule, container, false);
        ButterKnife.bind(this, view);
        setUpViews();
        return view;
    }

    private void setUpViews() {
        lst_rules.setLayoutManager(new LinearLayoutManager(ruleActivity));
        // Bundle.getInt returns 0 for a missing key, so arguments without KEY_TYPE take the type 0
        // branch.
        if (getArguments().getInt("KEY_TYPE") == 1) {
            ArrayList<String> rules = getArguments().getStringArrayList("RSP_FLIGHT_RULE");
            DomesticFlightRuleAdapter ruleAdapter = new DomesticFlightRuleAdapter(rules);
            lst_rules.setAdapter(ruleAdapter);
            Utils.runLayoutAnimation(lst_rules, R.anim.layout_animation_fall_down);
        } else if (getArguments().getInt("KEY_TYPE") == 0) {
            Parcelable rsp_f_rule_parcelable = getArguments().getParcelable("RSP_FLIGHT_RULE");

            // Parcels.unwrap turns the Parceler wrapper back into the object it was built from;
            // the cast expects that object to be an RspFRule.
            RspFRule rspFRule = (RspFRule) Parcels.unwrap(rsp_f_rule_parcelable);
            if (rspFRule.getItems().getRules().size() > 0) {
                List<RspRuleDetail> rules =
                    rspFRule.getItems().getRules().get(0).getDetail_rules();
                if (rules != null) {
                    TicketRuleAdapter adapter = new TicketRuleAdapter(rules);
                    lst_rules.setAdapter(adapter);
                    Utils.runLayoutAnimation(lst_rules, R.anim.layout_animation_fall_down);
                } else {
                    Toast.makeText(ruleActivity, "no any rule", Toast.LENGTH_SHORT).show();
                    ruleActivity.finish();
                }
            } else {
                Toast.makeText(ruleActivity, "no any rule", Toast.LENGTH_SHORT).show();
                ruleActivity.finish();
            }
        } else {
            // Any KEY_TYPE other than 0 or 1, such as 2, ends here.
            Toast.makeText(ruleActivity, "Unknown flight type", Toast.LENGTH_SHORT).show();
            ruleActivity.finish();
        }
    }
}
