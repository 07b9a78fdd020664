/*
 * Shows one leg of a flight itinerary: a header with the route, the number of stops and the
 * departure date, and a list of detail rows below it. onAttach reads the flight object and the leg
 * selector from the fragment arguments, and onCreateView binds the views and fills the header for
 * the chosen leg. It then hands the "LIST" argument to a DetailAdapter. Both legs use the same
 * views, but the return leg swaps the two airports and reads its own connection count and date.
 * The arguments must hold "KEY_OBJECT", "KEY_BOUND" and "LIST" before the fragment is attached.
 */
package ir.velvalor.varan.ui.detail.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspFlightAvailability;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.detail.adapter.DetailAdapter;
import ir.velvalor.varan.utils.Const;

import java.util.ArrayList;

import org.parceler.Parcels;

public class FragmentFlightDetail extends Fragment {
	

	@BindView(R.id.txt_from_to)
	TextView txt_from_to;

	@BindView(R.id.txt_connection)
	TextView txt_connection;

	@BindView(R.id.txt_departure_date)
	TextView txt_departure_date;

	@BindView(R.id.lst_detail)
	RecyclerView lst_detail;

	private DetailActivity detailActivity;

	private RspFlightAvailability availability;

	// 0: outbound flight, 1: return flight
	private int mBound;


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host activity to be a DetailActivity; any other host throws
		// ClassCastException here.
		detailActivity = (DetailActivity)getActivity();
		// Parcels.unwrap turns the Parceler wrapper stored in the arguments back into the response
		// model.
		availability = Parcels.unwrap(getArguments().getParcelable("KEY_OBJECT"));
		mBound = getArguments().getInt("KEY_BOUND");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_flight_detail, container, false);
		ButterKnife.bind(this, v);

		// If mBound matches neither constant, neither setup runs, and the three header views keep
		// the text from the layout.
		if (mBound == Const.BOUND_OUT)
			setUpOutBoundView();
		else if (mBound == Const.BOUND_IN)
			setUpInBoundView();

		// Resets the date label to the platform default typeface after the setup has filled it.
		txt_departure_date.setTypeface(Typeface.DEFAULT);

		lst_detail.setLayoutManager(new LinearLayoutManager(detailActivity));

		// The list is read raw and unchecked, and is passed as-is to the adapter, which decides
		// how to treat its elements.
		ArrayList list = getArguments().getParcelableArrayList("LIST");

		DetailAdapter adapter = new DetailAdapter(detailActivity, list);

		lst_detail.setAdapter(adapter);

		return v;
	}

	private void setUpOutBoundView() {

		StringBuilder builder = new StringBuilder();
		// Builds "<from> DEPT <into> ARR", with single spaces between the parts.
		builder.append(getString(R.string.from_fa)).append(" ").append(availability.getDept_airport()).append(" ")
				.append(getString(R.string.into)).append(" ").append(availability.getArr_airport());
		txt_from_to.setText(builder.toString());
		
		// The stop count is the connection value minus one: 3 shows 2 stops, while 1 or 0 give 0
		// or -1 and hide the label.
		int connections = availability.getDept_con() - 1;
		if (connections > 0)
			txt_connection.setText(getString(R.string.stop, "" + connections));
		else
			txt_connection.setVisibility(View.GONE);
		
		builder = new StringBuilder();
		builder.append(getString(R.string.departure)).append(": ")
				.append(availability.getDept_date().replace(",", ""));
		txt_departure_date.setText(builder.toString());
	}

	private void setUpInBoundView() {

		StringBuilder builder = new StringBuilder();
		// The return leg flies back, so the arrival airport comes first and the departure airport
		// second.
		builder.append(getString(R.string.from_fa)).append(" ").append(availability.getArr_airport()).append(" ")
				.append(getString(R.string.into)).append(" ").append(availability.getDept_airport());
		txt_from_to.setText(builder.toString());
		
		// Same minus-one rule as the outbound leg, applied to the return connection count.
		int connections = availability.getRet_con() - 1;
		if (connections > 0)
			txt_connection.setText(getString(R.string.stop, "" + connections));
		else
			txt_connection.setVisibility(View.GONE);
		
		builder = new StringBuilder();
		builder.append(getString(R.string.departure)).append(": ")
				.append(availability.getRet_dept_date().replace(",", ""));
		txt_departure_date.setText(builder.toString());
	}
	
}
