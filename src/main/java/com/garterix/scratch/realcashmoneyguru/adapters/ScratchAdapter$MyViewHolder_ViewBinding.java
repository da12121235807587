/*
 * Fills the cardView field of a ScratchAdapter holder from the row layout by id, and throws if
 * that view is absent. Unbind nulls the field and the stored target, so calling it again throws
 * IllegalStateException.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class ScratchAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ScratchAdapter.MyViewHolder target;

    public ScratchAdapter$MyViewHolder_ViewBinding(ScratchAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        ScratchAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
    }
}
