/*
 * Binds a FreeSpinActivity to its layout by looking up each required view by id, type-checking it
 * and storing it in the activity's field. The left image and the more-spin frame get debounced
 * click listeners, and both forward to the activity's onViewClicked. Lookups or casts that fail
 * throw during construction. unbind then nulls every bound field and detaches both listeners, and
 * a second unbind throws.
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

public class FreeSpinActivity_ViewBinding implements Unbinder {
  private FreeSpinActivity target;

  /**
   * Kept apart from the target's fields so unbind can detach these listeners after it has nulled
   * those fields.
   */
  private View imgLeftView;

  private View llMoreSpinView;

  public FreeSpinActivity_ViewBinding(final FreeSpinActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if R.id.img_left is absent, so binding fails at once instead of
    // leaving imgLeft null.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.txtSpin = Utils.findRequiredViewAsType(source, R.id.txt_spin, "field 'txtSpin'", TextView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    // The cast check requires the view at R.id.wheel to be a SpinningWheelView, so the activity
    // can call wheel methods directly.
    target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", SpinningWheelView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", TextView.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", FrameLayout.class);
    // As with the left image, a debounced listener forwards here, and onViewClicked tells the two
    // sources apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_moreSpin, "field 'llMoreSpin' and method 'onViewClicked'");
    target.llMoreSpin = Utils.castView(view, R.id.ll_moreSpin, "field 'llMoreSpin'", FrameLayout.class);
    llMoreSpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtPlease = Utils.findRequiredViewAsType(source, R.id.txt_please, "field 'txtPlease'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing fields means any later unbind call fails the check above
    // instead of repeating the work.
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

    // Detaching listeners releases the anonymous classes' reference to the activity held by these
    // views.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llMoreSpinView.setOnClickListener(null);
    llMoreSpinView = null;
  }
}
