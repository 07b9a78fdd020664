/*
 * Connects ProfileActivity to its layout. It finds six text views by id and assigns them to the
 * activity's fields. It also hooks four clickable views to the activity's back, change-password,
 * increase-credit and edit-profile methods. Each view that gets a listener is kept in a field so
 * that unbind can remove the listener later. The one-argument constructor uses the window's decor
 * view as root, so it must run after setContentView.
 */
package ir.velvalor.varan.homeItems.cip.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * These four fields keep the views whose click listeners unbind has to clear.
   */
  private View view2131296700;

  private View view2131296333;

  private View view2131296692;

  private View view2131297349;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searching from the decor view finds views anywhere in the window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView, and the
    // message names the field.
    target.txt_acc_credit = Utils.findRequiredViewAsType(source, R.id.txt_acc_credit, "field 'txt_acc_credit'", TextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
    target.txt_profile = Utils.findRequiredViewAsType(source, R.id.txt_profile, "field 'txt_profile'", TextView.class);
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.inner_toolbar_page_title, "field 'mPageTitle'", TextView.class);
    // If this id is missing the lookup throws with the method name in the message, so a layout
    // without the back control fails here.
    view = Utils.findRequiredView(source, R.id.inner_toolbar_pre_page, "method 'onClockBack'");
    view2131296700 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one has been
    // handled, so a fast double tap reaches the method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClockBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_pass, "method 'onClickChangePass'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePass();
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_amount_btn, "method 'onClickIncAmount'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIncAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit_profile, "method 'onClickEditProfile'");
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_acc_credit = null;
    target.txt_email = null;
    target.txt_mobile = null;
    target.txt_sex = null;
    target.txt_profile = null;
    target.mPageTitle = null;

    // Listeners are removed before the stored references are dropped, so the views stop calling
    // into the activity.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
  }
}
