/*
 * Runs after a card is fully revealed: it closes the shared scratch dialog, then reports the
 * outcome through the adapter's RewardCallback, or reports nothing when userDetails is null.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

class ShowResultRunnable implements Runnable {

    final RevealListenerImpl revealListener;

    ShowResultRunnable(RevealListenerImpl revealListener) {
        this.revealListener = revealListener;
    }

    @Override
    public void run() {
        if (revealListener.cardClickListener.scratchAdapter.dialog != null
                && revealListener.cardClickListener.scratchAdapter.dialog.isShowing()) {
            revealListener.cardClickListener.scratchAdapter.dialog.dismiss();
        }


        // A card only pays out while the first configured reward amount is positive
        if (AppConstants.userDetails != null) {
            // The amount is stored as a string and parsed here, so a non-numeric value throws
            // NumberFormatException, and an empty rewards list makes get(0) throw.
            if (Integer.parseInt(AppConstants.userDetails.rewards.get(0).amount) > 0) {
                // A zero item reward is still paid as 1: a reward of 0 calls onReward(1), while a
                // reward of 5 calls onReward(5).
                if (revealListener.cardClickListener.item.reward != 0)
                    revealListener.cardClickListener.scratchAdapter.callback.onReward(revealListener.cardClickListener.item.reward);
                else
                    revealListener.cardClickListener.scratchAdapter.callback.onReward(1);
            } else {
                revealListener.cardClickListener.scratchAdapter.callback.onClose();
            }
        }
    }
}
