package com.garterix.scratch.realcashmoneyguru;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;

// Helpers of the money and records tests: a dashboard tile opened as the user taps it, and a list row.
public abstract class DashboardHost extends AppHost {

    // Taps the tile; the menu opens its screen (or dialog) after an 800 ms delay and an interstitial.
    protected void tapTile(MainActivity_sb main, int position) {
        clickItem(main.findViewById(R.id.rv_menu), position);
        idleFor(800);
    }

    protected View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
