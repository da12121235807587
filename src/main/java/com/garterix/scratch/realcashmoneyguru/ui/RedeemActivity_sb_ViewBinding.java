/*
 * Wires the views of a redeem screen into fields of a RedeemActivity_sb instance and routes their
 * clicks to its onViewClicked handlers. The constructor looks up each required view by resource id
 * inside the given source view, casts it to the expected widget type and stores it on the target.
 * Six of those views also get a debouncing click listener. unbind reverses this by nulling the
 * target's fields and detaching the listeners, and it can succeed only once per binding object,
 * after the constructor.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

/**
 * Holds the target between construction and unbind; a null target marks the binding as already
 * cleared.
 */
public class RedeemActivity_sb_ViewBinding implements Unbinder {
  private RedeemActivity_sb target;

  /**
   * Each of these keeps the clickable view itself, apart from the target field, so unbind can
   * still remove its listener after the target's fields are nulled.
   */
  private View supportView;

  private View llOneView;

  private View llTwoView;

  private View llThreeView;

  private View sendRequestView;

  private View llTermsView;

  public RedeemActivity_sb_ViewBinding(final RedeemActivity_sb target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception quoting this description when the id is absent
    // from source or the view has another type, so the layout and these fields must stay in step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_support, "field 'ivSupport' and method 'onViewClicked'");
    target.ivSupport = Utils.castView(view, R.id.iv_support, "field 'ivSupport'", ImageView.class);
    supportView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets the single handler receive which of support, the three
        // options or terms was tapped.
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtCurruntCoin = Utils.findRequiredViewAsType(source, R.id.txt_currunt_coin, "field 'txtCurruntCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onViewClicked'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_sendRequest, "field 'cvSendRequest' and method 'onViewClicked'");
    target.cvSendRequest = Utils.castView(view, R.id.cv_sendRequest, "field 'cvSendRequest'", CardView.class);
    sendRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other listeners, the send-request card calls the no-argument overload, so
        // that handler is not told which view fired.
        target.onViewClicked();
      }
    });
    target.txtRs = Utils.findRequiredViewAsType(source, R.id.txt_rs, "field 'txtRs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_terms, "field 'llTerms' and method 'onViewClicked'");
    target.llTerms = Utils.castView(view, R.id.ll_terms, "field 'llTerms'", LinearLayout.class);
    llTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RedeemActivity_sb target = this.target;
    // A second call to unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the teardown means a failure further down still leaves
    // the binding marked as unbound.
    this.target = null;

    target.ivBack = null;
    target.txtTitle = null;
    target.ivSupport = null;
    target.toolbar = null;
    target.txtCurruntCoin = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.etMobile = null;
    target.cvSendRequest = null;
    target.txtRs = null;
    target.llTerms = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // target activity.
    supportView.setOnClickListener(null);
    supportView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    sendRequestView.setOnClickListener(null);
    sendRequestView = null;
    llTermsView.setOnClickListener(null);
    llTermsView = null;
  }
}
