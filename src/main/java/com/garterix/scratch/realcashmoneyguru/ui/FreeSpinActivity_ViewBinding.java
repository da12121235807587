package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.garterix.scratch.realcashmoneyguru.R;

public class FreeSpinActivity_ViewBinding implements Unbinder {
  private FreeSpinActivity target;

  private View imgLeftView;

  private View llMoreSpinView;

  public FreeSpinActivity_ViewBinding(final FreeSpinActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = c_2.a(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = c_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgRight = c_2.c(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.txtSpin = c_2.c(source, R.id.txt_spin, "field 'txtSpin'", TextView.class);
    target.txtCoin = c_2.c(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    target.wheel = c_2.c(source, R.id.wheel, "field 'wheel'", SpinningWheelView.class);
    target.btnPlay = c_2.c(source, R.id.btn_play, "field 'btnPlay'", TextView.class);
    target.llPlay = c_2.c(source, R.id.ll_play, "field 'llPlay'", FrameLayout.class);
    view = c_2.b(source, R.id.ll_moreSpin, "field 'llMoreSpin' and method 'onViewClicked'");
    target.llMoreSpin = c_2.a(view, R.id.ll_moreSpin, "field 'llMoreSpin'", FrameLayout.class);
    llMoreSpinView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.nativeBannerAdContainer = c_2.c(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    target.flMain = c_2.c(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.txtAds = c_2.c(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
    target.txtNumber = c_2.c(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtPlease = c_2.c(source, R.id.txt_please, "field 'txtPlease'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeSpinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtSpin = null;
    target.txtCoin = null;
    target.wheel = null;
    target.btnPlay = null;
    target.llPlay = null;
    target.llMoreSpin = null;
    target.nativeBannerAdContainer = null;
    target.flMain = null;
    target.txtAds = null;
    target.txtNumber = null;
    target.txtPlease = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llMoreSpinView.setOnClickListener(null);
    llMoreSpinView = null;
  }
}
