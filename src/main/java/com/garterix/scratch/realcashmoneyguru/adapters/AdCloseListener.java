/*
 * Opens a creation's video only after the interstitial ad is dismissed, using the row position
 * captured by the click listener.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import com.pesonal.adsdk.AdManager;

class AdCloseListener implements AdManager.AdCloseListener {

    final ShowAdClickListener showClick;

    AdCloseListener(ShowAdClickListener showClick) {
        this.showClick = showClick;
    }

    @Override
    public void onAdClosed() {
        showClick.adapter.openVideo(showClick.position);
    }
}
