/*
 * Runs a spin-the-wheel reward screen: tapping the play frame spins the wheel, and when it stops a
 * reward dialog sends the result to the server through Retrofit, then refreshes the spin and coin
 * counters and the saved user details. Extra spins come from a Unity rewarded ad, whose completion
 * opens the same reward dialog with a one-spin grant. After a successful claim a background
 * service is started, and its countdown broadcasts keep play blocked until they reach zero. The
 * flags spinEnabled and skipResume are shared by the wheel listener, the dialogs and the lifecycle
 * methods. The screen closes itself whenever a VPN is detected, both on creation and on every
 * resume.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.services.BroadcastService;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;
import com.garterix.scratch.realcashmoneyguru.utils.ToastUtils;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SpinbyEarnActivity_sb extends BaseActivity {

    @BindView(R.id.btn_play)
    TextView btnPlay;
    @BindView(R.id.wheel)
    SpinningWheelView wheel;
    @BindView(R.id.ll_moreSpin)
    FrameLayout llMoreSpin;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ll_play)
    FrameLayout llPlay;

    @BindView(R.id.txt_spin)
    TextView txtSpin;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    @BindView(R.id.txt_ads)
    TextView txtAds;
    @BindView(R.id.txt_please)
    TextView txtPlease;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.img_right)
    ImageView imgRight;

    /**
     * Set in onPause and cleared in onResume, so it is true only while the screen is paused. A
     * wheel that stops in that window shows no dialog, and the flag is cleared there instead.
     */
    private boolean skipResume = false;
    private Animation blinkAnimation, translateAnimation;
    private TextToSpeech tts;
    private SpinningWheelView wheelView;
    private Dialog loadingDialog;
    /**
     * Gates the play frame's spin. The wheel's stop callback clears it, and the dialog buttons,
     * the server callbacks and onResume set it again.
     */
    private boolean spinEnabled = true;
    /**
     * Holds the most recent updateCoin request; each claim tap replaces it with a new call.
     */
    private Call<RewardResponse> pendingCall;
    /**
     * A single instance, so the listener removed in onDestroy is the same object added in
     * initUnityAds.
     */
    private final AdsListener adsListener = new AdsListener();

    /**
     * Asks the AdManager singleton to fill the screen's native banner container; the reward and
     * limit dialogs use loadDialogBannerAd for their own containers.
     */
    private void loadNativeBannerAd() {
        AdManager adManager = AdManager.getInstance(this);
        ViewGroup viewGroup = findViewById(R.id.native_banner_ad_container);
        adManager.showNativeBanner(this, viewGroup);
    }



    @OnClick({R.id.img_left, R.id.ll_moreSpin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.ll_moreSpin:
                // Ignores a repeated tap, as judged by the base class, before any dialog is built.
                if (isDoubleClick()) return;
                // While BroadcastService is running, only the notify dialog is shown, so the ad
                // offer cannot be opened during a countdown.
                if (isServiceRunning(BroadcastService.class)) {
                    showNotifyDialog(this);
                } else {
                    showMoreSpinDialog();
                }

                break;
        }
    }

    /**
     * Builds a non-cancelable offer dialog that only its two buttons can close. "Watch now"
     * dismisses it and hands over to showUnityAd, and the spin itself is granted later by
     * AdsListener once the ad completes.
     */
    public void showMoreSpinDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_info, null);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        dialog.setContentView(rootView);

        TextView txtnotnow = rootView.findViewById(R.id.txt_notnow);
        TextView txtwatchnow = rootView.findViewById(R.id.txt_watchnow);
        txtnotnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtwatchnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showUnityAd();
            }
        });


        if (!dialog.isShowing()) {
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
            dialog.show();
        }
    }

    /**
     * Shows the claim dialog for one reward and sends it to the server only when the user taps the
     * claim button. The four strings are passed unchanged to updateCoin along with a fixed key; id
     * is the user id and coinspin selects coin or spin wording.
     */
    public void showRewardDialog(String id, String spin, String coin, String coinspin) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_check_reward, null);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(rootView);

        TextView txtmore = rootView.findViewById(R.id.txt_more);
        TextView txtcounter = rootView.findViewById(R.id.txt_counter);
        TextView txtinstruct = rootView.findViewById(R.id.txt_instruct);
        TextView txtinfo = rootView.findViewById(R.id.txt_info);
        ImageView imgback = rootView.findViewById(R.id.img_back);
        TextView txtads = rootView.findViewById(R.id.txt_ads);
        loadDialogBannerAd(rootView);

        // A wheel result arrives as (id, "1", "50", "0") and reads "you won 50 coins"; an ad
        // reward arrives as (id, "1", "0", "1") and reads "you get 1 spin".
        if (coinspin.equalsIgnoreCase("0")) {
            txtinfo.setText(getString(R.string.youwon) + " " + coin + " " + getString(R.string.coins));
        } else {
            txtinfo.setText(getString(R.string.youget) + " " + spin + " " + getString(R.string.spin));
        }

        txtcounter.setVisibility(View.VISIBLE);
        txtinstruct.setVisibility(View.VISIBLE);
        txtinstruct.startAnimation(blinkAnimation);
        startCountdown(txtmore, txtcounter, txtinstruct, blinkAnimation);

        txtmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClick()) return;
                // When offline, spin is re-enabled and the dialog stays open so the claim can be
                // retried.
                if (networkChecker.isConnected()) {
                    // The dialog is already visible at this point, and it stays up until a
                    // callback dismisses it.
                    dialog.show();
                    pendingCall = apiService.updateCoin(id, spin, coin, coinspin, "spin_limit_mainactivity");

                    pendingCall.enqueue(new Callback<RewardResponse>() {
                        @Override
                        public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                            // Re-enabled for any response, including an error status, so the user
                            // is never left unable to spin.
                            spinEnabled = true;
                            // The dismissal and the service start happen only if the dialog is
                            // still up and the activity is alive. The started service then drives
                            // the countdown broadcasts handled by countdownReceiver.
                            if (dialog != null && dialog.isShowing() && !SpinbyEarnActivity_sb.this.isFinishing()) {
                                dialog.dismiss();
                                if (!SpinbyEarnActivity_sb.this.isServiceRunning(BroadcastService.class)) {
                                    startService(new Intent(SpinbyEarnActivity_sb.this, BroadcastService.class));
                                }
                            }
                            if (response.isSuccessful()) {
                                // A status of 0 is treated as an invalid session: the first-run
                                // and login flags are cleared and logout is called, with no reward
                                // shown.
                                if (response.body().status == 0) {
                                    prefs.putBoolean(AppConstants.isFirstKey, false);
                                    prefs.putBoolean("isLogin", false);
                                    logout();
                                } else {
                                    SoundPlayer.play(SpinbyEarnActivity_sb.this, R.raw.coins_collect, 100);
                                    // The response replaces the shared user details, and the
                                    // counters shown on screen are read from its first data entry.
                                    AppConstants.userDetails = response.body();
                                    dbHelper.addHistory(getCurrentDate(), getCurrentTime(), getResources().getString(R.string.historyActivity_spin), 0, coin);
                                    if (AppConstants.userDetails != null) {
                                        txtSpin.setText(String.valueOf(AppConstants.userDetails.data.get(0).spinLimitMainActivity));
                                        txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
                                    }

                                    // Stored as JSON under "userdetails" so the refreshed counts
                                    // outlive this screen.
                                    prefs.putString("userdetails", new Gson().toJson(AppConstants.userDetails));

                                    if (coinspin.equalsIgnoreCase("0")) {
                                        ToastUtils.makeSuccessToast(SpinbyEarnActivity_sb.this, getResources().getString(R.string.coin_successfully_added), android.widget.Toast.LENGTH_SHORT, false).show();
                                    } else {
                                        ToastUtils.makeSuccessToast(SpinbyEarnActivity_sb.this, getResources().getString(R.string.spin_added_successfully), android.widget.Toast.LENGTH_SHORT, false).show();
                                    }
                                }
                            } else {
                                ToastUtils.makeErrorToast(SpinbyEarnActivity_sb.this, getResources().getString(R.string.please_try_again), android.widget.Toast.LENGTH_SHORT, false).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<RewardResponse> call, Throwable t) {
                            spinEnabled = true;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                                if (!SpinbyEarnActivity_sb.this.isServiceRunning(BroadcastService.class)) {
                                    // On failure the play frame is also locked; updateCountdown
                                    // makes it clickable again when the countdown reaches zero.
                                    llPlay.setClickable(false);
                                    startService(new Intent(SpinbyEarnActivity_sb.this, BroadcastService.class));
                                }
                            }
                            ToastUtils.makeErrorToast(SpinbyEarnActivity_sb.this, getResources().getString(R.string.please_try_again), android.widget.Toast.LENGTH_SHORT, false).show();
                        }
                    });
                } else {
                    spinEnabled = true;
                    ToastUtils.makeErrorToast(SpinbyEarnActivity_sb.this, getResources().getString(R.string.please_check_internet), android.widget.Toast.LENGTH_SHORT, false).show();
                }
            }
        });


        // Closing without claiming drops the reward and re-enables spinning.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinEnabled = true;
                dialog.dismiss();
            }
        });

        // The finishing check stops a dialog from being shown on an activity that is closing, for
        // example when the wheel stops during exit.
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
        }
    }

    private void loadDialogBannerAd(View view) {
        AdManager adManager = AdManager.getInstance(this);
        ViewGroup viewGroup = view.findViewById(R.id.native_banner_ad_container_dialog);
        adManager.showNativeBanner(this, viewGroup);
    }

    /**
     * Shows the shared loading dialog for 800 ms, then plays the ad only if Unity reports one
     * ready; otherwise the user gets a try-later toast. Playing an ad also resets the play label
     * and makes the play frame clickable.
     */
    private void showUnityAd() {
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                if (UnityAds.isReady()) {
                    UnityAds.show(SpinbyEarnActivity_sb.this);
                    btnPlay.setText(getResources().getString(R.string.spinActivity_play));
                    llPlay.setClickable(true);
                } else {
                    Toast.makeText(SpinbyEarnActivity_sb.this,getString(R.string.try_after_some_time), Toast.LENGTH_SHORT).show();
                }

            }
        }, 800);
    }

    /**
     * Shown when the server's spin count is zero. "More" opens PurchaseActivity_sb, and back
     * re-enables spinning so the user can close it and stay on the screen.
     */
    public void showLimitDialog(String msg) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_check_limit, null);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        dialog.setContentView(rootView);

        TextView txtmore = rootView.findViewById(R.id.txt_more);
        TextView txtinfo = rootView.findViewById(R.id.txt_info);
        ImageView imgback = rootView.findViewById(R.id.img_back);
        TextView txtads = rootView.findViewById(R.id.txt_ads);
        loadDialogBannerAd(rootView);

        txtinfo.setText(msg);

        txtmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                startActivity(new Intent(SpinbyEarnActivity_sb.this, PurchaseActivity_sb.class));
            }
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                spinEnabled = true;
            }
        });

        if (!dialog.isShowing()) {
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
            dialog.show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Matches by fully qualified class name against the services ActivityManager reports, scanning
     * the whole list (Integer.MAX_VALUE as the cap).
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the given context for inflation and sound rather than this activity; its single button
     * only dismisses it.
     */
    public void showNotifyDialog(final Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_notify, null);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        dialog.setContentView(rootView);

        TextView txtmore = rootView.findViewById(R.id.txt_more);

        txtmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing()) {
            SoundPlayer.play(context, R.raw.dialog_sound, 80);
            dialog.show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialize, which sets text on txtTitle and attaches the play
        // listener to llPlay.
        setContentView(R.layout.activity_spinby_earn);
        ButterKnife.bind(this);
        initialize();
    }

    @SuppressLint("SetTextI18n")
    private void initialize() {
        // The VPN check runs before any ads, network client or wheel setup, so a detected VPN ends
        // the screen first.
        checkConnectionAndExit();
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);
        translateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_translate_left);
        Glide.with(this);
        // The base URL saved in prefs is copied into AppConstants, and the ApiService is created
        // right after.
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);
        loadNativeBannerAd();

        // The engine is switched to US English only if it did not report ERROR; updateCountdown
        // uses it to announce the end of the countdown.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.US);
                }
            }
        });

        txtTitle.setText(getString(R.string.spinActivity_title));

        // Created once and reused by each showUnityAd call as a short wait screen.
        loadingDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ads_two, null);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(false);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        initUnityAds();
        setupWheel();
    }

    // Closes the app while a VPN is active
    private void checkConnectionAndExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                exitApp();
            }
        } else {// for below lollipop
            if (isVpnActive()) {
                exitApp();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        // Starts as true and is changed only on the normal paths, so an exception makes this
        // return true. With no active network, or no ConnectivityManager, the result is false.
        boolean isvpnUsed = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                if (cm.getActiveNetworkInfo() != null) {
                    // True only when a VPN-type network exists and is connected or connecting.
                    isvpnUsed = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
                } else {
                    isvpnUsed = false;
                }
            } else {
                isvpnUsed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isvpnUsed;
    }

    /**
     * Used before Lollipop. It collects the names of all interfaces that are up and reports a VPN
     * if "tun0" is among them; if enumeration throws, only the names collected so far are checked.
     */
    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            Log.d("SpinbyEarnActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }

        return networkList.contains("tun0");
    }


    private void exitApp() {
        // API 16 to 20 finishes the task's activities, 21 and above also removes the task from
        // recents, and below 16 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void initUnityAds() {
        UnityAds.addListener(adsListener);
        // The third argument turns on Unity test mode; the game id comes from AdManager.
        UnityAds.initialize(this, AdManager.unityGameId, true);
    }

    private class AdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            // Only a fully watched ad earns the reward; skipped or errored ads do nothing.
            if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                if (networkChecker.isConnected()) {
                    if (!SpinbyEarnActivity_sb.this.isFinishing()) {
                        // Reads the user id from the first data entry of the shared user details,
                        // which must already be loaded at this point.
                        showRewardDialog(AppConstants.userDetails.data.get(0).userId, "1", "0", "1");
                    }
                } else {
                    ToastUtils.makeErrorToast(SpinbyEarnActivity_sb.this, getResources().getString(R.string.please_check_internet), android.widget.Toast.LENGTH_SHORT, false).show();
                }
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    private void setupWheel() {
        wheelView = findViewById(R.id.wheel);
        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onStopRotation(final String result) {
                // Blocks a new spin until a dialog button, a server callback or onResume sets the
                // flag again. The play and more frames are made clickable, undoing the lock set
                // when the spin started.
                spinEnabled = false;
                llPlay.setClickable(true);
                llMoreSpin.setClickable(true);
                if (!skipResume) {
                    if (AppConstants.userDetails != null) {
                        // The server's remaining spin count is parsed as an int. Any non-zero
                        // value, for example "3", claims the wheel result as coins; "0" shows the
                        // limit dialog instead.
                        if (Integer.parseInt(AppConstants.userDetails.data.get(0).spinLimitMainActivity) != 0) {
                            if (!SpinbyEarnActivity_sb.this.isFinishing()) {
                                showRewardDialog(AppConstants.userDetails.data.get(0).userId, "1", result, "0");
                            }
                        } else {
                            if (!SpinbyEarnActivity_sb.this.isFinishing()) {
                                showLimitDialog(getResources().getString(R.string.spinandearnActivity_limit));
                            }
                        }
                    } else {
                        // Without loaded user details there is nothing to claim against, so the
                        // screen is left.
                        onBackPressed();
                    }
                } else {
                    skipResume = false;
                }
            }

            @Override
            public void onRotation() {

            }
        });

        // Spins are started from the play frame's listener below.
        wheelView.setEnabled(false);
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClick()) return;
                // While the countdown service runs, a tap only shows the notify dialog.
                if (isServiceRunning(BroadcastService.class)) {
                    showNotifyDialog(SpinbyEarnActivity_sb.this);
                } else {
                    if (networkChecker.isConnected()) {
                        if (spinEnabled) {
                            // Both frames are locked for the whole rotation and unlocked in
                            // onStopRotation.
                            llPlay.setClickable(false);
                            llMoreSpin.setClickable(false);
                            SoundPlayer.play(SpinbyEarnActivity_sb.this, R.raw.bottlesound, 80);
                            wheelView.rotate(80.0f, 10000, 20);
                        }
                    } else {
                        ToastUtils.makeErrorToast(SpinbyEarnActivity_sb.this, getResources().getString(R.string.please_check_internet), android.widget.Toast.LENGTH_SHORT, false).show();
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the same listener instance so Unity does not call back into a destroyed
        // activity, then stops speech and the wheel.
        UnityAds.removeListener(adsListener);
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        if (progressDialog != null) {
            progressDialog.cancel();
        }

        if (wheelView != null) {
            wheelView.onStop();
        }

        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only while the
        // screen is in front.
        unregisterReceiver(countdownReceiver);
        skipResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The VPN check repeats on every return to the screen, not just at creation.
        checkConnectionAndExit();
        registerReceiver(countdownReceiver, new IntentFilter("com.garterix.scratch.realcash.countdown_br"));
        // Returning to the screen always re-enables spinning and clears skipResume, then refreshes
        // the counters from the shared user details.
        spinEnabled = true;
        skipResume = false;
        if (AppConstants.userDetails != null) {
            txtSpin.setText(String.valueOf(AppConstants.userDetails.data.get(0).spinLimitMainActivity));
            txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
        }
    }

    /**
     * Each countdown broadcast shows the sliding "please wait" text and updates the number.
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            txtPlease.setVisibility(View.VISIBLE);
            txtPlease.startAnimation(translateAnimation);
            updateCountdown(intent);
        }
    };

    /**
     * Ignores intents without extras and reads the "countdown" extra as milliseconds, defaulting
     * to 0.
     */
    private void updateCountdown(Intent intent) {
        if (intent.getExtras() != null) {
            long millisecs = intent.getLongExtra("countdown", 0);
            // Whole seconds are shown with the fraction dropped: 4500 ms displays "4" and 999 ms
            // displays "0".
            txtNumber.setText(String.valueOf(millisecs / 1000));
            // At zero or below, the countdown is spoken aloud, the play frame is unlocked and the
            // waiting text is hidden.
            if ((millisecs / 1000) <= 0) {
                tts.speak("Start Now", TextToSpeech.QUEUE_FLUSH, null);
                llPlay.setClickable(true);
                txtPlease.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Sound resources are released whenever the screen stops, and the wheel is stopped as
        // well.
        SoundPlayer.release();
        if (wheelView != null) {
            wheelView.onStop();
        }
    }
}
