/*
 * Ad-close listener that, when the interstitial closes, runs the share click held by its
 * ShareClickRunnable on that runnable's activity.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import com.pesonal.adsdk.AdManager;

class ShareAdCallback implements AdManager.AdCloseListener {

    final ShareClickRunnable runnable;

    ShareAdCallback(ShareClickRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAdClosed() {
        runnable.activity.onShareOptionClicked(runnable.v);
    }
}
