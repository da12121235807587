/*
 * Binds an AppEarnActivity_sb's header, coin text, app list and ad views from its layout, and
 * sends taps on the left image to the activity's onViewClicked. The constructor keeps the tapped
 * view in imgLeftView so that unbind can detach its listener after nulling the target fields.
 * unbind works once and throws if called again.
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

public class AppEarnActivity_sb_ViewBinding implements Unbinder {
  private AppEarnActivity_sb target;

  /**
   * Held apart from target.imgLeft because unbind clears the target reference first but still
   * needs this view to remove its click listener.
   */
  private View imgLeftView;

  public AppEarnActivity_sb_ViewBinding(final AppEarnActivity_sb target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View before the cast so the same lookup serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    target.rvApps = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'rvApps'", RecyclerView.class);
    target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
  }

  @Override
  public void unbind() {
    AppEarnActivity_sb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.txtTitle = null;
    target.txtCoin = null;
    target.rvApps = null;
    target.nativeBannerAdContainer = null;
    target.txtAds = null;

    // Detaching the listener stops the view from keeping the anonymous listener, which captures
    // target.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
