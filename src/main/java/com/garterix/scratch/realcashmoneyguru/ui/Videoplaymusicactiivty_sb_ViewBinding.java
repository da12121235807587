/*
 * Binds the views of Videoplaymusicactiivty_sb's layout into the target's fields and routes clicks
 * on the five share and download icons to the target's onViewClicked(View). The player, progress
 * bar, ad container, text and layout views are only looked up, never wired. References to the five
 * clickable views are held here for unbind, which must run at most once: it nulls the target's
 * fields, then removes those listeners.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garterix.scratch.realcashmoneyguru.R;

public class Videoplaymusicactiivty_sb_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
     * detected.
     */
    private Videoplaymusicactiivty_sb target;

    /**
     * Each of these five matches one wired icon and exists only so unbind can clear its listener
     * after the target fields are gone.
     */
    private View imgInstagramView;
    private View imgFacebookView;
    private View imgWhatsappView;
    private View imgShareView;
    private View imgDownloadView;

    /**
     * Every id below must exist in source with the listed type. Otherwise construction stops with
     * an IllegalStateException naming the field, before any later field is set.
     */
    public Videoplaymusicactiivty_sb_ViewBinding(final Videoplaymusicactiivty_sb target, View source) {
        this.target = target;

        View view;
        target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
        target.txtSpin = Utils.findRequiredViewAsType(source, R.id.txt_spin, "field 'txtSpin'", TextView.class);
        target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
        target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
        // Only stores the ExoPlayer PlayerView; no player is attached here.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        // Looked up untyped, cast into the field, kept for unbind, then given a forwarding
        // listener; the other four icons follow the same steps.
        view = Utils.findRequiredView(source, R.id.img_instagram, "field 'imgInstagram' and method 'onViewClicked'");
        target.imgInstagram = Utils.castView(view, R.id.img_instagram, "field 'imgInstagram'", ImageView.class);
        imgInstagramView = view;
        // The debouncing listener drops a click that comes while the previous debounced click is
        // still pending on the main thread, so a double tap on share or download makes one call.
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
        view = Utils.findRequiredView(source, R.id.img_whatsapp, "field 'imgWhatsapp' and method 'onViewClicked'");
        target.imgWhatsapp = Utils.castView(view, R.id.img_whatsapp, "field 'imgWhatsapp'", ImageView.class);
        imgWhatsappView = view;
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
        // NumberProgressBar and its llProgress container are display-only; nothing here shows or
        // hides them.
        target.downloadPro = Utils.findRequiredViewAsType(source, R.id.downloadPro, "field 'downloadPro'", NumberProgressBar.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_download, "field 'imgDownload' and method 'onViewClicked'");
        target.imgDownload = Utils.castView(view, R.id.img_download, "field 'imgDownload'", ImageView.class);
        imgDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivBack is bound but, unlike the icons above, gets no listener in this binding.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // Id limearlayout binds to the field llView.
        target.llView = Utils.findRequiredViewAsType(source, R.id.limearlayout, "field 'llView'", LinearLayout.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        // No cast is made, so viewShadow is a plain View and any view type at that id is accepted.
        target.viewShadow = Utils.findRequiredView(source, R.id.viewShadow, "field 'viewShadow'");
    }

    @Override
    public void unbind() {
        Videoplaymusicactiivty_sb target = this.target;
        // Throws on a second call, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nativeBannerAdContainer = null;
        target.txtSpin = null;
        target.txtCoin = null;
        target.txtAds = null;
        target.playerView = null;
        target.imgInstagram = null;
        target.imgFacebook = null;
        target.imgWhatsapp = null;
        target.imgShare = null;
        target.downloadPro = null;
        target.llProgress = null;
        target.imgDownload = null;
        target.ivBack = null;
        target.txtTitle = null;
        target.llView = null;
        target.video = null;
        target.root = null;
        target.viewShadow = null;

        // Removing each listener releases the anonymous class that holds the target, so the kept
        // views no longer reach the activity.
        imgInstagramView.setOnClickListener(null);
        imgInstagramView = null;
        imgFacebookView.setOnClickListener(null);
        imgFacebookView = null;
        imgWhatsappView.setOnClickListener(null);
        imgWhatsappView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        imgDownloadView.setOnClickListener(null);
        imgDownloadView = null;
    }
}
