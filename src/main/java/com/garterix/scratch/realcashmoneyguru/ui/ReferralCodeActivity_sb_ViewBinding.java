/*
 * Connects the annotated fields and click handlers of ReferralCodeActivity_sb to the views of an
 * inflated layout, and undoes that on unbind. The constructor looks up each required id in source,
 * casts the view to the field's type and assigns it on the target. The cancel image calls the
 * no-argument onViewClicked, while submit and skip both call onViewClicked(View), which switches
 * on the id. It keeps the three clickable views so that unbind can detach their listeners after
 * clearing the target's fields.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class ReferralCodeActivity_sb_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReferralCodeActivity_sb target;

  private View viewImgCancel;

  private View viewTxtSubmit;

  private View viewTxtSkip;

  public ReferralCodeActivity_sb_ViewBinding(final ReferralCodeActivity_sb target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so a
    // renamed id fails at bind time instead of showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
    target.imgCancel = Utils.castView(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    viewImgCancel = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // limits double navigation from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.etRefCode = Utils.findRequiredViewAsType(source, R.id.et_etRefCode, "field 'etRefCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    viewTxtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txtSkip' and method 'onViewClicked'");
    target.txtSkip = Utils.castView(view, R.id.txt_skip, "field 'txtSkip'", TextView.class);
    viewTxtSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llBottomTwo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_two, "field 'llBottomTwo'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.nativeBannerAdContainer =
        Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferralCodeActivity_sb target = this.target;
    // A second call to unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancel = null;
    target.etRefCode = null;
    target.txtSubmit = null;
    target.txtSkip = null;
    target.llBottomTwo = null;
    target.llBottom = null;
    target.nativeBannerAdContainer = null;
    target.llMain = null;
    target.txtAds = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listener classes.
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;
    viewTxtSkip.setOnClickListener(null);
    viewTxtSkip = null;
  }
}
