/*
 * Closes the scratch dialog when its cancel icon is tapped, reaching the dialog through the owning
 * CardClickListener's adapter and dismissing it only if it exists and is showing.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final CardClickListener cardClickListener;

    DismissClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    @Override
    public void onClick(View view) {
        if (cardClickListener.scratchAdapter.dialog != null && cardClickListener.scratchAdapter.dialog.isShowing()) {
            cardClickListener.scratchAdapter.dialog.dismiss();
        }
    }
}
