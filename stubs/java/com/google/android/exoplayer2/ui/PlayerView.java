// Stand-in for ExoPlayer 2's ui.PlayerView: an empty FrameLayout; the stand-in player has no picture or controls to show.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Ignored here; the real view shows or hides its controls.
     */
    public void setUseController(boolean useController) {
    }
}
