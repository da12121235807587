/*
 * Handles a tap on a scratch card. If the host activity reports scratching locked, it does
 * nothing. Otherwise it turns off clicks on the list and then either shows a notice dialog, when
 * BroadcastServiceThree is running, or builds a non-cancelable scratch dialog whose hidden text
 * holds the item's reward. The dialog is stored in the adapter's shared dialog field so that
 * DismissClickListener and ShowResultRunnable can close it, reaching it through this listener. On
 * full reveal, control passes to RevealListenerImpl, then to ShowResultRunnable, which reports the
 * outcome to the adapter's callback.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.ScratchItem;
import com.garterix.scratch.realcashmoneyguru.services.BroadcastServiceThree;
import com.garterix.scratch.realcashmoneyguru.ui.GiftCardActivity_sb;
import com.garterix.scratch.realcashmoneyguru.widgets.ScratchTextView;

/**
 * ScratchAdapter makes one instance on each bind, pairing the adapter with that row's item; the
 * helper listeners read both fields through it.
 */
class CardClickListener implements View.OnClickListener {

        final ScratchAdapter scratchAdapter;

        final ScratchItem item;

        CardClickListener(ScratchAdapter scratchAdapter,ScratchItem item) {
            this.scratchAdapter = scratchAdapter;
            this.item = item;
        }

        @Override
        public void onClick(View v) {

            // The cast requires the adapter's context to be a GiftCardActivity_sb; any other
            // context throws ClassCastException on the first tap.
            if (((GiftCardActivity_sb) scratchAdapter.context).isScratchLocked()) {
                return;
            }
            // Clicks on the list are turned off before the service check, so this happens on both
            // the notice path and the scratch path.
            scratchAdapter.recyclerView.setClickable(false);
            if (((GiftCardActivity_sb) scratchAdapter.context).isServiceRunning(BroadcastServiceThree.class)) {
                scratchAdapter.showNotifyDialog(scratchAdapter.context);
                return;
            }

            // Each tap replaces the adapter's shared dialog reference, so the dismiss and result
            // handlers act on whichever dialog the field holds when they run.
            scratchAdapter.dialog = new Dialog(scratchAdapter.context);
            scratchAdapter.dialog.setCancelable(false);
            LayoutInflater inflater = LayoutInflater.from(scratchAdapter.context);
            View view = inflater.inflate(R.layout.dailog_scratch, null);

            scratchAdapter.dialog.setContentView(view);

            if (scratchAdapter.dialog.getWindow() != null)
                scratchAdapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final ScratchTextView scratchText = view.findViewById(R.id.scratchTextTwo);


            final ImageView img_cancel = view.findViewById(R.id.img_cancel);
            // A zero reward shows the R.string.ohh text in place of a count; a reward of 5 with
            // label L shows "5 Tokens", then L on a second line.
            if (item.reward == 0) {
                scratchText.setText(scratchAdapter.context.getString(R.string.ohh) + "\n" + item.label);
            } else {
                scratchText.setText(item.reward + " Tokens" + "\n" + item.label);
            }

            img_cancel.setOnClickListener(new DismissClickListener(this));
            scratchText.setRevealListener(new RevealListenerImpl(this));
            if (scratchAdapter.dialog != null && !scratchAdapter.dialog.isShowing()) {
                scratchAdapter.dialog.show();
            }


        }
    }
