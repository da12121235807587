/*
 * Connects an offer card holder to its two images, two text views and card container by looking
 * each id up in the row view, and disconnects them in unbind. The stored holder is the only state,
 * and once unbind sets it to null any later unbind throws.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class OfferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfferAdapter.MyViewHolder holder;

  public OfferAdapter$MyViewHolder_ViewBinding(OfferAdapter.MyViewHolder target, View source) {
    this.holder = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // its message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtCoins = Utils.findRequiredViewAsType(source, R.id.txt_coins, "field 'txtCoins'", TextView.class);
    target.imgIconDra = Utils.findRequiredViewAsType(source, R.id.img_iconDra, "field 'imgIconDra'", ImageView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", CardView.class);
  }

  @Override
  public void unbind() {
    OfferAdapter.MyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.holder = null;
    holder.imgIcon = null;
    holder.txtType = null;
    holder.txtCoins = null;
    holder.imgIconDra = null;
    holder.llMenu = null;
  }
}
