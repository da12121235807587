/*
 * Shows an interstitial ad when a row is tapped, then opens that row's video once the ad closes.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;

import com.pesonal.adsdk.AdManager;

class ShowAdClickListener implements View.OnClickListener {

    final CreationsAdapter adapter;
    final int position;

    ShowAdClickListener(CreationsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position captured when the listener was created is the one AdCloseListener later
        // opens.
        AdManager.getInstance(adapter.context).showInterstitial(adapter.context, new AdCloseListener(this), AdManager.ADS_TYPE);
    }
}
