/*
 * Binds the login screen's layout views to fields of a LoginActivity_sb instance and routes clicks
 * on five of them to its onViewClicked method, using ButterKnife's support classes. The
 * constructor does every lookup and listener setup up front against the given root view. It also
 * keeps its own references to the clickable views. That lets unbind later clear the activity's
 * fields and detach the listeners. unbind may run only once per binding, after which this object
 * holds nothing.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.garterix.scratch.realcashmoneyguru.R;

public class LoginActivity_sb_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private LoginActivity_sb target;

  /**
   * Untyped copies of the clickable views, kept only so unbind can remove their listeners.
   */
  private View llGoogleView;

  private View llFacebookView;

  private View txtNetworkView;

  private View llSkipView;

  private View imgSupportView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws at this point.
   * Fields assigned before the failing lookup stay set.
   */
  public LoginActivity_sb_ViewBinding(final LoginActivity_sb target, View source) {
    this.target = target;

    View view;
    target.btnFb = Utils.findRequiredViewAsType(source, R.id.btn_fb, "field 'btnFb'", LoginButton.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The view is looked up untyped and cast separately so the same instance can be stored for
    // listener removal and also assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.ll_google, "field 'llGoogle' and method 'onViewClicked'");
    target.llGoogle = Utils.castView(view, R.id.ll_google, "field 'llGoogle'", LinearLayout.class);
    llGoogleView = view;
    // All five listeners forward to the single onViewClicked, so that method must tell the views
    // apart, for example by the id of v. The debouncing base class suppresses rapid repeated
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_facebook, "field 'llFacebook' and method 'onViewClicked'");
    target.llFacebook = Utils.castView(view, R.id.ll_facebook, "field 'llFacebook'", LinearLayout.class);
    llFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", FrameLayout.class);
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
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_skip, "field 'llSkip' and method 'onViewClicked'");
    target.llSkip = Utils.castView(view, R.id.ll_skip, "field 'llSkip'", LinearLayout.class);
    llSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_support, "field 'imgSupport' and method 'onViewClicked'");
    target.imgSupport = Utils.castView(view, R.id.img_support, "field 'imgSupport'", ImageView.class);
    imgSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity_sb target = this.target;
    // Makes a second unbind call fail loudly instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFb = null;
    target.llTop = null;
    target.llGoogle = null;
    target.llFacebook = null;
    target.llBottom = null;
    target.flData = null;
    target.txtNetwork = null;
    target.llNoInternet = null;
    target.llMain = null;
    target.llSkip = null;
    target.imgSupport = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbinding.
    llGoogleView.setOnClickListener(null);
    llGoogleView = null;
    llFacebookView.setOnClickListener(null);
    llFacebookView = null;
    txtNetworkView.setOnClickListener(null);
    txtNetworkView = null;
    llSkipView.setOnClickListener(null);
    llSkipView = null;
    imgSupportView.setOnClickListener(null);
    imgSupportView = null;
  }
}
