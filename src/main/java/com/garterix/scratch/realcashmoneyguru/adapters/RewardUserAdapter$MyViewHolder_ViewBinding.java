/*
 * Wires a ranked user row holder to eight views found by id in the row: the title, rank and coin
 * texts, a coin icon, a circular profile image, two relative layouts and a card. The constructor
 * assigns all eight fields from the source view and keeps the holder. unbind nulls every field and
 * the stored holder, and a second unbind throws because the holder is already gone.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RewardUserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RewardUserAdapter.MyViewHolder holder;

  public RewardUserAdapter$MyViewHolder_ViewBinding(RewardUserAdapter.MyViewHolder target,
      View source) {
    this.holder = target;

    // Every lookup is required: if any id is missing from the inflated layout or holds a view of a
    // different class, the constructor throws and names the field in the message.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.ivCoins = Utils.findRequiredViewAsType(source, R.id.iv_coins, "field 'ivCoins'", ImageView.class);
    target.itemCoin = Utils.findRequiredViewAsType(source, R.id.item_coin, "field 'itemCoin'", TextView.class);
    target.imgcategory = Utils.findRequiredViewAsType(source, R.id.imgcategory, "field 'imgcategory'", CircleImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.catLayout = Utils.findRequiredViewAsType(source, R.id.cat_layout, "field 'catLayout'", RelativeLayout.class);
    target.finalStatus = Utils.findRequiredViewAsType(source, R.id.final_status, "field 'finalStatus'", CardView.class);
  }

  @Override
  public void unbind() {
    RewardUserAdapter.MyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.holder = null;
    holder.itemTitle = null;
    holder.txtRank = null;
    holder.ivCoins = null;
    holder.itemCoin = null;
    holder.imgcategory = null;
    holder.imageLayout = null;
    holder.catLayout = null;
    holder.finalStatus = null;
  }
}
