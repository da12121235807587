/*
 * Binds the views of a SavedStatusActivity_sb layout to the activity's fields and connects four of
 * them to its onViewClicked handler, using Butterknife's helpers. The constructor finds each view
 * by id in source, casts it and stores it on target. The four clickable views are also kept in
 * private fields so unbind can detach their listeners. unbind nulls every bound field and listener
 * and may run only once, because the first call clears target.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class SavedStatusActivity_sb_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled; set to null by unbind, which marks this binding
     * as spent.
     */
    private SavedStatusActivity_sb target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners after target's
     * fields are gone.
     */
    private View viewTxtImages;
    private View viewTxtVideos;
    private View viewLlNoInternet;
    private View viewLlNoInternetTwo;

    public SavedStatusActivity_sb_ViewBinding(final SavedStatusActivity_sb target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.llNotfound = Utils.findRequiredViewAsType(source, R.id.ll_notfound, "field 'llNotfound'", LinearLayout.class);
        // Clickable views are fetched untyped first so the same View can be cast for the field and
        // also receive the listener.
        view = Utils.findRequiredView(source, R.id.txt_images, "field 'txtImages' and method 'onViewClicked'");
        target.txtImages = Utils.castView(view, R.id.txt_images, "field 'txtImages'", TextView.class);
        viewTxtImages = view;
        // Butterknife's debouncing listener drops a click that arrives right after one already
        // being handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onViewClicked with the clicked view, leaving
                // the activity to tell them apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_videos, "field 'txtVideos' and method 'onViewClicked'");
        target.txtVideos = Utils.castView(view, R.id.txt_videos, "field 'txtVideos'", TextView.class);
        viewTxtVideos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.txtNetwork = Utils.findRequiredViewAsType(source, R.id.txt_network, "field 'txtNetwork'", TextView.class);
        // This view is cast to RelativeLayout, so the layout must declare ll_no_internet as a
        // RelativeLayout or binding throws.
        view = Utils.findRequiredView(source, R.id.ll_no_internet, "field 'llNoInternet' and method 'onViewClicked'");
        target.llNoInternet = Utils.castView(view, R.id.ll_no_internet, "field 'llNoInternet'", RelativeLayout.class);
        viewLlNoInternet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
        target.txtNetworkTwo = Utils.findRequiredViewAsType(source, R.id.txt_network_two, "field 'txtNetworkTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_no_internet_two, "field 'llNoInternetTwo' and method 'onViewClicked'");
        target.llNoInternetTwo = Utils.castView(view, R.id.ll_no_internet_two, "field 'llNoInternetTwo'", RelativeLayout.class);
        viewLlNoInternetTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
        target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SavedStatusActivity_sb target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable for the nulling below while the field
        // already records that unbinding happened.
        this.target = null;

        target.llNotfound = null;
        target.txtImages = null;
        target.txtVideos = null;
        target.rvImages = null;
        target.rvVideos = null;
        target.txtNetwork = null;
        target.llNoInternet = null;
        target.llImage = null;
        target.txtNetworkTwo = null;
        target.llNoInternetTwo = null;
        target.llVideo = null;
        target.ivBack = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.txtAds = null;
        target.nativeBannerAdContainer = null;

        // Removing the listeners drops the anonymous listeners, which capture target, so the views
        // stop referencing the activity.
        viewTxtImages.setOnClickListener(null);
        viewTxtImages = null;
        viewTxtVideos.setOnClickListener(null);
        viewTxtVideos = null;
        viewLlNoInternet.setOnClickListener(null);
        viewLlNoInternet = null;
        viewLlNoInternetTwo.setOnClickListener(null);
        viewLlNoInternetTwo = null;
    }
}
