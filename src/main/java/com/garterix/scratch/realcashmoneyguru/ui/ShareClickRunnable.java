/*
 * Runnable that asks AdManager to show an interstitial for the activity, with a ShareAdCallback
 * that runs the share click on view v once the ad closes.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;

import com.pesonal.adsdk.AdManager;

class ShareClickRunnable implements Runnable {

    final SavedVideoPlayactivity_sb activity;
    final View v;

    ShareClickRunnable(SavedVideoPlayactivity_sb activity, View v) {
        this.activity = activity;
        this.v = v;
    }

    @Override
    public void run() {
        AdManager.getInstance(activity).showInterstitial(
                activity,
                new ShareAdCallback(this),
                AdManager.ADS_TYPE
        );
    }
}
