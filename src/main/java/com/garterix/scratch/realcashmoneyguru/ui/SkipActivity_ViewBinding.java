/*
 * Connects SkipActivity's layout to the activity. The constructor looks up each view by id and
 * stores it in the matching field of the target. Clickable views also get a listener that forwards
 * to the target's single onViewClicked(View), and they are kept here so unbind can later detach
 * those listeners. Construct once the target's layout is in place, and call unbind once: it nulls
 * every bound field and listener, and a second call throws. A missing id or wrong view type stops
 * construction with an IllegalStateException naming the field.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.garterix.scratch.realcashmoneyguru.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SkipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private SkipActivity target;

  /**
   * Clickable views are held apart from the target's fields so their listeners can still be
   * removed after unbind has cleared those fields.
   */
  private View imgLeftView;

  private View llDashboardView;

  private View llHelpView;

  private View llLeaderboardView;

  private View txtDailyRewardView;

  private View llDownloadView;

  private View llSavedView;

  private View llRatesView;

  private View llShareView;

  private View llLanguageView;

  private View llSettingView;

  private View llLogoutView;

  private View imgSupportView;

  private View txtNetworkView;

  /**
   * Expects source to be a root holding every id below. The local view is reused for each
   * clickable view: it is first found untyped, then cast into the field.
   */
  public SkipActivity_ViewBinding(final SkipActivity target, View source) {
    this.target = target;

    View view;
    // The string argument only feeds the error message, used when the id is missing or the view
    // isn't a DrawerLayout.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    // Found untyped first, so one reference can be cast into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable step posted by
    // the previous debounced click has run. That flag is shared by all such listeners, so two menu
    // items tapped at once fire only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view passes itself to the same method, so any per-item behavior has to
        // come from inspecting v.
        target.onViewClicked(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCoin = Utils.findRequiredViewAsType(source, R.id.txt_coin, "field 'txtCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dashboard, "field 'llDashboard' and method 'onViewClicked'");
    target.llDashboard = Utils.castView(view, R.id.ll_dashboard, "field 'llDashboard'", LinearLayout.class);
    llDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leaderboard, "field 'llLeaderboard' and method 'onViewClicked'");
    target.llLeaderboard = Utils.castView(view, R.id.ll_leaderboard, "field 'llLeaderboard'", LinearLayout.class);
    llLeaderboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dailyReward, "field 'txtDailyReward' and method 'onViewClicked'");
    target.txtDailyReward = Utils.castView(view, R.id.txt_dailyReward, "field 'txtDailyReward'", TextView.class);
    txtDailyRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txtSpin and llData are display-only: bound by type, with no listener and no kept view.
    target.txtSpin = Utils.findRequiredViewAsType(source, R.id.txt_spin, "field 'txtSpin'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saved, "field 'llSaved' and method 'onViewClicked'");
    target.llSaved = Utils.castView(view, R.id.ll_saved, "field 'llSaved'", LinearLayout.class);
    llSavedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rates, "field 'llRates' and method 'onViewClicked'");
    target.llRates = Utils.castView(view, R.id.ll_rates, "field 'llRates'", LinearLayout.class);
    llRatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_language, "field 'llLanguage' and method 'onViewClicked'");
    target.llLanguage = Utils.castView(view, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
    llLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvMenu gets no listener here and has no entry among the kept views.
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_support, "field 'imgSupport' and method 'onViewClicked'");
    target.imgSupport = Utils.castView(view, R.id.img_support, "field 'imgSupport'", ImageView.class);
    imgSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_network, "field 'txtNetwork' and method 'onViewClicked'");
    target.txtNetwork = Utils.castView(view, R.id.txt_network, "field 'txtNetwork'", TextView.class);
    txtNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llNoInternet must be a RelativeLayout; if the layout declares another type at this id,
    // binding fails here.
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", RelativeLayout.class);
  }

  /**
   * Clears in two passes. First go the target's fields, so the activity no longer points at its
   * old views. Then each kept view's listener is removed; that anonymous class holds the target,
   * so afterwards the views no longer reach the activity.
   */
  @Override
  public void unbind() {
    SkipActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor sets is nulled here, including the display-only ones; a field
    // added to the constructor needs a matching line in this list.
    target.drawer = null;
    target.navView = null;
    target.txtVersion = null;
    target.imgLeft = null;
    target.txtTitle = null;
    target.txtCoin = null;
    target.llDashboard = null;
    target.imgProfile = null;
    target.txtUsername = null;
    target.llHelp = null;
    target.llLeaderboard = null;
    target.txtDailyReward = null;
    target.txtSpin = null;
    target.llData = null;
    target.llDownload = null;
    target.llSaved = null;
    target.llRates = null;
    target.llShare = null;
    target.llLanguage = null;
    target.llSetting = null;
    target.llLogout = null;
    target.rvMenu = null;
    target.imgSupport = null;
    target.txtNetwork = null;
    target.llNoInternet = null;

    // The listener, and the target it captured, is dropped before the kept reference itself is
    // released.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    llDashboardView.setOnClickListener(null);
    llDashboardView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llLeaderboardView.setOnClickListener(null);
    llLeaderboardView = null;
    txtDailyRewardView.setOnClickListener(null);
    txtDailyRewardView = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llSavedView.setOnClickListener(null);
    llSavedView = null;
    llRatesView.setOnClickListener(null);
    llRatesView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llLanguageView.setOnClickListener(null);
    llLanguageView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    imgSupportView.setOnClickListener(null);
    imgSupportView = null;
    txtNetworkView.setOnClickListener(null);
    txtNetworkView = null;
  }
}
