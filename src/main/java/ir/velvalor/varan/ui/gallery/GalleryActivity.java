/*
 * Shows a hotel's pictures one page at a time with a running "n / total" counter. onCreate reads
 * the picture list and hotel name from the intent extras, and closes the screen when the extras
 * are absent or the list is empty. Otherwise it feeds the list to a GalleryPagerAdapter and
 * registers itself as the pager's page listener. pSize is set once in onCreate and read by
 * onPageSelected for the counter. onNavigate handles the next, previous and exit controls, and
 * stops at either end of the pager.
 */
package ir.velvalor.varan.ui.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.velvalor.varan.R;
import ir.velvalor.varan.ui.buy.adapter.GalleryPagerAdapter;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class GalleryActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

	@BindView(R.id.view_pager)
	ViewPager view_pager;

	@BindView(R.id.txt_counter)
	TextView txt_counter;

	@BindView(R.id.txt_hotel_name)
	TextView txt_hotel_name;

	private int pSize;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping the base context lets Calligraphy apply its fonts to the views this activity
		// inflates.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		ButterKnife.bind(this);

		Bundle bundle = getIntent().getExtras();

		if (bundle == null) {
			finish();
			return;
		}

		ArrayList<String> pictures = bundle.getStringArrayList("PICTURES");

		pSize = pictures.size();

		if (pSize == 0) {
			Toast.makeText(this, "Images Not Found", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// The pager opens on its first page, so with 5 pictures the counter starts at "1 / 5".
		txt_counter.setText("1 / " + pSize);

		txt_hotel_name.setText(bundle.getString("HOTEL_NAME"));

		GalleryPagerAdapter adapter = new GalleryPagerAdapter(getSupportFragmentManager(), pictures);

		view_pager.setAdapter(adapter);
		view_pager.addOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based, so the third page (position 2) of 5 shows "3 / 5".
		String counter = (position + 1) + " / " + pSize;
		txt_counter.setText(counter);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}


	/**
	 * One click handler serves three controls, which it tells apart by view id.
	 */
	public void onNavigate(View v) {
		int nextId = view_pager.getCurrentItem();

		// Next moves only below the last index: with 5 pages, position 4 stays put. A selected
		// page change then updates the counter through onPageSelected.
		if (v.getId() == R.id.txt_next_image && nextId < (view_pager.getAdapter().getCount() - 1)) {
			view_pager.setCurrentItem(nextId + 1, true);
		} else if (v.getId() == R.id.txt_prev_image && nextId > 0) {
			view_pager.setCurrentItem(nextId - 1, true);
		} else if (v.getId() == R.id.txt_exit) {
			finish();
		}
	}

}
