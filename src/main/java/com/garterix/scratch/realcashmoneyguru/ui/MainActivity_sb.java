/*
 * Runs the main dashboard of a rewards app: it shows the user's coin balance and a derived spin
 * value, a grid of feature tiles and a navigation drawer, and sends taps on to other screens,
 * dialogs, sharing and an album that opens after an ad. On creation and on every resume it closes
 * the app if a VPN is detected. setupScreen then restores the cached user record from prefs, and
 * fetchFirebaseConfig reads the server base URL and web links from Firebase before refreshing the
 * user from the API. The user record is shared through AppConstants.userDetails and is saved back
 * to prefs as JSON whenever a response replaces it; a null record or a server status of 0 sends
 * the user to the login screen. Storage permissions gate sharing and the album, and their results
 * come back through onRequestPermissionsResult under request codes 112 and 1.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.MenuAdapter;
import com.garterix.scratch.realcashmoneyguru.callback.MenuClickListener;
import com.garterix.scratch.realcashmoneyguru.model.MenuItem2;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.utils.AlarmReceivervideoVideo;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.PermissionUtils;
import com.garterix.scratch.realcashmoneyguru.utils.ReminderAlarm;
import com.garterix.scratch.realcashmoneyguru.utils.ReminderPrefs;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;
import com.garterix.scratch.realcashmoneyguru.utils.ToastUtils;

import com.pesonal.adsdk.AdManager;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the NavigationView item listener, but every drawer row is wired on its own through
 * onViewClicked, so the listener only closes the drawer.
 */
public class MainActivity_sb extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * ButterKnife.bind in onCreate injects these views, so they stay null until setContentView and
     * bind have both run.
     */
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_network)
    TextView txtNetwork;
    @BindView(R.id.ll_noInternet)
    RelativeLayout llNoInternet;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.ll_dashboard)
    LinearLayout llDashboard;
    /**
     * Bound to ll_noData, yet the code shows it when the screen is online and hides it when
     * offline; it is always set opposite to llNoInternet.
     */
    @BindView(R.id.ll_noData)
    LinearLayout llData;
    @BindView(R.id.txt_spin)
    TextView txtSpin;
    @BindView(R.id.img_support)
    ImageView imgSupport;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.ll_leaderboard)
    LinearLayout llLeaderboard;
    @BindView(R.id.ll_rates)
    LinearLayout llRates;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.ll_saved)
    LinearLayout llSaved;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.txt_dailyReward)
    TextView txtDailyReward;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;

    /**
     * Grid entries in display order. An entry's index is the position that onMenuClick switches
     * on, so reordering loadMenuItems changes which screen each tile opens.
     */
    private List<MenuItem2> menuItems = new ArrayList<>();
    private DatabaseReference databaseRef;
    /**
     * True during the 2000 ms window after a first back press; a second press inside that window
     * exits.
     */
    private boolean backPressed = false;
    private RequestManager imageLoader;
    /**
     * Keep references to the Retrofit calls in flight; each new request replaces the previous
     * reference.
     */
    private Call<RewardResponse> dashboardCall, rewardCall;
    private MenuAdapter menuAdapter;
    private ReminderPrefs reminderPrefs;
    /**
     * Reminder time read from ReminderPrefs, or the 08:00 default that setupReminderAlarm writes
     * on first run.
     */
    private int reminderHour, reminderMinute, reminderAlarmId;

    /**
     * Returns true only when read and write storage are both granted, so having just one of them
     * still leads to a request.
     */
    public boolean hasStoragePermission() {
        int read = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);

        int write = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return read == PackageManager.PERMISSION_GRANTED &&
                write == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 1 routes the answer to the album branch of onRequestPermissionsResult; the
     * share flow uses 112 instead.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 1);
    }

    /**
     * Appends twelve entries to the shared list without clearing it first. The string resources
     * are added as six, five, four at indexes 3 to 5, which is the order the position switch in
     * setupScreen expects.
     */
    private void loadMenuItems() {
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_one)));
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_two)));
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_three)));
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_six)));
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_five)));
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_four)));
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_seven)));
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_eight)));
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_dailyReward)));
        menuItems.add(new MenuItem2(getString(R.string.appEarnActivity_earning_history)));
        menuItems.add(new MenuItem2(getString(R.string.purchaseNow)));
        menuItems.add(new MenuItem2(getString(R.string.mainActivity_privacy_policy)));
    }

    /**
     * Saves the share banner into the device's image store and, if that gives back a content path,
     * attaches it to a send intent with the invite text; otherwise the same text goes out without
     * the stream extra. Both branches read the referral code from the first entry of
     * userDetails.data.
     */
    private void shareApp() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.banner_share);
        // insertImage returns the new content URI as a string, or null when the insert fails,
        // which selects the branch below.
        @SuppressLint("Recycle") String path = MediaStore.Images.Media
                .insertImage(getContentResolver(), image, "title", "description");

        if (path != null) {
            Uri uri = Uri.parse(path);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey guys, Join me on Money Winner's amazing app game contests and win reward instantly. This is so awesome, Play with me on the app. Click the link : " + "http://play.google.com/store/apps/details?id=" + getPackageName() + " to download the latest app and use my referral code : " + AppConstants.userDetails.data.get(0).referralCode + " to register.");
            startActivity(Intent.createChooser(intent, "choose one"));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "Hey guys, Join me on Money Winner's amazing app game contests and win reward instantly. This is so awesome, Play with me on the app. Click the link : " + "http://play.google.com/store/apps/details?id=" + getPackageName() + " to download the latest app and use my referral code : " + AppConstants.userDetails.data.get(0).referralCode + " to register.");
            startActivity(Intent.createChooser(intent, "choose one"));

        }
    }

    /**
     * Shown when the server marks the account blocked. The okay text and the back image both clear
     * the two login flags and return to the login screen.
     */
    @SuppressLint("SetTextI18n")
    private void showBlockedDialog() {
        final Dialog blockedDialog = new Dialog(this);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_check_reward_four, null);
        if (blockedDialog.getWindow() != null) {
            blockedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            blockedDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        blockedDialog.setContentView(dialogView);

        TextView txtOkay = dialogView.findViewById(R.id.txt_more);
        ImageView imgBack = dialogView.findViewById(R.id.img_back);
        TextView txtAds = dialogView.findViewById(R.id.txt_ads);

        // Places the native banner ad in this dialog's own container before the dialog is shown.
        loadBannerAd(dialogView);


        txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blockedDialog != null && blockedDialog.isShowing()) {
                    blockedDialog.dismiss();
                }
                // Both login flags are cleared before leaving, so the next launch does not treat
                // the user as signed in.
                prefs.putBoolean(AppConstants.loginKey, false);
                prefs.putBoolean("isLogin", false);
                logoutToLogin();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blockedDialog != null && blockedDialog.isShowing()) {
                    blockedDialog.dismiss();
                }
                prefs.putBoolean(AppConstants.loginKey, false);
                prefs.putBoolean("isLogin", false);
                logoutToLogin();
            }
        });


        // Showing a dialog on a finishing activity fails to attach its window, hence the
        // isFinishing check.
        if (!blockedDialog.isShowing() && !isFinishing()) {
            blockedDialog.show();
        }
    }

    /**
     * Not cancelable, so only Accept or Decline closes it; Accept dismisses it first and then
     * opens the leaderboard screen.
     */
    private void showLeaderboardDialog() {
        final Dialog leaderboardDialog = new Dialog(this);
        leaderboardDialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_leaderboard, null);
        leaderboardDialog.setContentView(dialogView);
        if (leaderboardDialog.getWindow() != null) {
            leaderboardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView txtAccept = dialogView.findViewById(R.id.txt_accept);
        TextView txtDecline = dialogView.findViewById(R.id.txt_decline);

        txtAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderboardDialog.dismiss();
                startActivity(new Intent(MainActivity_sb.this, LeaderBoardActivity_sb.class));
            }
        });
        txtDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderboardDialog.dismiss();
            }
        });
        if (!leaderboardDialog.isShowing()) {
            leaderboardDialog.show();
        }
    }

    // Closes the app while a VPN connection is active
    private void enforceNetworkPolicy() {
        // API 21 and above ask ConnectivityManager about the VPN network type; older versions fall
        // back to scanning interface names. A positive result from either one ends the task
        // through exitApp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnActive()) {
                exitApp();
            }
        } else {
            if (hasTunnelInterface()) {
                exitApp();
            }
        }
    }

    /**
     * True only when there is an active network and the VPN network entry reports connected or
     * connecting. Any exception counts as a VPN being present, so the app closes in that case too.
     */
    @SuppressLint("MissingPermission")
    private boolean isVpnActive() {
        try {
            final ConnectivityManager connMgr =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null && connMgr.getActiveNetworkInfo() != null
                    && connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * Collects the names of interfaces that are up and reports a VPN only if one is named tun0. If
     * enumeration throws partway, it logs and checks only the names gathered so far.
     */
    private boolean hasTunnelInterface() {
        List<String> names = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    names.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.d("MainActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }
        return names.contains("tun0");
    }

    /**
     * Credits reward tokens through the coin update endpoint. A body status of 0 signs out through
     * the inherited logout. Any other status makes the body the new shared user record, writes a
     * history row with the token amount, updates the coin label and saves the record as JSON under
     * userdetails so the next launch restores it. A response that is not successful only hides the
     * progress.
     */
    private void claimReward(String token) {
        showProgress();
        // userId comes from the first data entry of the cached record; apart from the token, the
        // other arguments are fixed strings.
        rewardCall = apiService.updateCoin(AppConstants.userDetails.data.get(0).userId,
                "0",
                token,
                "1",
                "app_earn_limit_mainactivity");
        rewardCall.enqueue(new Callback<RewardResponse>() {
            @Override
            public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                progressDialog.dismiss();
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body().status == 0) {
                        prefs.putBoolean(AppConstants.loginKey, false);
                        prefs.putBoolean("isLogin", false);
                        logout();
                    } else {
                        SoundPlayer.play(MainActivity_sb.this, R.raw.coins_collect, 100);
                        AppConstants.userDetails = response.body();
                        dbHelper.addHistory(getCurrentDate(), getCurrentTime(),
                                getResources().getString(R.string.mainActiivty_startReward), 0, token);
                        if (AppConstants.userDetails != null) {
                            txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
                        }
                        Gson gson = new Gson();
                        String data = gson.toJson(AppConstants.userDetails);
                        prefs.putString("userdetails", data);
                        ToastUtils.makeSuccessToast(MainActivity_sb.this,
                                getResources().getString(R.string.coin_successfully_added), Toast.LENGTH_SHORT, false).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RewardResponse> call, Throwable t) {

                progressDialog.dismiss();
                hideProgress();
                ToastUtils.makeErrorToast(MainActivity_sb.this,
                        getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();

            }
        });
    }

    /**
     * On API 16 to 20, finishAffinity closes this task's activities; on API 21 and up,
     * finishAndRemoveTask also removes the task from recents. Below API 16 neither call runs.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask();
            }
        }
    }

    /**
     * Converts the coin balance to a display amount as coin × tokenValue ÷ tokenLimit, rounded to
     * one decimal place. For example, 500 coins with tokenValue "0.5" and tokenLimit "100" gives
     * 500 × 0.5 = 250, then 250 ÷ 100 = 2.5, shown as "2.5". A setting that is not a number falls
     * through to the "0₹" fallback; null data or settings lists clear the session and also return
     * that fallback.
     */
    private String computeSpinValue() {

        if (AppConstants.userDetails.data != null && AppConstants.userDetails.settings != null) {
            try {
                double tokenEarn = AppConstants.userDetails.data.get(0).coin;
                double tokenValue = Double.parseDouble(AppConstants.userDetails.settings.get(0).tokenValue);

                double tokenPrice = tokenEarn * tokenValue;
                double tokenLimit = Double.parseDouble(AppConstants.userDetails.settings.get(0).tokenLimit);

                double finalAmount = tokenPrice / tokenLimit;

                double spinValue = Double.parseDouble(String.valueOf(finalAmount));
                // String.format uses the default locale, so the decimal separator follows the
                // device settings, for example "2,5".
                return String.format("%.1f", spinValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            prefs.putBoolean(AppConstants.loginKey, false);
            prefs.putBoolean("isLogin", false);
            logoutToLogin();
        }
        return "0₹";
    }

    /**
     * Waits 800 ms on a Handler bound to the calling thread's looper, asks the ad manager for an
     * interstitial, and starts the album screen only from onAdClosed.
     */
    private void openAlbumAfterAd() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Show an interstitial ad, then open the album
                AdManager.getInstance(MainActivity_sb.this).showInterstitial(MainActivity_sb.this, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        Intent i = new Intent(MainActivity_sb.this, Albumactivity_music_sb.class);
                        startActivity(i);
                    }
                }, AdManager.ADS_TYPE);
            }
        }, 800);
    }

    /**
     * Clears the whole task and starts the login screen as its new root, then finishes this
     * activity. It leaves the login flags alone, so callers that mean a real sign-out clear
     * loginKey and isLogin before calling it.
     */
    private void logoutToLogin() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(this, LoginActivity_sb.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Starts two independent one-shot reads from the database root. Each child of the first node
     * holds a base URL; for each one, the URL is stored in AppConstants and prefs, the Retrofit
     * service is rebuilt and the user details are fetched. The second node supplies the video base
     * URL and the privacy and terms links. Both listeners dismiss the one shared progress dialog,
     * so whichever finishes first hides it.
     */
    private void fetchFirebaseConfig() {
        if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
        databaseRef = FirebaseDatabase.getInstance().getReference();
        databaseRef.getRoot().child("Spinnerbhai").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read switches to the no-internet view and drops the progress.
                llData.setVisibility(View.GONE);
                llNoInternet.setVisibility(View.VISIBLE);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // If the node has no children, the loop never runs: the progress is hidden, but no
                // base URL is stored and no user refresh happens.
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    llData.setVisibility(View.VISIBLE);
                    llNoInternet.setVisibility(View.GONE);

                    AppConstants.baseUrl = d.getValue(String.class);
                    prefs.putString("baseurl", d.getValue(String.class));

                    // Rebuilt right after the URL is stored, before this callback makes any
                    // request with apiService.
                    apiService = ApiClient.getClient().create(ApiService.class);

                    if (AppConstants.userDetails != null) {
                        if (networkChecker.isConnected()) {
                            if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.show();
                            }
                            dashboardCall = apiService.getUserDetails(AppConstants.userDetails.data.get(0).userId);
                            dashboardCall.enqueue(new Callback<RewardResponse>() {
                                @Override
                                public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    if (response.isSuccessful()) {
                                        // A body status of 0 clears both login flags and returns
                                        // to login without touching the cached record.
                                        if (response.body().status == 0) {
                                            prefs.putBoolean(AppConstants.loginKey, false);
                                            prefs.putBoolean("isLogin", false);
                                            logoutToLogin();
                                        } else if (AppConstants.userDetails != null) {
                                            // blockStatus "1" stops here: the fresh body is not
                                            // stored, so the cached record stays as it was, and
                                            // the blocked dialog sends the user back to login.
                                            if (response.body().data.get(0).blockStatus.equalsIgnoreCase("1")) {
                                                if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) {
                                                    progressDialog.dismiss();
                                                }
                                                if (!isFinishing()) {
                                                    showBlockedDialog();
                                                }

                                            } else {
                                                // Replaces and saves the shared record before
                                                // computeSpinValue and the coin label read it, so
                                                // both show the fresh values.
                                                AppConstants.userDetails = response.body();
                                                Gson gson = new Gson();
                                                String jsondata = gson.toJson(AppConstants.userDetails);
                                                prefs.putString("userdetails", jsondata);

                                                txtSpin.setText(computeSpinValue());
                                                txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));

                                                // rewardStatus "0" offers the reward at most once
                                                // per login: loginKey is set to true before the
                                                // dialog shows, and only sign-out paths set it back
                                                // to false. For example, the first refresh after
                                                // login finds loginKey false, shows the dialog and
                                                // flips the flag; later refreshes skip it.
                                                if (AppConstants.userDetails.data.get(0).rewardStatus.equalsIgnoreCase("0")) {
                                                    if (!prefs.getBoolean(AppConstants.loginKey)) {
                                                        prefs.putBoolean(AppConstants.loginKey, true);
                                                        showCheckRewardDialog();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<RewardResponse> call, Throwable t) {
                                    progressDialog.dismiss();
                                    logoutToLogin();
                                }
                            });
                        } else {
                            llData.setVisibility(View.GONE);
                            llNoInternet.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no cached record there is no userId to query, so the session is
                        // cleared and login is shown.
                        progressDialog.dismiss();
                        prefs.putBoolean(AppConstants.loginKey, false);
                        prefs.putBoolean("isLogin", false);
                        logoutToLogin();
                    }
                }
            }
        });

        // Runs in parallel with the read above; nothing here waits for the base URL to arrive.
        databaseRef.getRoot().child("Spinnerbhai_ads").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Log.d("MainActivity_sb", "onCancelled: something went wrong " + databaseError.getMessage());
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                progressDialog.dismiss();
                // Firebase getValue returns null for a missing child, so an absent key overwrites
                // the earlier value with null.
                AppConstants.videoBaseUrl = dataSnapshot.child("video_base_url").getValue(String.class);
                AppConstants.privacyPolicyUrl = dataSnapshot.child("privacypolicy").getValue(String.class);
                AppConstants.termsUrl = dataSnapshot.child("termsandcond").getValue(String.class);
            }
        });
    }

    /**
     * Prepares the screen in a fixed order: image loader and database reference, the first-run
     * reminder, ad SDK init, then the cached user record restored from prefs before anything reads
     * it. The remote refresh runs only when online; the header and menu grid are filled from the
     * cached record either way.
     */
    private void setupScreen() {
        imageLoader = com.bumptech.glide.Glide.with(this);
        databaseRef = FirebaseDatabase.getInstance().getReference();
        setupReminderAlarm();
        AdManager.getInstance(this).init(this);
        String data = prefs.getString("userdetails");
        Gson gson = new Gson();
        // If no record is restored, userDetails is null, the header block below is skipped, and
        // onResume then sends the user to login.
        AppConstants.userDetails = gson.fromJson(data, RewardResponse.class);

        if (networkChecker.isConnected()) {
            llData.setVisibility(View.VISIBLE);
            llNoInternet.setVisibility(View.GONE);
            fetchFirebaseConfig();
        } else {
            llData.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
        }


        if (AppConstants.userDetails != null) {
            loadUserProfile();
            // setupScreen already runs on the main thread, so runOnUiThread runs the Glide load at
            // once; the placeholder and the error image are both img_profile.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AppConstants.userDetails != null) {
                        imageLoader.load(AppConstants.userDetails.data.get(0).profileImage)
                                .placeholder(R.drawable.img_profile).error(R.drawable.img_profile).into(imgProfile);
                    }
                }
            });


            txtUsername.setText(AppConstants.userDetails.data.get(0).userName);
        }

        loadMenuItems();
        // Positions 0 to 11 follow loadMenuItems. Positions 6 and 7 open dialogs instead of
        // screens, and 11 passes whatever AppConstants.privacyPolicyUrl holds at tap time, which
        // only the second database read fills.
        menuAdapter = new MenuAdapter(menuItems, this, new MenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                switch (position) {
                    case 0:
                        startActivity(new Intent(MainActivity_sb.this, SpinbyEarnActivity_sb.class));
                        break;
                    case 1:
                        startActivity(new Intent(MainActivity_sb.this, GiftCardActivity_sb.class));
                        break;
                    case 2:
                        startActivity(new Intent(MainActivity_sb.this, MusicbitiMainactivity_sb.class));
                        break;
                    case 3:
                        startActivity(new Intent(MainActivity_sb.this, PlayandEarnActivity_sb.class));
                        break;
                    case 4:
                        startActivity(new Intent(MainActivity_sb.this, AppEarnActivity_sb.class));
                        break;
                    case 5:
                        startActivity(new Intent(MainActivity_sb.this, ReferandEarnActivity_sb.class));
                        break;
                    case 6:
                        showRedeemDialog();
                        break;
                    case 7:
                        showLeaderboardDialog();
                        break;
                    case 8:
                        startActivity(new Intent(MainActivity_sb.this, DailyRewardActivity_sb.class));
                        break;
                    case 9:
                        startActivity(new Intent(MainActivity_sb.this, HistoryActivity_sb.class));
                        break;
                    case 10:
                        startActivity(new Intent(MainActivity_sb.this, PurchaseActivity_sb.class));
                        break;
                    case 11:
                        try {
                            Intent privacy = new Intent(MainActivity_sb.this, WebUrlActivity_sb.class);
                            privacy.putExtra("title", getResources().getString(R.string.languageActivity_privacy_policy));
                            privacy.putExtra("weburl", AppConstants.privacyPolicyUrl);
                            startActivity(privacy);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }
        }, prefs, imageLoader);
        // Two columns, so the twelve entries make six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvMenu.setLayoutManager(gridLayoutManager);
        rvMenu.setAdapter(menuAdapter);
    }

    private void loadBannerAd(View dialogView) {
        AdManager.getInstance(this).showNativeBanner(this,
                (ViewGroup) dialogView.findViewById(R.id.native_banner_ad_container_dialog));
    }

    /**
     * Closes the drawer and returns true so the item shows as selected; it never branches on which
     * item was picked.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Request 1000 is the language screen started from the drawer. On RESULT_OK this screen is
     * replaced by a new instance with no transition, so every view is inflated again; other
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(this, MainActivity_sb.class));
                overridePendingTransition(0, 0);
                finish();
            }
        }
    }

    /**
     * Back first closes an open drawer. Otherwise the first press only shows a hint and sets
     * backPressed for 2000 ms, and a second press inside that window does the normal back action.
     * For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms just show
     * the hint again.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (backPressed) {
            super.onBackPressed();
        } else {
            backPressed = true;
            Toast.makeText(this, getResources().getString(R.string.mainActivity_back), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        }
    }

    /**
     * bind must follow setContentView so the injected views exist. exitApp only finishes the task,
     * so setupScreen still runs in this call even when a VPN is found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        enforceNetworkPolicy();
        setupScreen();
    }

    /**
     * Cancels the shared progress dialog so it does not outlive this activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Every click closes the drawer first, and img_left then reopens it. Share and download go
     * through permission requests, language goes through a result, and the network retry runs the
     * same online check as setupScreen.
     */
    @OnClick({R.id.img_left, R.id.img_support, R.id.ll_leaderboard, R.id.ll_rates, R.id.ll_help,
            R.id.ll_share, R.id.ll_language, R.id.ll_setting, R.id.ll_logout, R.id.txt_dailyReward, R.id.txt_network, R.id.ll_download})
    public void onViewClicked(View view) {
        drawer.closeDrawer(Gravity.START);
        switch (view.getId()) {

            case R.id.img_left:
                drawer.openDrawer(Gravity.START);
                break;
            case R.id.img_support:
                startActivity(new Intent(MainActivity_sb.this, SupportActivity_sb.class));
                break;
            case R.id.ll_leaderboard:
                showLeaderboardDialog();
                break;
            case R.id.ll_rates:
                Intent rates = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rates);

                break;
            case R.id.ll_help:
                Intent i = new Intent(MainActivity_sb.this, SupportActivity_sb.class);
                startActivity(i);
                break;
            case R.id.ll_share:
                try {
                    // The share path throws if the cached record is missing; the catch here keeps
                    // that to a log line.
                    shareWithPermission();
                } catch (Exception e) {
                    Log.e("MainActivity_sb", "onViewClicked: ============>> " + e.getMessage());
                }
                break;
            case R.id.ll_language:
                startActivityForResult(new Intent(MainActivity_sb.this, LanguageActivity_sb.class)
                        .putExtra(AppConstants.isMainKey, true), 1000);
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity_sb.class));
                break;
            case R.id.ll_logout:
                // Explicit sign-out clears both login flags, which also re-arms the once-per-login
                // reward dialog.
                prefs.putBoolean(AppConstants.loginKey, false);
                prefs.putBoolean("isLogin", false);
                logoutToLogin();
                break;
            case R.id.txt_dailyReward:
                Intent details = new Intent(MainActivity_sb.this, DailyRewardActivity_sb.class);
                startActivity(details);
                break;
            case R.id.txt_network:
                if (networkChecker.isConnected()) {
                    llData.setVisibility(View.VISIBLE);
                    llNoInternet.setVisibility(View.GONE);
                    fetchFirebaseConfig();
                } else {
                    llData.setVisibility(View.GONE);
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_download:
                // Below API 23, storage permissions are granted at install, so the album opens
                // right away. On API 23 and up both must be granted, or a request with code 1 is
                // made, and granting it opens the album.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        openAlbumAfterAd();
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    openAlbumAfterAd();
                }
                break;
        }
    }

    /**
     * Checks for a VPN again, restores the base URL saved by fetchFirebaseConfig and rebuilds the
     * service, so calls use the last URL fetched. The coin label and menu tiles are then refreshed
     * from the shared record; a null record clears the session and goes to login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        enforceNetworkPolicy();
        txtTitle.setText(getString(R.string.app_name));
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);
        if (AppConstants.userDetails != null) {
            this.txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
            if (menuAdapter != null) {
                menuAdapter.notifyDataSetChanged();
            }
        } else {
            prefs.putBoolean(AppConstants.loginKey, false);
            prefs.putBoolean("isLogin", false);
            logoutToLogin();
        }
    }

    /**
     * Not cancelable. Accept dismisses it and opens the redeem screen, Decline only dismisses it,
     * and the dialog sound plays just before it shows.
     */
    public void showRedeemDialog() {
        final Dialog redeemDialog = new Dialog(this);
        redeemDialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_redeem, null);
        if (redeemDialog.getWindow() != null) {
            redeemDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            redeemDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        redeemDialog.setContentView(dialogView);
        TextView txtDecline = dialogView.findViewById(R.id.txt_decline);
        TextView txtAccept = dialogView.findViewById(R.id.txt_accept);

        txtDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redeemDialog != null && redeemDialog.isShowing()) {
                    redeemDialog.dismiss();
                }
            }
        });
        txtAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redeemDialog != null && redeemDialog.isShowing()) {
                    redeemDialog.dismiss();
                    startActivity(new Intent(MainActivity_sb.this, RedeemActivity_sb.class));
                }
            }
        });
        if (!redeemDialog.isShowing()) {
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
            redeemDialog.show();
        }
    }

    /**
     * Offers the reward amount from the first settings entry. Yes claims exactly that token string
     * through claimReward, while Not now and the back image only close the dialog. The caller has
     * already set loginKey, so a declined offer does not come back until the next login.
     */
    public void showCheckRewardDialog() {
        final Dialog checkRewardDialog = new Dialog(this);
        checkRewardDialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_check_reward, null);
        if (checkRewardDialog.getWindow() != null) {
            checkRewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            checkRewardDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        checkRewardDialog.setContentView(dialogView);
        loadBannerAd(dialogView);

        TextView txtYes = dialogView.findViewById(R.id.txt_more);
        TextView txtNotNow = dialogView.findViewById(R.id.txt_notnow);
        TextView txtInfo = dialogView.findViewById(R.id.txt_info);
        ImageView imgBack = dialogView.findViewById(R.id.img_back);
        // The layout's Not now option is made visible for this dialog.
        txtNotNow.setVisibility(View.VISIBLE);
        TextView txtAds = dialogView.findViewById(R.id.txt_ads);

        txtNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRewardDialog.dismiss();
            }
        });

        // Reads settings.get(0) directly; the only caller here runs right after a successful
        // refresh has replaced the record.
        txtInfo.setText(getResources().getString(R.string.youwon) + " " + AppConstants.userDetails.settings.get(0).rewardTokens + " token..!!!");
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkRewardDialog.dismiss();
                claimReward(AppConstants.userDetails.settings.get(0).rewardTokens);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkRewardDialog != null && checkRewardDialog.isShowing()) {
                    checkRewardDialog.dismiss();
                }
            }
        });

        if (!checkRewardDialog.isShowing()) {
            checkRewardDialog.show();
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
        }
    }

    /**
     * On API 23 and up it shares at once only if both storage permissions are held. Otherwise it
     * requests them with code 112, and onRequestPermissionsResult shares once the first listed
     * permission, write, is granted.
     */
    private void shareWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (!PermissionUtils.hasPermissions(MainActivity_sb.this, permissions)) {
                ActivityCompat.requestPermissions(MainActivity_sb.this, permissions, 112);
            } else {
                shareApp();
            }
        } else {
            shareApp();
        }
    }

    /**
     * Runs on every setupScreen but only acts until the reminder flag is saved. On the first run
     * it stores 08:00, schedules the reminder with AlarmReceivervideoVideo and sets the flag, so
     * later launches keep the stored time.
     */
    public void setupReminderAlarm() {
        reminderPrefs = new ReminderPrefs(getApplicationContext());
        // When a reminder already exists, these fields just mirror the stored time.
        reminderHour = reminderPrefs.getHour();
        reminderMinute = reminderPrefs.getMinute();
        if (!reminderPrefs.isReminderSet()) {
            //Set reminder to 08:00 am
            reminderHour = 8;
            reminderMinute = 0;
            reminderAlarmId = 11;
            reminderPrefs.setHour(reminderHour);
            reminderPrefs.setMinute(reminderMinute);

            ReminderAlarm.scheduleReminder(MainActivity_sb.this, AlarmReceivervideoVideo.class, reminderPrefs.getHour(), reminderPrefs.getMinute());
            ReminderAlarm.scheduleReminder(MainActivity_sb.this, AlarmReceivervideoVideo.class, reminderHour, reminderMinute);
            reminderPrefs.setReminderSet(true);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Both permissions start as granted in the map and are then overwritten by the
            // reported results, so only a reported denial blocks the album. An empty result array,
            // which a cancelled request gives, does nothing, not even the toast.
            case 1: {
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        openAlbumAfterAd();
                    } else {
                        Toast.makeText(this, "Please allow permission and try again", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            }
            case 112: {
                // Only the first result is checked, which is the write permission in
                // shareWithPermission's array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareApp();
                } else {
                    Toast.makeText(this, "Please allow permission and try again", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
