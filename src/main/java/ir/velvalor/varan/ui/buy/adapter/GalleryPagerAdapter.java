/*
 * Pages through a list of picture strings, one FragmentPicture per entry, passing the string under
 * the PICTURE key. As a state pager adapter it may destroy fragments that leave view and rebuild
 * them through getItem, which reads the list again at each call.
 */
package ir.velvalor.varan.ui.buy.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ir.velvalor.varan.ui.buy.fragments.FragmentPicture;

import java.util.ArrayList;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> mPictures;

    public GalleryPagerAdapter(FragmentManager fm, ArrayList<String> pictures) {
        super(fm);
        mPictures = pictures;
    }

    @Override
    public int getCount() {
        return mPictures.size();
    }

    @Override
    public Fragment getItem(int position) {
        FragmentPicture fragment = new FragmentPicture();
        Bundle args = new Bundle();
        args.putString("PICTURE", mPictures.get(position));
        fragment.setArguments(args);
        return fragment;
    }
}
