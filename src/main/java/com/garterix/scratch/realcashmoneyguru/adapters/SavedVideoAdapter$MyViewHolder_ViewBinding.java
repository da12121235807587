/*
 * Wires the row views of a SavedVideoAdapter holder. On construction it looks up the thumbnail,
 * the delete icon and the card by id, and throws if any of them is missing or has the wrong type.
 * Unbind clears all three fields and drops the target, so each binding can be cleared once.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class SavedVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private SavedVideoAdapter.MyViewHolder target;

    public SavedVideoAdapter$MyViewHolder_ViewBinding(SavedVideoAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", CardView.class);
    }

    @Override
    public void unbind() {
        SavedVideoAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumbnail = null;
        target.imgDelete = null;
        target.llMain = null;
    }
}
