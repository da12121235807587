/*
 * Binds views from the given source view into the fields of a PurchaseActivity_sb and routes
 * clicks on two of them to its onViewClicked method. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it, and attaches debounced click listeners to
 * the back icon and network text. unbind reverses this by nulling every field and detaching both
 * listeners, and it may run only once per binding.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class PurchaseActivity_sb_ViewBinding implements Unbinder {
  private PurchaseActivity_sb target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to target.
   */
  private View ivBackView;

  private View txtNetworkView;

  public PurchaseActivity_sb_ViewBinding(final PurchaseActivity_sb target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and Butter Knife uses it in its error if
    // the id is not found in source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDraw = Utils.findRequiredViewAsType(source, R.id.rv_draw, "field 'rvDraw'", RecyclerView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    // Same pattern as the back icon: the view is both a bound field and a click source sharing
    // onViewClicked, which can tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.txt_network, "field 'txtNetwork' and method 'onViewClicked'");
    target.txtNetwork = Utils.castView(view, R.id.txt_network, "field 'txtNetwork'", TextView.class);
    txtNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", RelativeLayout.class);
    target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseActivity_sb target = this.target;
    // A second unbind call finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.rvDraw = null;
    target.txtCoin = null;
    target.txtNetwork = null;
    target.llNoInternet = null;
    target.txtAds = null;

    // Clearing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    txtNetworkView.setOnClickListener(null);
    txtNetworkView = null;
  }
}
