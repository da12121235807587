package com.garterix.scratch.realcashmoneyguru.adapters;

import android.os.Handler;

import com.garterix.scratch.realcashmoneyguru.widgets.ScratchTextView;

class ScratchAdapter$CardClickListener$RevealListenerImpl implements ScratchTextView.RevealListener {

    final ScratchAdapter$CardClickListener cardClickListener;

    ScratchAdapter$CardClickListener$RevealListenerImpl(ScratchAdapter$CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    @Override
    public void onRevealPercentChanged(ScratchTextView scratchTextView, float visiblePercent) {

    }

    @Override
    public void onRevealed(ScratchTextView scratchTextView) {
        if (scratchTextView.isRevealed()) {

            new Handler().postDelayed(new ScratchAdapter$CardClickListener$RevealListenerImpl$ShowResultRunnable(this), 1200);
        }
    }


}
