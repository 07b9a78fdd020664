/*
 * Binds the fragment's four view fields: the constructor looks each one up by id in the inflated
 * layout and assigns it, and unbind sets them back to null. findRequiredViewAsType throws if an id
 * is absent or the view is of another type, so the layout must contain all four.
 */
package ir.velvalor.varan.ui.detail.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class FragmentFlightDetail_ViewBinding implements Unbinder {

	private FragmentFlightDetail target;

	@UiThread
	public FragmentFlightDetail_ViewBinding(FragmentFlightDetail target, View source) {
		this.target = target;

		target.txt_from_to = Utils.findRequiredViewAsType(source, R.id.txt_from_to, "field 'txt_from_to'", TextView.class);
		target.txt_connection = Utils
				.findRequiredViewAsType(source, R.id.txt_connection, "field 'txt_connection'", TextView.class);
		target.txt_departure_date = Utils
				.findRequiredViewAsType(source, R.id.txt_departure_date, "field 'txt_departure_date'", TextView.class);
		target.lst_detail = Utils.findRequiredViewAsType(source, R.id.lst_detail, "field 'lst_detail'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FragmentFlightDetail target = this.target;
		// The target is cleared on the first call, so a second unbind throws instead of nulling
		// fields twice.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Dropping the reference to the fragment and its views means the binding no longer keeps
		// them reachable.
		this.target = null;

		target.txt_from_to = null;
		target.txt_connection = null;
		target.txt_departure_date = null;
		target.lst_detail = null;

	}
}
