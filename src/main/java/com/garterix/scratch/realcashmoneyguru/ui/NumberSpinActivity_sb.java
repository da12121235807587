/*
 * Runs a number-guessing spin wheel: the player was given a lucky number through the launching
 * intent, spins the wheel, and is offered a coin reward that is sent to the server. Spinning is
 * gated by the `canSpin` and `skipRotation` flags, the clickability of the play frame, and whether
 * `BroadcastServiceTwo` is running. Countdown broadcasts, received only between `onResume` and
 * `onPause`, make play clickable again once they reach zero. The task is closed when a VPN is
 * detected, both at creation and on every resume.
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
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.services.BroadcastService;
import com.garterix.scratch.realcashmoneyguru.services.BroadcastServiceTwo;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;
import com.garterix.scratch.realcashmoneyguru.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class NumberSpinActivity_sb extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.txt_spin)
    TextView txtSpin;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.txt_seleNumber)
    TextView txtSeleNumber;
    @BindView(R.id.wheel)
    SpinningWheelView wheel;
    @BindView(R.id.btn_play)
    TextView btnPlay;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.ll_play)
    FrameLayout llPlay;
    @BindView(R.id.txt_ads)
    TextView txtAds;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.txt_please)
    TextView txtPlease;
    /**
     * Read from the "lucky_number" intent extra and compared case-insensitively with the value the
     * wheel stops on. It stays null when the intent has no extras, so no stop can match it.
     */
    private String luckyNumber;
    /**
     * Refers to the same layout view as the bound `wheel` field, looked up again by id; the
     * listener and `rotate` calls go through this reference.
     */
    private SpinningWheelView wheelView;
    private Call<RewardResponse> updateCall;
    /**
     * Set in `onPause` so that a rotation finishing while the screen is paused is ignored instead
     * of opening a dialog. The next stop consumes it, and `onResume` clears it.
     */
    private boolean skipRotation = false;
    /**
     * Cleared when a rotation stops and set again when the reward dialog is closed, when the coin
     * update answers or fails, when there is no connection, and on resume. Play only starts a spin
     * while it is true.
     */
    private boolean canSpin = true;
    private TextToSpeech textToSpeech;
    private Animation blinkAnimation, translateLeftAnimation;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinby_number);
        ButterKnife.bind(this);
        // The VPN check runs before any UI setup, and again in `onResume`.
        checkConnectivity();
        initialize();
    }

    // Closes the task when a VPN connection is detected.
    private void checkConnectivity() {
        // Lollipop and newer ask `ConnectivityManager` about a VPN network; older versions fall
        // back to scanning network interfaces by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                finishAppTask();
            }
        } else {
            if (isVpnInterfaceUp()) {
                finishAppTask();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // Counts as a VPN only when some network is active and the VPN-type network exists
                // and is connected or connecting.
                if (cm.getActiveNetworkInfo() != null
                        && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                    return true;
                } else return false;
            } else return false;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while querying is treated as a VPN being present, so the task is
            // closed.
            return true;
        }
    }

    private boolean isVpnInterfaceUp() {
        List<String> interfaceNames = new ArrayList<String>();
        boolean vpnConnected = false;
        try {
            // Collects the names of interfaces that are up. If enumeration throws, the error is
            // logged and the names gathered so far are still checked below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    interfaceNames.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.d("SpinbyEarnActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }
        // Only an interface named exactly "tun0" counts; other tunnel names return false.
        if (interfaceNames.contains("tun0")) vpnConnected = true;
        return vpnConnected;
    }

    private void finishAppTask() {
        // API 16 to 20 finish every activity in the affinity, while API 21 and newer also remove
        // the task from recents. Below API 16 neither branch runs and the activity stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void initialize() {
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);
        translateLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_translate_left);
        // The language is set to US English only when initialisation does not report `ERROR`. The
        // engine is later used for the "Start Now" announcement and is shut down in `onDestroy`.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });
        com.bumptech.glide.Glide.with(this);
        // The base URL is copied from preferences into `AppConstants` before the API service is
        // created.
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);
        loadNativeBannerAd();
        if (getIntent().getExtras() != null) {
            luckyNumber = getIntent().getStringExtra("lucky_number");
            // Builds a two-line label: the win message, then the lucky number followed by the
            // number label.
            txtSeleNumber.setText(getResources().getString(R.string.numberActivity_win_msg) + "\n" + luckyNumber + " " + getResources().getString(R.string.numberActivity_number));
        }
        txtTitle.setText(getString(R.string.numberSpinActivity_title));
        wheelView = findViewById(R.id.wheel);
        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onRotation() {
                Log.d("XXXX", "On Rotation");
            }

            @Override
            public void onStopRotation(String value) {
                // Clearing `canSpin` here means the next spin waits for the reward dialog to be
                // closed or for the coin update to finish. The play frame becomes clickable again,
                // but taps do nothing until then.
                canSpin = false;
                llPlay.setClickable(true);
                if (skipRotation) {
                    skipRotation = false;
                } else {
                    if (AppConstants.userDetails != null) {
                        // A remaining limit of 0 shows the limit dialog instead of a reward. The
                        // limit is parsed from a string, so a non-numeric value would throw here.
                        // When `userDetails` is null, the stop produces no dialog at all.
                        if (Integer.parseInt(AppConstants.userDetails.data.get(0).numberPlayLimitMainActivity) != 0) {
                            // Example: with luckyNumber "7", a stop on "7" opens the dialog with
                            // 500 coins, and a stop on "3" or a null value opens it with 1 coin.
                            if (value != null && value.equalsIgnoreCase(luckyNumber)) {
                                if (!isFinishing()) {
                                    showWinDialog(500);
                                }
                            } else {
                                if (!isFinishing()) {
                                    showWinDialog(1);
                                }
                            }
                        } else {
                            if (!isFinishing()) {
                                showLimitDialog(getResources().getString(R.string.numberActivity_game_limit));
                            }
                        }
                    }
                }
            }
        });

        // The wheel is disabled, so spins start only from the `rotate` call in the play listener
        // below.
        wheelView.setEnabled(false);
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDoubleClick()) return;
                // While `BroadcastServiceTwo` runs, tapping play only shows the notify dialog and
                // never spins.
                if (isServiceRunning(BroadcastServiceTwo.class)) {
                    showNotifyDialog(NumberSpinActivity_sb.this);
                } else {
                    if (networkChecker.isConnected()) {
                        if (canSpin) {
                            // Play is made unclickable for the length of the spin and made
                            // clickable again in `onStopRotation`.
                            llPlay.setClickable(false);
                            SoundPlayer.play(NumberSpinActivity_sb.this, R.raw.bottlesound, 80);
                            wheelView.rotate(60, 10000, 15);
                        }
                    } else {
                        ToastUtils.makeErrorToast(NumberSpinActivity_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
                    }
                }
            }
        });
    }

    /**
     * Looks for a running service whose class name equals the given class's fully qualified name,
     * scanning every entry the `ActivityManager` returns.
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

    private void loadNativeBannerAd() {
        AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    private void loadDialogBannerAd(View view) {
        AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) view.findViewById(R.id.native_banner_ad_container_dialog));
    }

    @OnClick(R.id.img_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_left) {
            super.onBackPressed();
        }
    }


    /**
     * Shows a non-cancelable dialog announcing `rewardCoin`. Coins are credited only when the
     * dialog's "more" button is tapped and the server call succeeds. The back image closes the
     * dialog with no credit.
     */
    public void showWinDialog(final int rewardCoin) {
        final Dialog winDialog = new Dialog(this);
        winDialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialogView = layoutInflater.inflate(R.layout.dialog_check_reward, null);
        if (winDialog.getWindow() != null) {
            winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            winDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        winDialog.setContentView(dialogView);
        TextView txtMore = dialogView.findViewById(R.id.txt_more);
        TextView txtInfo = dialogView.findViewById(R.id.txt_info);
        TextView txtInstruct = dialogView.findViewById(R.id.txt_instruct);
        TextView txtCounter = dialogView.findViewById(R.id.txt_counter);
        ImageView imgBack = dialogView.findViewById(R.id.img_back);
        TextView txtAds = dialogView.findViewById(R.id.txt_ads);
        loadDialogBannerAd(dialogView);
        // Example: a rewardCoin of 500 reads as the "you won" text, then 500, then the coins
        // label.
        txtInfo.setText(getResources().getString(R.string.youwon) + " " + rewardCoin + " " + getResources().getString(R.string.coins));
        txtCounter.setVisibility(View.VISIBLE);
        txtInstruct.startAnimation(blinkAnimation);
        startCountdown(txtMore, txtCounter, txtInstruct, blinkAnimation);

        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isDoubleClick()) return;
                if (networkChecker.isConnected()) {
                    showProgress();
                    // Sends the user id and the reward as strings together with the
                    // "number_play_limit_mainactivity" key. The call is kept in `updateCall`.
                    updateCall = apiService.updateCoin(AppConstants.userDetails.data.get(0).userId, "0", String.valueOf(rewardCoin), "1", "number_play_limit_mainactivity");
                    updateCall.enqueue(new Callback<RewardResponse>() {
                        @Override
                        public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                            // The flag, dialog dismissal and progress hiding run for every
                            // response, including unsuccessful ones, before the body is examined.
                            canSpin = true;
                            if (winDialog != null)
                                if (winDialog.isShowing()) {
                                    winDialog.dismiss();
                                }
                            hideProgress();
                            // After any response, the service is started if it is not already
                            // running. Its running state then routes later play taps to the notify
                            // dialog.
                            if (!isServiceRunning(BroadcastServiceTwo.class))
                                startService(new Intent(NumberSpinActivity_sb.this, BroadcastServiceTwo.class));
                            if (response.isSuccessful()) {
                                // A body status of 0 clears the first-run and login flags and logs
                                // the user out instead of crediting coins. Any other status is
                                // handled as success.
                                if (response.body().status == 0) {
                                    prefs.putBoolean(AppConstants.isFirstKey, false);
                                    prefs.putBoolean("isLogin", false);
                                    logout();
                                } else {
                                    SoundPlayer.play(NumberSpinActivity_sb.this, R.raw.coins_collect, 100);
                                    // The response replaces the cached user details. The coin and
                                    // limit labels are refreshed from it, and it is persisted as
                                    // JSON under "userdetails".
                                    AppConstants.userDetails = response.body();
                                    // Records a history row with the current date and time, the
                                    // number-play label, and the reward amount as a string.
                                    dbHelper.addHistory(getCurrentDate(), getCurrentTime(), getResources().getString(R.string.historyActivity_number_play), 0, String.valueOf(rewardCoin));
                                    if (AppConstants.userDetails != null) {
                                        txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
                                        txtSpin.setText(String.valueOf(AppConstants.userDetails.data.get(0).numberPlayLimitMainActivity));
                                    }
                                    prefs.putString("userdetails", new Gson().toJson(AppConstants.userDetails));
                                    ToastUtils.makeSuccessToast(NumberSpinActivity_sb.this, getResources().getString(R.string.coin_successfully_added), Toast.LENGTH_SHORT, false).show();
                                }
                            } else {
                                ToastUtils.makeErrorToast(NumberSpinActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<RewardResponse> call, Throwable t) {
                            // On failure no coins are recorded. If the service is not already
                            // running, play is made unclickable before the service is started;
                            // only a countdown update reaching zero makes it clickable again.
                            canSpin = true;
                            ToastUtils.makeErrorToast(NumberSpinActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                            if (winDialog != null) {
                                if (winDialog.isShowing()) {
                                    winDialog.dismiss();
                                }
                            }
                            hideProgress();
                            if (!isServiceRunning(BroadcastServiceTwo.class)) {
                                llPlay.setClickable(false);
                                startService(new Intent(NumberSpinActivity_sb.this, BroadcastServiceTwo.class));
                            }
                        }
                    });
                } else {
                    // With no connection, no request is sent and the dialog stays open. The flag
                    // is still set, so a new spin becomes possible.
                    canSpin = true;
                    ToastUtils.makeErrorToast(NumberSpinActivity_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
                }

            }

        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog this way gives up the reward and allows the next spin.
                canSpin = true;
                winDialog.dismiss();
            }
        });
        // The dialog sound plays only when the dialog was not already showing.
        if (!winDialog.isShowing()) {
            winDialog.show();
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels `progressDialog` so it does not remain attached after destruction, and releases
        // the speech engine.
        if (progressDialog != null) progressDialog.cancel();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onPause() {
        // The flag is set before `super.onPause()`, so a rotation that stops during or after the
        // pause is ignored.
        skipRotation = true;
        super.onPause();
        // Matches the registration in `onResume`; countdown broadcasts are not delivered while
        // paused.
        unregisterReceiver(countdownReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkConnectivity();
        // The receiver listens only for the "countdown_brTwo" action string.
        registerReceiver(countdownReceiver, new IntentFilter("com.garterix.scratch.realcash.countdown_brTwo"));
        // Resuming always re-enables spinning and cancels any pending skip. The coin and limit
        // labels are refreshed from the cached user details.
        canSpin = true;
        skipRotation = false;
        if (AppConstants.userDetails != null) {
            txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
            txtSpin.setText(String.valueOf(AppConstants.userDetails.data.get(0).numberPlayLimitMainActivity));
        }
    }

    /**
     * Each broadcast shows the "please wait" text, restarts its slide animation, and passes the
     * intent on to `updateCountdown`.
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            txtPlease.setVisibility(View.VISIBLE);
            txtPlease.startAnimation(translateLeftAnimation);
            updateCountdown(intent);
        }
    };

    /**
     * Shows whole seconds from the "countdown" extra, which defaults to 0 when the extra is
     * absent. Example: 4500 ms shows "4", while 900 ms shows "0" and triggers the end branch. At
     * zero or below, "Start Now" is spoken, flushing any queued speech, play becomes clickable,
     * and the wait text is hidden.
     */
    private void updateCountdown(Intent intent) {
        if (intent.getExtras() != null) {
            long millisUntilFinished = intent.getLongExtra("countdown", 0);
            txtNumber.setText(String.valueOf(millisUntilFinished / 1000));
            if ((millisUntilFinished / 1000) <= 0) {
                textToSpeech.speak("Start Now", TextToSpeech.QUEUE_FLUSH, null);
                llPlay.setClickable(true);
                txtPlease.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sounds are released whenever the activity stops; later plays call `SoundPlayer.play`
        // again.
        SoundPlayer.release();
    }


    /**
     * Shows a non-cancelable dialog with the given message. "More" closes it and opens
     * `PurchaseActivity_sb`, and the back image only closes it.
     */
    public void showLimitDialog(String message) {
        final Dialog limitDialog = new Dialog(this);
        limitDialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialogView = layoutInflater.inflate(R.layout.dialog_check_limit, null);
        if (limitDialog.getWindow() != null) {
            limitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            limitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        limitDialog.setContentView(dialogView);
        TextView txtMore = dialogView.findViewById(R.id.txt_more);
        TextView txtInfo = dialogView.findViewById(R.id.txt_info);
        ImageView imgBack = dialogView.findViewById(R.id.img_back);
        TextView txtAds = dialogView.findViewById(R.id.txt_ads);
        loadDialogBannerAd(dialogView);
        txtInfo.setText(message);

        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (limitDialog != null)
                    if (limitDialog.isShowing()) {
                        limitDialog.dismiss();
                    }
                startActivity(new Intent(NumberSpinActivity_sb.this, PurchaseActivity_sb.class));
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (limitDialog != null)
                    if (limitDialog.isShowing()) {
                        limitDialog.dismiss();
                    }
            }
        });

        // The dialog is not shown while the activity is finishing, so no dialog is attached to a
        // window that is going away.
        if (!limitDialog.isShowing()&&!isFinishing()) {
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
            limitDialog.show();
        }
    }

    /**
     * Inflates and shows the notify dialog with the passed context rather than `this`. Its only
     * button closes it.
     */
    public void showNotifyDialog(final Context context) {
        final Dialog notifyDialog = new Dialog(context);
        notifyDialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialogView = layoutInflater.inflate(R.layout.dialog_notify, null);
        if (notifyDialog.getWindow() != null) {
            notifyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            notifyDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        notifyDialog.setContentView(dialogView);
        TextView txtMore = dialogView.findViewById(R.id.txt_more);
        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyDialog != null) {
                    notifyDialog.dismiss();
                }

            }
        });

        if (!notifyDialog.isShowing()) {
            SoundPlayer.play(context, R.raw.dialog_sound, 80);
            notifyDialog.show();
        }
    }
}
