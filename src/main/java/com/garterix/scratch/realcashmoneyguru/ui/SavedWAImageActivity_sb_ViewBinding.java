/*
 * Binds the saved-image viewer's pager, close icon, ad label and ad container to fields of a
 * SavedWAImageActivity_sb and sends taps on the close icon to its onViewClicked. unbind clears
 * those fields and the close listener, and throws if it is called twice.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class SavedWAImageActivity_sb_ViewBinding implements Unbinder {
    private SavedWAImageActivity_sb target;

    /**
     * Kept only so that unbind can remove the click listener after the typed field is nulled.
     */
    private View ivCloseView;

    public SavedWAImageActivity_sb_ViewBinding(final SavedWAImageActivity_sb target, View source) {
        this.target = target;

        View view;
        // Throws if vp_slider is absent or is not a ViewPager, so a mismatched layout fails at
        // bind time.
        target.vpSlider = Utils.findRequiredViewAsType(source, R.id.vp_slider, "field 'vpSlider'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no view because the close icon is the only clickable view
                // bound here.
                target.onViewClicked();
            }
        });
        target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
        target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SavedWAImageActivity_sb target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpSlider = null;
        target.ivClose = null;
        target.txtAds = null;
        target.nativeBannerAdContainer = null;

        // Detaching the listener releases the captured target that the close icon holds.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
