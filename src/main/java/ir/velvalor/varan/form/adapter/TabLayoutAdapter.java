/*
 * Pages through two parallel lists kept by reference. The page count comes from the fragment list
 * alone, and each title is read at the same position, so titles needs at least as many entries as
 * fragments or getPageTitle throws IndexOutOfBoundsException.
 */
package ir.velvalor.varan.form.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages a fixed list of fragments, each with the title at the same index.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> mTitles;

    public TabLayoutAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new fragment. FragmentPagerAdapter calls this
        // only for a page it has not yet attached.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
