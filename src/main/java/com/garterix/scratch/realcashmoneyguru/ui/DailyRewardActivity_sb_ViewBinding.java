/*
 * Connects a DailyRewardActivity_sb instance to the views of its inflated layout. The constructor
 * looks up each required view under the source view by id and stores it in the matching field of
 * the target. It also attaches debounced click listeners to the back icon, claim text and network
 * text, and all three forward to the target's one onViewClicked method. unbind reverses this by
 * clearing the target's view fields and detaching those listeners, and it may run only once per
 * binding.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class DailyRewardActivity_sb_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which also marks the
   * bindings as released.
   */
  private DailyRewardActivity_sb target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View ivBackView;

  private View txtNetworkView;

  private View txtClaimView;

  public DailyRewardActivity_sb_ViewBinding(final DailyRewardActivity_sb target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the layout has
    // no view with this id, so a layout change fails at bind time rather than as a later null
    // access.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares another
    // type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread's next post, so a double
    // tap calls onViewClicked once; onViewClicked must branch on v's id because three views share
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtSpin = Utils.findRequiredViewAsType(source, R.id.txt_spin, "field 'txtSpin'", TextView.class);
    target.txtScratchcard = Utils.findRequiredViewAsType(source, R.id.txt_scratchcard, "field 'txtScratchcard'", TextView.class);
    target.txtVideoearn = Utils.findRequiredViewAsType(source, R.id.txt_videoearn, "field 'txtVideoearn'", TextView.class);
    target.txtPlay = Utils.findRequiredViewAsType(source, R.id.txt_play, "field 'txtPlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_claim, "field 'txtClaim' and method 'onViewClicked'");
    target.txtClaim = Utils.castView(view, R.id.txt_claim, "field 'txtClaim'", TextView.class);
    txtClaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_network, "field 'txtNetwork' and method 'onViewClicked'");
    target.txtNetwork = Utils.castView(view, R.id.txt_network, "field 'txtNetwork'", TextView.class);
    txtNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", RelativeLayout.class);
    target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind call hit the null check
    // and throw.
    DailyRewardActivity_sb target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.txtTitle = null;
    target.ivInfo = null;
    target.toolbar = null;
    target.txtSpin = null;
    target.txtScratchcard = null;
    target.txtVideoearn = null;
    target.txtPlay = null;
    target.txtClaim = null;
    target.nativeBannerAdContainer = null;
    target.llData = null;
    target.txtNetwork = null;
    target.llNoInternet = null;
    target.txtAds = null;

    // Removing the listener drops the anonymous class's hold on the target activity, so a view
    // that outlives the activity does not keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtClaimView.setOnClickListener(null);
    txtClaimView = null;
    txtNetworkView.setOnClickListener(null);
    txtNetworkView = null;
  }
}
