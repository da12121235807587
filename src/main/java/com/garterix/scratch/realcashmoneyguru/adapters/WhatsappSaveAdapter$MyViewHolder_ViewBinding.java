/*
 * Sets the thumbnail image and card container of a WhatsappSaveAdapter.MyViewHolder from its item
 * view, and releases both references on unbind, which may run only once.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class WhatsappSaveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WhatsappSaveAdapter.MyViewHolder target;

  public WhatsappSaveAdapter$MyViewHolder_ViewBinding(WhatsappSaveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", CardView.class);
  }

  @Override
  public void unbind() {
    WhatsappSaveAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the held target before the fields makes any later unbind call hit the
    // already-cleared check.
    this.target = null;

    target.ivThumbnail = null;
    target.llMain = null;
  }
}
