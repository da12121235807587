package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;

class ScratchAdapter$CardClickListener$DismissClickListener implements View.OnClickListener {

    final ScratchAdapter$CardClickListener cardClickListener;

    ScratchAdapter$CardClickListener$DismissClickListener(ScratchAdapter$CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    @Override
    public void onClick(View view) {
        if (cardClickListener.scratchAdapter.dialog != null && cardClickListener.scratchAdapter.dialog.isShowing()) {
            cardClickListener.scratchAdapter.dialog.dismiss();
        }
    }
}
