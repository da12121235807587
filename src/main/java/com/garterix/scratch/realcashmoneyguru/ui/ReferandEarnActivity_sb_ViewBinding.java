/*
 * Connects the views of a ReferandEarnActivity_sb screen to that activity's fields and sends their
 * clicks to it. The constructor looks up each required view by id in source and stores it in the
 * matching field of target. The img_left and ll_invite views both get click listeners that call
 * onViewClicked. unbind undoes all of this, and it works only once.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class ReferandEarnActivity_sb_ViewBinding implements Unbinder {
  /**
   * A null value here means the bindings are already cleared.
   */
  private ReferandEarnActivity_sb target;

  /**
   * This view is kept apart from target.imgLeft so that unbind can still remove its listener after
   * the target's field is nulled.
   */
  private View viewImgLeft;

  private View viewLlInvite;

  public ReferandEarnActivity_sb_ViewBinding(final ReferandEarnActivity_sb target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws, and this description string names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    // The debouncing listener drops quick repeat clicks, so onViewClicked runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.txtRefCode = Utils.findRequiredViewAsType(source, R.id.txt_refCode, "field 'txtRefCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    viewLlInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferandEarnActivity_sb target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.txtTitle = null;
    target.imgRight = null;
    target.txtRefCode = null;
    target.llInvite = null;
    target.txtAds = null;

    // The listeners are cleared through the saved views so that they no longer hold a reference to
    // the activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewLlInvite.setOnClickListener(null);
    viewLlInvite = null;
  }
}
