/*
 * Links a number row holder to its text label and two linear layouts found by id in the row view,
 * and unlinks them in unbind. A second unbind call finds the holder already cleared and throws.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class NumberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NumberAdapter.MyViewHolder holder;

  public NumberAdapter$MyViewHolder_ViewBinding(NumberAdapter.MyViewHolder target, View source) {
    this.holder = target;

    target.txtLangType = Utils.findRequiredViewAsType(source, R.id.txt_langType, "field 'txtLangType'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NumberAdapter.MyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing the stored holder first is what makes a repeated unbind throw instead of nulling
    // the fields twice.
    this.holder = null;
    holder.txtLangType = null;
    holder.llNumber = null;
    holder.llMenu = null;
  }
}
