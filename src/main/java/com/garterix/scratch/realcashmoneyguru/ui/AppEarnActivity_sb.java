/*
 * Shows a server-supplied list of apps and awards coins once the server confirms an install.
 * onCreate binds views and runs the VPN check, then initialize builds the adapter and requests the
 * list. When the adapter calls onEarn, the activity asks the server whether the install qualifies.
 * On status 1 it opens a reward dialog; that dialog's button posts the coin update, replaces
 * AppConstants.userDetails with the reply, and saves it to prefs. onResume re-reads the base URL,
 * rebuilds apiService and refreshes the coin label, so later requests use the latest stored URL.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.AppInstallAdapter;
import com.garterix.scratch.realcashmoneyguru.callback.AppEarnManager;
import com.garterix.scratch.realcashmoneyguru.model.AppListResponse;
import com.garterix.scratch.realcashmoneyguru.model.InstallCheckResponse;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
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

public class AppEarnActivity_sb extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.rv_apps)
    RecyclerView rvApps;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    @BindView(R.id.txt_ads)
    TextView txtAds;

    /**
     * Loaded once in initialize and reused by every reward dialog for the blinking instruction
     * text and the countdown.
     */
    private Animation blinkAnimation;
    /**
     * The adapter holds this same list, so appending to it and calling notifyDataSetChanged
     * updates the screen without building a new adapter.
     */
    private List<AppListResponse.AppInstallItem> appList = new ArrayList<>();
    private AppInstallAdapter adapter;
    private RequestManager requestManager;
    /**
     * Kept as fields so the calls outlive the callbacks that start them; appListCall is cancelled
     * in onDestroy.
     */
    private Call<AppListResponse> appListCall;
    private Call<RewardResponse> rewardCall;
    private Call<InstallCheckResponse> installCall;

    // Closes the app when a VPN connection is detected.
    private void exitIfUnsafeNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later use the ConnectivityManager VPN query, and older versions use the
            // interface-name scan.
            if (isVpnConnected()) {
                closeApp();
            }
        } else {
            if (isVpnActive()) {
                closeApp();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // True only with an active network plus a connected or connecting VPN network. An
            // exception skips to return true, so the app closes when the lookup fails.
            return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp()) {
                    networkList.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.d("AppEarnActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }
        // Only an up interface named exactly "tun0" counts as a VPN; an enumeration error usually
        // leaves the list without it.
        return networkList.contains("tun0");

    }

    private void closeApp() {
        // Below API 16 neither branch runs and the activity is not finished.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_earn);
        ButterKnife.bind(this);
        exitIfUnsafeNetwork();
        initialize();
    }

    private void initialize() {
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);
        requestManager = Glide.with(this);
        loadNativeBannerAd();
        // The stored base URL is copied into AppConstants right before apiService is created from
        // ApiClient; onResume repeats both steps in the same order.
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);

        txtTitle.setText(getString(R.string.appEarnActivity_title));
        adapter = new AppInstallAdapter(appList, this, new AppEarnManager() {
            @Override
            public void onEarn(String packageName, String coins) {
                // When offline it shows a toast; when online but userDetails is null, it does
                // nothing at all, with no request and no message.
                if (networkChecker.isConnected()) {
                    if (AppConstants.userDetails != null) {
                        loadingDialog.show();
                        // The user id always comes from the first entry of userDetails.data, and
                        // packageName comes from the tapped adapter row.
                        installCall = apiService.checkAppInstall(AppConstants.userDetails.data.get(0).userId, packageName);
                        installCall.enqueue(new Callback<InstallCheckResponse>() {
                            @Override
                            public void onResponse(Call<InstallCheckResponse> call, Response<InstallCheckResponse> response) {
                                // The loading dialog is dismissed on every outcome. A
                                // non-successful HTTP reply gives no message to the user.
                                loadingDialog.dismiss();
                                if (response.isSuccessful()) {
                                    // Status 1 means the install qualifies for a reward; any other
                                    // status shows the alreadyInstall toast.
                                    if (response.body().status == 1) {
                                        // Skips the dialog when the activity is already finishing,
                                        // since a Dialog cannot be attached to a window that is
                                        // closing.
                                        if (!isFinishing()) {
                                            // Passes spin "0" and reward "1" with the coin amount
                                            // from the adapter; these go unchanged into updateCoin
                                            // when the user collects.
                                            showRewardDialog(AppConstants.userDetails.data.get(0).userId, "0", coins, "1");
                                        }
                                    } else {
                                        Toast.makeText(AppEarnActivity_sb.this, getResources().getString(R.string.alreadyInstall), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<InstallCheckResponse> call, Throwable t) {
                                loadingDialog.dismiss();
                                ToastUtils.makeErrorToast(AppEarnActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                            }
                        });
                    }
                } else {
                    ToastUtils.makeErrorToast(AppEarnActivity_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
                }
            }
        }, requestManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvApps.setLayoutManager(linearLayoutManager);
        rvApps.setAdapter(adapter);

        // Without a connection no request is made and the list stays empty until the activity is
        // created again.
        if (networkChecker.isConnected()) {
            showProgress();
            appListCall = apiService.getAppList();
            appListCall.enqueue(new Callback<AppListResponse>() {
                @Override
                public void onResponse(Call<AppListResponse> call, Response<AppListResponse> response) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        AppListResponse listResponse = response.body();
                        // Appends rather than replaces, which relies on initialize running only
                        // once, from onCreate.
                        appList.addAll(listResponse.apps);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<AppListResponse> call, Throwable t) {
                    hideProgress();
                    // A failed list request only hides the progress indicator and logs; the user
                    // sees an empty list.
                    Log.e("AppEarnActivity_sb", "onFailure:" + t.getMessage());
                }
            });
        } else {
            ToastUtils.makeErrorToast(AppEarnActivity_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
        }
    }

    private void loadNativeBannerAd() {
        AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    private void loadDialogBannerAd(View view) {
        AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) view.findViewById(R.id.native_banner_ad_container_dialog));
    }

    @Override
    protected void onResume() {
        super.onResume();
        exitIfUnsafeNetwork();
        // Refreshing here picks up a base URL changed while the activity was in the background;
        // the coin label reads the first entry of userDetails.data.
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);
        if (AppConstants.userDetails != null) {
            txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
        }
    }

    @Override
    protected void onDestroy() {
        if (appListCall != null) appListCall.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Builds a non-cancelable reward dialog; the back icon's parent is made invisible, so the
     * collect button is the normal way out, and it closes the dialog once its request finishes.
     */
    public void showRewardDialog(String userId, String spin, final String coins, String reward) {

        final Dialog dialog = new Dialog(this);

        dialog.setCancelable(false);

        // Inflated with a null parent because the Dialog supplies the window; the background is
        // made transparent so the layout's own shape shows.
        View view = (((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog_check_reward, null);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        dialog.setContentView(view);

        TextView txtMore = view.findViewById(R.id.txt_more);
        TextView txtInfo = view.findViewById(R.id.txt_info);
        TextView txtInstruct = view.findViewById(R.id.txt_instruct);
        ImageView imgBack = view.findViewById(R.id.img_back);
        TextView txtCounter = view.findViewById(R.id.txt_counter);
        TextView txtAds = view.findViewById(R.id.txt_ads);
        ((View) imgBack.getParent()).setVisibility(View.INVISIBLE);

        loadDialogBannerAd(view);

        txtCounter.setVisibility(View.VISIBLE);
        txtInstruct.startAnimation(blinkAnimation);

        // startCountdown comes from BaseActivity and receives the collect button, counter,
        // instruction text and shared animation.
        startCountdown(txtMore, txtCounter, txtInstruct, blinkAnimation);
        // With coins "50" this reads as the youwon string, then " 50 ", then the coins string.
        txtInfo.setText(getResources().getString(R.string.youwon) + " " + coins + " " + getResources().getString(R.string.coins));

        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps so the same reward is not posted twice.
                if (isDoubleClick()) return;

                if (networkChecker.isConnected()) {
                    showProgress();
                    // The fixed "app_earn_limit_mainactivity" value is sent as the last argument
                    // of the coin update.
                    rewardCall = apiService.updateCoin(userId, spin, coins, reward, "app_earn_limit_mainactivity");
                    rewardCall.enqueue(new Callback<RewardResponse>() {
                        @Override
                        public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                            // The dialog is dismissed on every response and on failure, so each
                            // tap on the collect button gives at most one update.
                            dialog.dismiss();
                            hideProgress();
                            if (response.isSuccessful()) {
                                // Status 0 clears the first-run and login flags before logout, so
                                // the next start does not treat the user as logged in.
                                if (response.body().status == 0) {
                                    // The server rejected the user: clear the login state.
                                    prefs.putBoolean(AppConstants.isFirstKey, Boolean.FALSE);
                                    prefs.putBoolean("isLogin", Boolean.FALSE);
                                    logout();
                                } else {
                                    SoundPlayer.play(AppEarnActivity_sb.this, R.raw.coins_collect, 100);
                                    // The whole response body replaces the shared user details,
                                    // which onResume and this screen then use for the coin count.
                                    AppConstants.userDetails = response.body();
                                    // The history entry records the current date and time, the
                                    // app-earn label, 0 and the coin amount as a string.
                                    dbHelper.addHistory(getCurrentDate(), getCurrentTime(), getResources().getString(R.string.historyActivity_appEarn), 0, String.valueOf(coins));
                                    if (AppConstants.userDetails != null) {
                                        txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
                                    }
                                    // Saved as JSON under "userdetails" so the updated balance
                                    // survives a restart.
                                    prefs.putString("userdetails", new Gson().toJson(AppConstants.userDetails));
                                    ToastUtils.makeSuccessToast(AppEarnActivity_sb.this, getResources().getString(R.string.coin_successfully_added), Toast.LENGTH_SHORT, false).show();
                                }
                            } else {
                                ToastUtils.makeErrorToast(AppEarnActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<RewardResponse> call, Throwable t) {
                            dialog.dismiss();
                            hideProgress();
                            ToastUtils.makeErrorToast(AppEarnActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                        }
                    });
                } else {
                    ToastUtils.makeErrorToast(AppEarnActivity_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The sound plays only when this call actually shows the dialog, not when it is already
        // visible.
        if (!dialog.isShowing()) {
            dialog.show();
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
        }
    }
}
