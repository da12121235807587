/*
 * Runs the daily reward screen. On create it closes the app if a VPN is found, copies the first
 * settings entry's dailyReward text into four labels, and shows either the data panel or the
 * no-internet panel. Tapping claim sends the first user's id to the claim endpoint. A non-zero
 * status adds the returned amount to four limit counters kept as strings, saves the whole user
 * details as JSON under "userdetails" and opens a reward dialog. On each resume the VPN check runs
 * again and the API service is rebuilt from the saved base URL.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.DailySpinResponse;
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

public class DailyRewardActivity_sb extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_spin)
    TextView txtSpin;
    @BindView(R.id.txt_scratchcard)
    TextView txtScratchcard;
    @BindView(R.id.txt_videoearn)
    TextView txtVideoearn;
    @BindView(R.id.txt_play)
    TextView txtPlay;
    @BindView(R.id.txt_claim)
    TextView txtClaim;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.txt_network)
    TextView txtNetwork;
    @BindView(R.id.ll_no_internet)
    RelativeLayout llNoInternet;
    @BindView(R.id.txt_ads)
    TextView txtAds;

    /**
     * Holds the most recent claim request and is replaced on every claim, so only the latest call
     * is kept.
     */
    private Call<DailySpinResponse> rewardCall;

    @SuppressLint("SetTextI18n")
    private void initViews() {
        com.bumptech.glide.Glide.with(this);
        txtTitle.setText(getResources().getString(R.string.dailyRewardActivity_title));
        ivInfo.setVisibility(View.INVISIBLE);
        loadBannerAd();

        if (AppConstants.userDetails != null) {
            txtSpin.setText(AppConstants.userDetails.settings.get(0).dailyReward);
            txtScratchcard.setText(AppConstants.userDetails.settings.get(0).dailyReward);
            txtVideoearn.setText(AppConstants.userDetails.settings.get(0).dailyReward);
            txtPlay.setText(AppConstants.userDetails.settings.get(0).dailyReward);
        }

        // The base URL is copied from prefs into AppConstants before the client is built; onResume
        // repeats both steps so a URL saved while paused is picked up.
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);

        // Exactly one of the two panels is visible; the txt_network retry click runs the same
        // check and toggle.
        if (networkChecker.isConnected()) {
            llData.setVisibility(View.VISIBLE);
            llNoInternet.setVisibility(View.GONE);
        } else {
            llData.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }



    // Closes the app while a VPN is active.
    private void enforceNetworkPolicy() {
        // From Lollipop on, the connectivity service is asked; older versions instead scan the
        // device's network interfaces.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                exitApp();
            }
        } else {
            if (isVpnBelowLollipop()) {
                exitApp();
            }
        }
    }

    // Any error while checking is treated as an active VPN.
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network at all the result is false, so an offline device is never
            // taken as being on a VPN.
            if (cm == null || cm.getActiveNetworkInfo() == null) return false;
            // A null TYPE_VPN entry means no VPN network is known; otherwise it counts only while
            // connected or connecting.
            return cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    // An interface named tun0 that is up counts as a VPN.
    private boolean isVpnBelowLollipop() {
        // Only interfaces that are up are collected; if listing throws partway, names gathered so
        // far are still checked, so an error gives false unless tun0 was already seen.
        List<String> interfaces = new ArrayList<>();
        try {
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : networkInterfaces) {
                if (networkInterface.isUp()) interfaces.add(networkInterface.getName());
            }
        } catch (Exception e) {
            Log.d("DailyRewardActivity_sb", "checkVPNBelow: " + e.getMessage());
        }
        return interfaces.contains("tun0");
    }

    /**
     * API 16 to 20 use finishAffinity, 21 and up use finishAndRemoveTask; below 16 neither branch
     * runs and the activity stays open.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }


    /**
     * Hands the screen's native banner container to the shared AdManager instance to fill.
     */
    private void loadBannerAd() {
        AdManager adManager = AdManager.getInstance(this);
        adManager.showNativeBanner(this,findViewById(R.id.native_banner_ad_container));
    }

    /**
     * Same as loadBannerAd but looks the container up inside the dialog's view, so the view must
     * already be inflated.
     */
    private void loadDialogBannerAd(View view) {

        AdManager adManager = AdManager.getInstance(this);
        adManager.showNativeBanner(this,view.findViewById(R.id.native_banner_ad_container_dialog));
    }

    /**
     * Returns at once on a double click, and does nothing, not even a toast, when userDetails is
     * null.
     */
    private void claimReward() {

        if (isDoubleClick())
            return;
        if (AppConstants.userDetails != null) {
            // The progress dialog shown here is dismissed in both callbacks, whatever the outcome.
            progressDialog.show();
            rewardCall = apiService.claimDailyReward(AppConstants.userDetails.data.get(0).userId);
            rewardCall.enqueue(new Callback<DailySpinResponse>() {
                @Override
                public void onResponse(Call<DailySpinResponse> call, Response<DailySpinResponse> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        DailySpinResponse claim = response.body();
                        // Status 0 means the reward was already taken; nothing is changed and only
                        // a toast is shown.
                        if (claim.status == 0) {
                            Toast.makeText(DailyRewardActivity_sb.this, getResources().getString(R.string.dailyRewardActivity_already_reward), Toast.LENGTH_SHORT).show();
                        } else {
                            // Each stored limit must be a decimal integer string; for example spin
                            // "5" with amount 3 becomes 8 and is written back as "8", and the same
                            // amount is added to all four limits.
                            int spin = Integer.parseInt(AppConstants.userDetails.data.get(0).spinLimitMainActivity) + claim.amount;
                            int numberPlay = Integer.parseInt(AppConstants.userDetails.data.get(0).numberPlayLimitMainActivity) + claim.amount;
                            int scratch = Integer.parseInt(AppConstants.userDetails.data.get(0).scratchcardLimitMainActivity) + claim.amount;
                            int video = Integer.parseInt(AppConstants.userDetails.data.get(0).videoEarnLimitMainActivity) + claim.amount;
                            AppConstants.userDetails.data.get(0).spinLimitMainActivity = String.valueOf(spin);
                            AppConstants.userDetails.data.get(0).numberPlayLimitMainActivity = String.valueOf(numberPlay);
                            AppConstants.userDetails.data.get(0).scratchcardLimitMainActivity = String.valueOf(scratch);
                            AppConstants.userDetails.data.get(0).videoEarnLimitMainActivity = String.valueOf(video);

                            // The whole updated user details object is saved so the raised limits
                            // survive a restart.
                            prefs.putString("userdetails", new Gson().toJson(AppConstants.userDetails));
                            // If the activity is closing, the dialog is skipped, but the new
                            // limits have already been saved.
                            if (!isFinishing())
                                showRewardDialog(claim.amount);
                        }
                    } else {
                        // A non-2xx response and a network failure both end in the same retry
                        // toast.
                        ToastUtils.makeErrorToast(DailyRewardActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                    }
                }

                @Override
                public void onFailure(Call<DailySpinResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    ToastUtils.makeErrorToast(DailyRewardActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    public void showRewardDialog(int amount) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater lf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = lf.inflate(R.layout.dialog_get_reward, null);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the dialog layout's own shape show, and the
            // animation style plays on show and hide.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }

        // The content view is set before the dialog ad loads so the ad container is already in the
        // dialog.
        dialog.setContentView(view);
        loadDialogBannerAd(view);

        TextView txt_more = view.findViewById(R.id.txt_more);
        TextView txt_info = view.findViewById(R.id.txt_info);
        ImageView img_back = view.findViewById(R.id.img_back);
        TextView txtDialogAds = view.findViewById(R.id.txt_ads);


        // The message is built only from two string resources joined by a space.
        txt_info.setText(getResources().getString(R.string.dailyRewardActivity_you_get) + " " + getResources().getString(R.string.dailyRewardActivity_spin_successfully));

        txt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            // The sound plays just before the dialog appears.
            SoundPlayer.play(this, R.raw.dialog_sound,80);
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reward);
        ButterKnife.bind(this);
        // exitApp only finishes the activity and does not return from onCreate, so initViews still
        // runs afterwards.
        enforceNetworkPolicy();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enforceNetworkPolicy();
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);
    }

    @OnClick({R.id.iv_back, R.id.txt_claim, R.id.txt_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.txt_claim:
                if (networkChecker.isConnected())
                    claimReward();
                else
                    ToastUtils.makeErrorToast(this, getResources().getString(R.string.connection_title), Toast.LENGTH_LONG, false).show();
                break;
            case R.id.txt_network:
                if (networkChecker.isConnected()) {
                    llData.setVisibility(View.VISIBLE);
                    llNoInternet.setVisibility(View.GONE);
                } else {
                    llData.setVisibility(View.GONE);
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
