/*
 * Wires the row views of a SaveImageAdapter holder from its inflated layout and clears them again.
 * The constructor looks up the thumbnail ImageView and the CardView by id and throws if either is
 * missing or of the wrong type. Unbind nulls both fields and the stored target.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class SaveImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SaveImageAdapter.MyViewHolder target;

    public SaveImageAdapter$MyViewHolder_ViewBinding(SaveImageAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", CardView.class);
    }

    @Override
    public void unbind() {
        SaveImageAdapter.MyViewHolder target = this.target;
        // Target is nulled after the first unbind, so a second call lands here and throws instead
        // of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivThumbnail = null;
        target.llMain = null;
    }
}
