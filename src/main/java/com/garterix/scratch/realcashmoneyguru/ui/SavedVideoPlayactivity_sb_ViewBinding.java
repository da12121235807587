/*
 * Binds the saved-video screen's views to fields of a SavedVideoPlayactivity_sb and routes taps on
 * its five icons to that activity's onViewClicked(View). The constructor looks up each view by id
 * in source and casts it to the field's type. It also keeps the clickable views so that unbind can
 * later detach their listeners. Calls must go construct once, then unbind once: unbind clears
 * every field it set, drops the listeners and refuses a second call.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.garterix.scratch.realcashmoneyguru.R;

public class SavedVideoPlayactivity_sb_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private SavedVideoPlayactivity_sb target;

    /**
     * Clickable views are held apart from the typed fields because unbind nulls those fields
     * before it detaches the listeners from these.
     */
    private View imgDownloadView;
    private View imgWhatsappView;
    private View imgFacebookView;
    private View imgInstagramView;
    private View imgShareView;

    public SavedVideoPlayactivity_sb_ViewBinding(SavedVideoPlayactivity_sb target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting this description if source has
        // no view with the id, so a layout lacking img_download fails here rather than later
        // through a null field.
        view = Utils.findRequiredView(source, R.id.img_download, "field 'imgDownload' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, again quoting the description.
        target.imgDownload = Utils.castView(view, R.id.img_download, "field 'imgDownload'", ImageView.class);
        imgDownloadView = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the re-enable task it posts to the view has run, so a quick double tap reaches the
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five icons share one handler, which is passed the tapped view so it can tell
                // the icons apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_whatsapp, "field 'imgWhatsapp' and method 'onViewClicked'");
        target.imgWhatsapp = Utils.castView(view, R.id.img_whatsapp, "field 'imgWhatsapp'", ImageView.class);
        imgWhatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_facebook, "field 'imgFacebook' and method 'onViewClicked'");
        target.imgFacebook = Utils.castView(view, R.id.img_facebook, "field 'imgFacebook'", ImageView.class);
        imgFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_instagram, "field 'imgInstagram' and method 'onViewClicked'");
        target.imgInstagram = Utils.castView(view, R.id.img_instagram, "field 'imgInstagram'", ImageView.class);
        imgInstagramView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here on have no click handling, so each is fetched and cast in one step
        // and not kept for unbind.
        target.downloadPro = Utils.findRequiredViewAsType(source, R.id.download_pro, "field 'downloadPro'", NumberProgressBar.class);
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
        target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SavedVideoPlayactivity_sb target = this.target;
        // unbind runs at most once: the target reference is cleared before anything else, so a
        // repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views.
        target.imgDownload = null;
        target.imgWhatsapp = null;
        target.imgFacebook = null;
        target.imgInstagram = null;
        target.imgShare = null;
        target.downloadPro = null;
        target.llView = null;
        target.txtAds = null;
        target.nativeBannerAdContainer = null;

        // Removing each listener breaks the link the view holds to the activity through the
        // listener's captured target.
        imgDownloadView.setOnClickListener(null);
        imgDownloadView = null;
        imgWhatsappView.setOnClickListener(null);
        imgWhatsappView = null;
        imgFacebookView.setOnClickListener(null);
        imgFacebookView = null;
        imgInstagramView.setOnClickListener(null);
        imgInstagramView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
    }
}
