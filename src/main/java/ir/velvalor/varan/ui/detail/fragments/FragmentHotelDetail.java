/*
 * Shows the room list for one hotel, which is either domestic or foreign. onAttach fills one of
 * the two model fields according to "KEY_TYPE" and reads the room-count string. onCreateView
 * reuses the flight-detail layout, hides its title card and builds a HotelRoomAdapter. The adapter
 * is built from whichever hotel field is non-null, so the two fields are meant to be exclusive.
 */
package ir.velvalor.varan.ui.detail.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.models.api.response.RspForeignHotelSearch;
import ir.velvalor.varan.models.api.response.RspHotelSearch;
import ir.velvalor.varan.ui.detail.DetailActivity;
import ir.velvalor.varan.ui.detail.adapter.HotelRoomAdapter;
import ir.velvalor.varan.utils.Const;

import org.parceler.Parcels;

public class FragmentHotelDetail extends Fragment {
	
	@BindView(R.id.card_title)
	CardView card_title;

	@BindView(R.id.lst_detail)
	RecyclerView lst_detail;
	
	/**
	 * Set only for the domestic type; stays null otherwise.
	 */
	private RspHotelSearch.Item mHotel;
	
	/**
	 * Set only when the type is not domestic.
	 */
	private RspForeignHotelSearch.Item mForeignHotel;

	private DetailActivity detailActivity;
	
	/**
	 * Kept as the string from the arguments and passed unchanged to the adapter.
	 */
	private String noOfRooms;


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		detailActivity = (DetailActivity)getActivity();
		// type 2 is a domestic hotel, anything else a foreign one
		if (getArguments().getInt("KEY_TYPE") == Const.KEY_HOTEL_TYPE_DOMESTIC) {
			mHotel = Parcels.unwrap(getArguments().getParcelable("KEY_OBJECT"));
		} else {
			mForeignHotel = Parcels.unwrap(getArguments().getParcelable("KEY_OBJECT"));
		}
		noOfRooms = getArguments().getString("KEY_NO_OF_ROOMS");
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Reuses the flight layout because it already holds the card_title and lst_detail views
		// that this fragment binds.
		View v = inflater.inflate(R.layout.fragment_flight_detail, container, false);
		ButterKnife.bind(this, v);
		// The flight header card has no use for a hotel, so it is removed from the layout.
		card_title.setVisibility(View.GONE);

		lst_detail.setLayoutManager(new LinearLayoutManager(detailActivity));

		// Picks the adapter constructor by which model was unwrapped in onAttach.
		HotelRoomAdapter adapter = mHotel != null ? new HotelRoomAdapter(detailActivity, mHotel, noOfRooms) :
				new HotelRoomAdapter(detailActivity, mForeignHotel, noOfRooms);

		// Draws divider lines between rooms, oriented to match the vertical layout manager.
		lst_detail.addItemDecoration(new DividerItemDecoration(detailActivity, LinearLayoutManager.VERTICAL));
		lst_detail.setAdapter(adapter);

		return v;
	}
}
