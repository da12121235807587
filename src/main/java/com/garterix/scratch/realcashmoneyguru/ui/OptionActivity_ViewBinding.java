/*
 * Binds the txt_login view of an OptionActivity to its txtLogin field and forwards debounced
 * clicks to the no-argument onViewClicked. unbind reverses this exactly once; calling it again
 * throws.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class OptionActivity_ViewBinding implements Unbinder {
  private OptionActivity target;

  private View viewTxtLogin;

  public OptionActivity_ViewBinding(final OptionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onViewClicked'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    // Held so unbind can clear the click listener later.
    viewTxtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLogin = null;

    // Removing the listener breaks the view's link to the activity through the captured handler.
    viewTxtLogin.setOnClickListener(null);
    viewTxtLogin = null;
  }
}
