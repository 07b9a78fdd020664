/*
 * Connects the ticket rule holder's two TextView fields to their views by id when constructed, and
 * nulls both fields on unbind; findRequiredViewAsType fails at binding time if the row layout
 * lacks either id.
 */
package ir.velvalor.varan.ui.rules.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.velvalor.varan.R;

public class TicketRuleAdapter$VH_ViewBinding implements Unbinder {
  private TicketRuleAdapter.VH target;

  @UiThread
  public TicketRuleAdapter$VH_ViewBinding(TicketRuleAdapter.VH target, View source) {
    this.target = target;

    target.txt_subtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txt_subtitle'", TextView.class);
    target.txt_text = Utils.findRequiredViewAsType(source, R.id.txt_text, "field 'txt_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketRuleAdapter.VH target = this.target;
    // Unbind works once per binding; the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_subtitle = null;
    target.txt_text = null;
  }
}
