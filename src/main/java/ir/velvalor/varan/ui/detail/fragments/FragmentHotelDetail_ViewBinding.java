/*
 * Binds the hotel fragment's title card and room list by id from the inflated layout, and unbind
 * clears both fields again. Each lookup throws if its view is missing or of another type.
 */
package ir.velvalor.varan.ui.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FragmentHotelDetail_ViewBinding implements Unbinder {

	private FragmentHotelDetail target;

	@UiThread
	public FragmentHotelDetail_ViewBinding(FragmentHotelDetail target, View source) {
		this.target = target;

		target.card_title = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'card_title'", CardView.class);
		target.lst_detail = Utils.findRequiredViewAsType(source, R.id.lst_detail, "field 'lst_detail'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragmentHotelDetail target = this.target;
		// A second unbind finds the target already null and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.card_title = null;
		target.lst_detail = null;

	}
}
