/*
 * Binds the gallery's pager, counter and hotel-name views by id, and unbind clears them. Each
 * lookup throws if its view is missing or of another type.
 */
package ir.velvalor.varan.ui.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class GalleryActivity_ViewBinding implements Unbinder {
	
	private GalleryActivity target;

	@UiThread
	public GalleryActivity_ViewBinding(GalleryActivity target) {
		// With no explicit root, the window's decor view is used, so the lookups search the
		// activity's whole view tree.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
		this.target = target;

		target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
		target.txt_counter = Utils.findRequiredViewAsType(source, R.id.txt_counter, "field 'txt_counter'", TextView.class);
		target.txt_hotel_name = Utils
				.findRequiredViewAsType(source, R.id.txt_hotel_name, "field 'txt_hotel_name'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GalleryActivity target = this.target;
		// The target is cleared on the first unbind, so calling it again throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view_pager = null;
		target.txt_counter = null;
		target.txt_hotel_name = null;

	}
}
