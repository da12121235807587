/*
 * Shows a referral-code entry screen that either sends the code to the server or moves on to the
 * main screen. On create and on every resume it checks for a VPN and closes the task if it finds
 * one. Submit validates the text and posts it with the current user id through the Retrofit
 * service. On a status of 1 it replaces the cached user details in memory and in preferences, logs
 * a history row and proceeds, while skip and the cancel image proceed at once. Every path forward
 * goes through openMainAfterDelay, which waits, shows an interstitial and starts MainActivity_sb
 * only once the ad is closed.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReferralCodeActivity_sb extends BaseActivity {
  @BindView(R.id.txt_submit) TextView txtSubmit;
  @BindView(R.id.txt_skip) TextView txtSkip;
  @BindView(R.id.et_etRefCode) EditText etRefCode;
  @BindView(R.id.ll_bottom_two) LinearLayout llBottomTwo;
  @BindView(R.id.ll_bottom) LinearLayout llBottom;
  @BindView(R.id.native_banner_ad_container) LinearLayout nativeBannerAdContainer;
  @BindView(R.id.txt_ads) TextView txtAds;
  @BindView(R.id.ll_main) RelativeLayout llMain;
  @BindView(R.id.img_cancel) ImageView imgCancel;
  private Call<RewardResponse> applyCall;
  private Dialog progressDialog;
  private Animation blinkAnimation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_referalcode);
    ButterKnife.bind(this);
    // The check runs here and again in onResume; finishing the task does not stop onCreate, so
    // setupScreen still runs afterwards.
    enforceNetworkCheck();
    setupScreen();
  }

  /**
   * Picks the detection method by API level: the ConnectivityManager VPN network type from
   * Lollipop (21) on, and a scan of interface names below it. Either positive result ends the
   * task.
   */
  private void enforceNetworkCheck() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (isVpnConnected()) {
        exitApp();
      }
    } else {
      if (isVpnActive()) {
        exitApp();
      }
    }
  }

  // Reports whether a VPN network is connected or connecting.
  @SuppressLint("MissingPermission")
  private boolean isVpnConnected() {
    try {
      ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

      // With no active network at all this returns false, so a device that is offline passes the
      // check.
      if (cm != null && cm.getActiveNetworkInfo() != null) {
        return cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
      }

      return false;
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception counts as a VPN being present, so a failed lookup also makes
      // enforceNetworkCheck close the app.
      return true;
    }
  }

  /**
   * Collects the names of the interfaces that are up and reports a VPN when one is named tun0. If
   * enumeration throws, the names gathered before the error are still checked.
   */
  private boolean isVpnActive() {
    List<String> networkList = new ArrayList<>();
    try {
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (networkInterface.isUp()) networkList.add(networkInterface.getName());
      }
    } catch (Exception ex) {
      Log.d("ReferralCodeActivity_sb", "checkVPNBelow: " + ex.getMessage());
    }

    return networkList.contains("tun0");
  }

  /**
   * Closes the task with whatever the running API level offers: finishAffinity on 16 to 20, or
   * finishAndRemoveTask on 21 and above, which also removes it from recents.
   */
  private void exitApp() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        finishAffinity();
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) finishAndRemoveTask();
  }

  /**
   * Waits 800 ms on a main-thread Handler, then asks the ad manager for an interstitial.
   * MainActivity_sb starts with isNewKey set to 1, and this screen finishes only inside
   * onAdClosed, so navigation depends on that callback running.
   */
  private void openMainAfterDelay() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        com.pesonal.adsdk.AdManager.getInstance(ReferralCodeActivity_sb.this).showInterstitial(ReferralCodeActivity_sb.this, new com.pesonal.adsdk.AdManager.AdCloseListener() {
          @Override
          public void onAdClosed() {
            Intent intent = new Intent(ReferralCodeActivity_sb.this, MainActivity_sb.class);
            intent.putExtra(AppConstants.isNewKey, 1);
            startActivity(intent);
            finish();
          }
        }, com.pesonal.adsdk.AdManager.ADS_TYPE);
      }
    }, 800);
  }

  /**
   * Left empty so the back button cannot leave this screen; the only ways out are submit, skip and
   * the cancel image.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both dialogs are cancelled so neither outlives the activity's window, and the skip text's
    // blink animation is stopped.
    if (loadingDialog != null) {
      loadingDialog.cancel();
    }
    if (progressDialog != null) {
      progressDialog.cancel();
    }
    txtSkip.clearAnimation();
  }

  /**
   * Starts the blinking skip prompt and loads the native banner. It reads the stored base URL into
   * AppConstants.baseUrl before ApiClient.getClient() builds apiService, which the submit handler
   * relies on.
   */
  private void setupScreen() {
    blinkAnimation=AnimationUtils.loadAnimation(this,R.anim.anim_blink);
    txtSkip.startAnimation(blinkAnimation);
    Glide.with(this);
    loadNativeAd();
    AppConstants.baseUrl = prefs.getString("baseurl");
    apiService = ApiClient.getClient().create(ApiService.class);

    // The transparent window background leaves only the inflated dialog_ads_two layout visible,
    // and setCancelable(false) stops back presses and outside taps from closing it.
    progressDialog = new Dialog(this);
    View customView = LayoutInflater.from(this).inflate(R.layout.dialog_ads_two, null);
    progressDialog.setContentView(customView);
    progressDialog.setCancelable(false);
    if (progressDialog.getWindow() != null) {
      progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
  }

  private void loadNativeAd() {
    com.pesonal.adsdk.AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Checks again on every return to the screen, so a VPN started while the app was in the
    // background also closes it.
    enforceNetworkCheck();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @OnClick({ R.id.txt_submit, R.id.txt_skip })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.txt_submit:
        if (isDoubleClick()) return;
        isDoubleClick();
        // Validation runs in this order: empty text, then fewer than 6 characters, then
        // connectivity. For example, "AB12" (4 characters) shows the invalid-code toast and sends
        // nothing.
        String refValue = etRefCode.getText().toString();
        if (refValue.isEmpty()) {
          Toast toast = ToastUtils.makeErrorToast(ReferralCodeActivity_sb.this, getResources().getString(R.string.please_enter_code), Toast.LENGTH_SHORT, false);
          toast.show();
        } else if (refValue.length() < 6) {
          Toast toast =
              ToastUtils.makeErrorToast(ReferralCodeActivity_sb.this, getResources().getString(R.string.please_enter_valid_refferal_code), Toast.LENGTH_SHORT, false);
          toast.show();
        } else if (networkChecker.isConnected()) {
          // Without cached user details there is no user id to send, so the code is dropped and
          // the user simply proceeds to the main screen.
          if (AppConstants.userDetails != null) {
            // The isFinishing guard keeps the inherited loading dialog from being shown on an
            // activity that is already closing, for example after exitApp.
            if (!isFinishing()) loadingDialog.show();
            // Sends the userId of the first entry in the cached details along with the typed code.
            // Retrofit delivers both callbacks on the main thread, so the UI work inside them is
            // allowed.
            applyCall = apiService.applyReferral(AppConstants.userDetails.data.get(0).userId, refValue);
            applyCall.enqueue(new Callback<RewardResponse>() {
              @Override
              public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                  loadingDialog.dismiss();
                }
                if (response.isSuccessful()) {
                  RewardResponse rewardResponse = response.body();
                  // Status 1 means the code was accepted. The response then becomes the new user
                  // details, both in AppConstants and serialized with Gson under the userdetails
                  // preference.
                  if (rewardResponse.status == 1) {
                    AppConstants.userDetails = rewardResponse;
                    Gson gson = new Gson();
                    String json = gson.toJson(rewardResponse);
                    prefs.putString("userdetails", json);
                    // Adds a referral row to the local history with the current date and time, 0,
                    // and the string "200".
                    dbHelper.addHistory(getCurrentDate(), getCurrentTime(), getResources().getString(R.string.historyActivity_referral), 0, 200 + "");
                    Toast toast = ToastUtils.makeSuccessToast(ReferralCodeActivity_sb.this,
                        getResources().getString(R.string.referral_code_apply_successfully), Toast.LENGTH_SHORT, false);
                    toast.show();
                    // Navigation follows only success; a rejected code keeps the user on this
                    // screen to try again.
                    openMainAfterDelay();
                  } else {
                    Toast toast =
                        ToastUtils.makeErrorToast(ReferralCodeActivity_sb.this, getResources().getString(R.string.please_enter_code_two), Toast.LENGTH_SHORT, false);
                    toast.show();
                  }
                } else {
                  // HTTP error responses here and transport failures in onFailure both end in the
                  // same plain "Fail" toast.
                  Toast.makeText(ReferralCodeActivity_sb.this, "Fail", Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onFailure(Call<RewardResponse> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                  loadingDialog.dismiss();
                }
                Toast.makeText(ReferralCodeActivity_sb.this, "Fail", Toast.LENGTH_SHORT).show();
              }
            });
          } else {
            openMainAfterDelay();
          }
        } else {
          Toast toast = ToastUtils.makeErrorToast(ReferralCodeActivity_sb.this, getResources().getString(R.string.connection_title), Toast.LENGTH_LONG, false);
          toast.show();
        }
        break;
      case R.id.txt_skip:
        openMainAfterDelay();
        break;
    }
  }

  @OnClick(R.id.img_cancel) public void onViewClicked() {
    openMainAfterDelay();
  }
}
