package com.garterix.scratch.realcashmoneyguru.ui;

import com.pesonal.adsdk.AdManager;

class ShareAdCallback implements AdManager.AdCallback {

    final ShareClickRunnable runnable;

    ShareAdCallback(ShareClickRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onComplete() {
        runnable.activity.onShareOptionClicked(runnable.v);
    }
}
