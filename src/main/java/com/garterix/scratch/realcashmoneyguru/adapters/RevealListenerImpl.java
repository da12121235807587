/*
 * Listens to a ScratchTextView: it ignores progress updates and, once the text is fully revealed,
 * schedules ShowResultRunnable to close the dialog and report the result.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.os.Handler;

import com.garterix.scratch.realcashmoneyguru.widgets.ScratchTextView;

class RevealListenerImpl implements ScratchTextView.RevealListener {

    final CardClickListener cardClickListener;

    RevealListenerImpl(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    @Override
    public void onRevealPercentChanged(ScratchTextView scratchTextView, float visiblePercent) {

    }

    @Override
    public void onRevealed(ScratchTextView scratchTextView) {
        if (scratchTextView.isRevealed()) {

            // The 1200 ms delay, posted on a Handler bound to the calling thread's looper, leaves
            // the revealed text on screen before the dialog closes.
            new Handler().postDelayed(new ShowResultRunnable(this), 1200);
        }
    }


}
