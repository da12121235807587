/*
 * Binds views from a layout root to fields of a GiftCardActivity_sb instance and routes clicks on
 * img_left to its onViewClicked method. The constructor fills every field, and unbind later nulls
 * them and detaches the click listener. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class GiftCardActivity_sb_ViewBinding implements Unbinder {
    private GiftCardActivity_sb target;

    /**
     * Kept only so unbind can remove the click listener from the img_left view.
     */
    private View sourceView;

    public GiftCardActivity_sb_ViewBinding(GiftCardActivity_sb target, View source) {
        this.target = target;

        View view;
        // Throws if img_left is absent from source; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        sourceView = view;
        // The anonymous listener captures target, so the activity stays reachable until unbind
        // clears this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // Each lookup throws if the id is missing from source or the view is not the requested
        // class.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.txtSpin = Utils.findRequiredViewAsType(source, R.id.txt_spin, "field 'txtSpin'", TextView.class);
        target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
        target.rvScratch = Utils.findRequiredViewAsType(source, R.id.rv_scratch, "field 'rvScratch'", RecyclerView.class);
        target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
        target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
        target.txtPlease = Utils.findRequiredViewAsType(source, R.id.txt_please, "field 'txtPlease'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftCardActivity_sb target = this.target;
        // A null target means unbind already ran, so the binding refuses to clear itself twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.txtTitle = null;
        target.imgRight = null;
        target.txtSpin = null;
        target.txtCoin = null;
        target.rvScratch = null;
        target.nativeBannerAdContainer = null;
        target.txtAds = null;
        target.txtNumber = null;
        target.txtPlease = null;

        // Clearing the listener releases its captured reference to the activity.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
