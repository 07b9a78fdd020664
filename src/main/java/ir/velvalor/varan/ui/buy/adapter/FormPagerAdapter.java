/*
 * Builds the pages of the purchase form. Each person counted in the three passengers entries gets
 * one FragmentForm page. Type 4 adds a FragmentFlightDescription page, and a
 * FragmentSendTicketInformation page always comes last. Every page gets its settings through a
 * Bundle holding type and paxType. Form pages also get a title from getTitle and a code from
 * getPassengerType, and both read their position against the same passengers ranges.
 */
package ir.velvalor.varan.ui.buy.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.buy.BuyTicketActivity;
import ir.velvalor.varan.ui.buy.fragments.FragmentFlightDescription;
import ir.velvalor.varan.ui.buy.fragments.FragmentForm;
import ir.velvalor.varan.ui.buy.fragments.FragmentSendTicketInformation;

public class FormPagerAdapter extends FragmentPagerAdapter {
    private int[] passengers;
    private final int mKeyType;
    private BuyTicketActivity buyTicketActivity;
    private int paxType;

    public FormPagerAdapter(FragmentManager fm, int type, int[] passengers, BuyTicketActivity buyTicketActivity, int paxType) {
        super(fm);
        this.passengers = passengers;
        this.mKeyType = type;
        this.buyTicketActivity = buyTicketActivity;
        this.paxType = paxType;
    }

    @Override
    public int getCount() {
        // Example: passengers {2,1,0} with type 4 gives 3, plus 1 flight page, plus 1 final page,
        // for 5 pages.
        int c = passengers[0] + passengers[1] + passengers[2];
        c = 4 == mKeyType ? c + 1 : c;
        return c + 1; // +1 for last page that is "Send Ticket information"
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        // The last position always goes to the send-information page, so with type 4 the flight
        // description sits at getCount() - 2.
        if (position == getCount() - 1) {
            bundle.putInt("BAGGAGE_TYPE", paxType);
            bundle.putInt("TYPE", mKeyType);
            fragment = new FragmentSendTicketInformation();
        } else if (4 == mKeyType
                && position == getCount() - 2) {
            fragment = new FragmentFlightDescription();
        } else {
            // Form pages pass an empty default, so a position that matches no rule in getTitle
            // gets an empty title.
            String title = getTitle(position, "");
            String type = getPassengerType(position);
            bundle.putString("TITLE", title);
            bundle.putString("PASSENGER_TYPE", type);
            bundle.putInt("BAGGAGE_TYPE", paxType);
            bundle.putInt("TYPE", mKeyType);
            fragment = new FragmentForm();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns none for position -1 and otherwise keeps it unless a rule below applies. Type 4
     * names pages by their place from the end. Type 2 names the first passengers[0] pages as
     * rooms, with an ordinal from the priority array. Any other type uses the passenger group's
     * text, with an index within the group added only when that group has more than one member.
     */
    public String getTitle(int position, String none) {
        String str = none;
        String[] key_arr = buyTicketActivity.getResources().getStringArray(R.array.priority);
        if (position == -1) return str;
        if (4 == mKeyType) {
            if (position == this.getCount() - 1) {
                str = buyTicketActivity.getString(R.string.record_information);
            } else if (position == this.getCount() - 2) {
                str = buyTicketActivity.getString(R.string.flight_specification);
            } else {
                str = buyTicketActivity.getString(R.string.passenger_information);
            }
        } else if (2 == mKeyType) {
            if (position < passengers[0]) {
                str = buyTicketActivity.getString(R.string.room) + " " + key_arr[position];
            }
        } else {
            // Example: passengers {2,1,0} at position 1 gives the adult text plus key_arr[1].
            // Position 2 gives the child text alone, because passengers[1] is 1.
            if (position < passengers[0]) {
                str = buyTicketActivity.getString(R.string.adt_detail);
                if (passengers[0] > 1)
                    str += (" " + key_arr[position]);
            } else if (position < passengers[0] + passengers[1]) {
                str = buyTicketActivity.getString(R.string.chd_detail);
                if (passengers[1] > 1)
                    str += " " + key_arr[position - passengers[0]];
            } else if (position < passengers[0] + passengers[1] + passengers[2]) {
                str = buyTicketActivity.getString(R.string.inf_detail);
                if (passengers[2] > 1)
                    str += " " + key_arr[position - passengers[0] - passengers[1]];
            }
        }
        return str;
    }


    /**
     * The first passengers[0] positions are ADT, the next passengers[1] are CHD and the next
     * passengers[2] are INF. Any later position falls back to ADT.
     */
    private String getPassengerType(int position) {
        String item;
        item = "ADT";
        if (position >= passengers[0]) {
            if (position < passengers[0] + passengers[1]) {
                item = "CHD";
            } else if (position < passengers[0] + passengers[1] + passengers[2]) {
                item = "INF";
            }
        }
        return item;
    }
}
