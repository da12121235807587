/*
 * Sets a WhatsappSaveImgAdapter.MyViewHolder's circular image view and LinearLayout container by
 * id from the item view, and clears both on unbind.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WhatsappSaveImgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WhatsappSaveImgAdapter.MyViewHolder target;

  public WhatsappSaveImgAdapter$MyViewHolder_ViewBinding(WhatsappSaveImgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, with the quoted field name in the error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WhatsappSaveImgAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail with the already-cleared error
    // instead of running again.
    this.target = null;

    target.ivImg = null;
    target.llMain = null;
  }
}
