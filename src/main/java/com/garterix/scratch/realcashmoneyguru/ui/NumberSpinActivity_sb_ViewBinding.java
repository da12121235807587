/*
 * Wires views of a NumberSpinActivity_sb layout into that activity's fields and sends clicks on
 * the left image to its onViewClicked handler. The constructor finds each view by id under the
 * source view and keeps the left image so its listener can be removed later. unbind must then be
 * called once: it nulls the activity's view fields and detaches the listener, and a second call
 * throws.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.garterix.scratch.realcashmoneyguru.R;

public class NumberSpinActivity_sb_ViewBinding implements Unbinder {
  private NumberSpinActivity_sb target;

  private View viewImgLeft;

  public NumberSpinActivity_sb_ViewBinding(final NumberSpinActivity_sb target, View source) {
    this.target = target;

    View view;
    // Throws if img_left is absent; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    // Kept here because unbind needs it to detach the listener after the target reference is
    // already cleared.
    viewImgLeft = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup throws if the id is missing or the view is not the given class, so the layout
    // must contain every one of these views.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.txtSpin = Utils.findRequiredViewAsType(source, R.id.txt_spin, "field 'txtSpin'", TextView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    target.txtSeleNumber = Utils.findRequiredViewAsType(source, R.id.txt_seleNumber, "field 'txtSeleNumber'", TextView.class);
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", SpinningWheelView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", TextView.class);
    target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", FrameLayout.class);
    target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtPlease = Utils.findRequiredViewAsType(source, R.id.txt_please, "field 'txtPlease'", TextView.class);
  }

  @Override
  public void unbind() {
    NumberSpinActivity_sb target = this.target;
    // A null target means unbind already ran, so repeated calls fail loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be reclaimed even if the activity object outlives its
    // layout.
    target.imgLeft = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtSpin = null;
    target.txtCoin = null;
    target.txtSeleNumber = null;
    target.wheel = null;
    target.btnPlay = null;
    target.nativeBannerAdContainer = null;
    target.flMain = null;
    target.llPlay = null;
    target.txtAds = null;
    target.txtNumber = null;
    target.txtPlease = null;

    // The anonymous listener captures the activity, so it must be detached or the view keeps the
    // activity reachable.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
