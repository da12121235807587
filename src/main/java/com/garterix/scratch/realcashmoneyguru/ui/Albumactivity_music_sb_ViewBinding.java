/*
 * Wires the views of an album screen layout into fields of an Albumactivity_music_sb instance, and
 * later clears them, as ButterKnife's Unbinder. The constructor looks up each view by resource id
 * inside the given root view and stores it on the target. unbind nulls the same nine fields. A
 * binding can be unbound only once, because unbind drops its own target reference.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.garterix.scratch.realcashmoneyguru.R;

public class Albumactivity_music_sb_ViewBinding implements Unbinder {
  private Albumactivity_music_sb target;

  /**
   * Every lookup is required, so the layout under source must contain all nine ids with matching
   * view types; the quoted text names the field in the failure message.
   */
  public Albumactivity_music_sb_ViewBinding(Albumactivity_music_sb target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
    target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rvMycreation = Utils.findRequiredViewAsType(source, R.id.rv_mycreation, "field 'rvMycreation'", AnimatedRecyclerView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Albumactivity_music_sb target = this.target;
    // A second unbind call finds target already null and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.txtAds = null;
    target.nativeBannerAdContainer = null;
    target.flContainer = null;
    target.rvMycreation = null;
    target.rlData = null;
    target.rlNodata = null;
  }
}
