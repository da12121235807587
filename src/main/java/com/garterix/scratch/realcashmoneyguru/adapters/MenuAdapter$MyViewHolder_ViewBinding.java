/*
 * Binds the four views of a menu row holder by id and releases them again. The constructor fills
 * the holder's fields from the inflated row, and unbind clears them, so unbind can succeed only
 * once per binding.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class MenuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.MyViewHolder holder;

  public MenuAdapter$MyViewHolder_ViewBinding(MenuAdapter.MyViewHolder target, View source) {
    this.holder = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type, so the row layout must contain all four ids.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);
    target.txtLangType = Utils.findRequiredViewAsType(source, R.id.txt_langType, "field 'txtLangType'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.MyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.holder = null;
    holder.imgIcon = null;
    holder.txtLimit = null;
    holder.txtLangType = null;
    holder.llMenu = null;
  }
}
