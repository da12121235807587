package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.b.f_2;
import c.b.i;
import c.d.a.a.f0;
import c.d.a.a.g0;
import c.d.a.a.h;
import c.d.a.a.j;
import c.d.a.a.o0.e_2;
import c.d.a.a.o0.o;
import c.d.a.a.q0.c_2;
import c.d.a.a.r0.d_2;
import c.d.a.a.r0.g;
import c.d.a.a.r0.k;
import c.d.a.a.r0.m;
import c.d.a.a.r0.t;
import c.d.a.a.s0.z;
import c.d.a.a.w;
import c.d.a.a.y;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity2;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;
import com.garterix.scratch.realcashmoneyguru.utils.ToastUtils;

import f.r;

import java.io.File;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Videoplaymusicactiivty_sb extends BaseActivity2 {

    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    @BindView(R.id.txt_spin)
    TextView txtSpin;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.txt_ads)
    TextView txtAds;
    @BindView(R.id.player_view)
    PlayerView playerView;
    @BindView(R.id.img_instagram)
    ImageView imgInstagram;
    @BindView(R.id.img_facebook)
    ImageView imgFacebook;
    @BindView(R.id.img_whatsapp)
    ImageView imgWhatsapp;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.downloadPro)
    NumberProgressBar downloadPro;
    @BindView(R.id.llProgress) LinearLayout llProgress;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.limearlayout) LinearLayout llView;
    @BindView(R.id.video) RelativeLayout video;
    @BindView(R.id.root) LinearLayout root;
    @BindView(R.id.viewShadow) View viewShadow;

    private ImageView backButton;

    // used to determine which network to share the video to
    int shareTarget = 1;

    private PlayerView exoPlayerView;
    private f0 player;
    private d_2 bandwidthMeter;
    private g.a_2 mediaDataSourceFactory;
    private c_2 trackSelector;
    private boolean playerResumeFlag;
    private ImageView exoControllerButton;
    private boolean playWhenReady;
    private int windowIndex;
    private long playbackPosition;
    Dialog adsDialog;

    private Dialog loadingDialog;
    public ApiService apiService;
    private Dialog rewardDialog;
    private Dialog limitDialog;
    private f.b_2<RewardResponse> rewardCall;
    private Animation blinkAnimation;

    // flag to determine if the back button can be pressed
    boolean backEnabled = true;

    static String videoUrl;
    File videoFile;
    File downloadDir;
    String videoName, fileName;

    // flag to determine if the video should be downloaded and then shared on social media
    boolean downloadThenShare = false;

    URI videoUri = null;




    private void setButtonsEnabled(boolean enabled) {
        imgDownload.setEnabled(enabled);
        imgFacebook.setEnabled(enabled);
        imgInstagram.setEnabled(enabled);
        imgWhatsapp.setEnabled(enabled);
        imgShare.setEnabled(enabled);
    }

    private void shareVideo() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.garterix.scratch.realcashmoneyguru.provider", videoFile));
            shareIntent.setType("video/*");
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToFacebook() {

        try {
            Intent facebookIntent = new Intent(Intent.ACTION_SEND);
            String facebookAppPackageName = "com.facebook.katana";
            facebookIntent.setType("*/*");
            facebookIntent.setPackage(facebookAppPackageName);
            facebookIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.garterix.scratch.realcashmoneyguru.provider", videoFile));
            startActivity(Intent.createChooser(facebookIntent, "Share video"));
        } catch (final Exception e) {
            Toast.makeText(this, "Please install facebook first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToInstagram() {

        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            share.setType("video/mp4");
            File media = videoFile;
            Uri uri = FileProvider.getUriForFile(this, "com.garterix.scratch.realcashmoneyguru.provider", media);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(share);
        } catch (final Exception e) {
            Toast.makeText(this, "Please install instagram first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToWhatsapp() {

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            File media = videoFile;
            Uri uri = FileProvider.getUriForFile(this, "com.garterix.scratch.realcashmoneyguru.provider", media);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (final Exception e) {
            Toast.makeText(this, "Please install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }


    private boolean isVideoDownloaded() {
        downloadDir = new File(Environment.getExternalStorageDirectory() + "/MusicBit/");
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }
        fileName = videoUri.toString().substring(videoUri.toString().lastIndexOf('/') + 1);
        fileName = fileName.replace("%20", "_");
        videoFile = new File(downloadDir + "/" + fileName);
        if (videoFile.exists()) {
            return true;
        } else {
            return false;
        }

    }

    private void checkConnectionOrExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isNetworkConnected()) {
                exitApp();
            }
        } else if (isVpnConnected()) {
            exitApp();
        }
    }


    // true when a VPN network is active or the check fails
    @SuppressLint("MissingPermission")
    private boolean isNetworkConnected() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager != null
                    && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @SuppressLint("LongLogTag")
    private boolean isVpnConnected() {
        List<String> networkList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception e) {
            Log.d("Videoplaymusicactiivty_sb", "checkVPNBelow: " + e.getMessage());
        }
        return networkList.contains("tun0");
    }

    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void initialize(Bundle savedInstanceState) {

        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);
        loadBannerAd();
        AppConstants.savedStatusPath = prefs.getString("baseurl");
        apiService = ApiClient.getClient().b(ApiService.class);
        adsDialog = new Dialog(this);
        adsDialog.setContentView(R.layout.dialog_adsmusicbit);
        if (adsDialog.getWindow() != null) {
            adsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            adsDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            adsDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        adsDialog.setCancelable(false);
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_adsmusicbit);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        videoUrl = getIntent().getStringExtra("video");
        final String videoOverlay = getIntent().getStringExtra("overlay");
        final String view = getIntent().getStringExtra("view");
        videoName = getIntent().getStringExtra("name");
        final String like = getIntent().getStringExtra("like");
        final String share = getIntent().getStringExtra("share");
        final String overlay_image = getIntent().getStringExtra("overlay_image");
        final String watermark = getIntent().getStringExtra("watermark");
        final int position = getIntent().getIntExtra("position", 0);

        // spaces are encoded so the URL parses as a URI
        try {
            videoUri = new URI(videoUrl.replaceAll(" ", "%20"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        txtTitle = findViewById(R.id.txt_title);
        backButton = findViewById(R.id.iv_back);
        txtTitle.setText(videoName);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Restore playWhenReady, windowIndex and playbackPosition
        if (savedInstanceState == null) {
            playWhenReady = true;
            windowIndex = 0;
            playbackPosition = 0L;

        } else {
            playWhenReady = savedInstanceState.getBoolean("play_when_ready");
            windowIndex = savedInstanceState.getInt("window");
            playbackPosition = savedInstanceState.getLong("position");
        }
        playerResumeFlag = true;
        // Create the bandwidth meter and the data source factory
        bandwidthMeter = new k();
        mediaDataSourceFactory = new m(this, z.x(this, "mediaPlayerSample"), (t) bandwidthMeter);

        exoControllerButton = this.findViewById(R.id.exo_controller);

        videoUri.toString();
    }


    private void preparePlayer() {

        if (adsDialog != null && adsDialog.isShowing()) {
            adsDialog.show();
        }

        exoPlayerView = (com.google.android.exoplayer2.ui.PlayerView) this.findViewById(R.id.player_view);

        exoPlayerView.requestFocus();

        c.d.a.a.q0.a_2.a_3 videoTrackSelectionFactory = new c.d.a.a.q0.a_2.a_3(bandwidthMeter);
        trackSelector = new c_2(videoTrackSelectionFactory);
        player = j.a(this, trackSelector);
        exoPlayerView.setUseController(false);
        exoPlayerView.setPlayer(player);

        player.t(new y.b_2() {
            @Override
            public void A(o trackGroups, c.d.a.a.q0.g trackSelections) {
                if (adsDialog != null && adsDialog.isShowing()) {
                    adsDialog.dismiss();
                }

            }

            @Override
            public void D(boolean isLoading) {

            }

            @Override
            public void d(boolean playWhenReady, int playbackState) {

                // 4: playback has ended
                if (playbackState == 4) {
                    if (AppConstants.adManager != null) {
                        if (Integer.parseInt(AppConstants.adManager.users.get(0).spins) != 0) {

                            if (!Videoplaymusicactiivty_sb.this.isFinishing()) {
                                showRewardDialog();
                            }
                        } else {
                            if (!Videoplaymusicactiivty_sb.this.isFinishing()) {
                                showLimitDialog(getResources().getString(R.string.videoDetailsActivity_limit));

                            }
                        }
                    }
                }
            }

            @Override
            public void n(h error) {

            }

            @Override
            public void e(boolean isLoading) {

            }

            @Override
            public void c(w error) {

            }

            @Override
            public void m(int reason) {

            }

            @Override
            public void p() {

            }

            @Override
            public void f(int repeatMode) {

            }

            @Override
            public void l(g0 timeline, Object manifest, int reason) {

            }
        });
        player.d(playerResumeFlag);

        AppConstants.downloadPath = String.valueOf(videoUri);
        // prepare the player with the source
        e_2 mediaSource = new e_2.b_2(mediaDataSourceFactory).a(Uri.parse(String.valueOf(videoUri)));
        boolean haveStartPosition = windowIndex != -1;
        if (haveStartPosition) {
            player.h(windowIndex, playbackPosition);
        }
        player.b(mediaSource, !haveStartPosition, false);
    }

    private void loadBannerAd() {

        ViewGroup viewGroup = findViewById(R.id.native_banner_ad_container);
        AdManager.getInstance(this).showNativeBanner(Videoplaymusicactiivty_sb.this, viewGroup);

    }

    private void loadDialogBannerAd(View view) {

        ViewGroup viewGroup = view.findViewById(R.id.native_banner_ad_container_dialog);
        AdManager.getInstance(this).showNativeBanner(Videoplaymusicactiivty_sb.this, viewGroup);

    }

    final void onShareButtonClicked(View view) {

        switch (view.getId()) {
            case R.id.img_download:
                if (isVideoDownloaded()) {
                    Toast.makeText(this, "Video is already downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    if (connectionDetector.isConnected()) {
                        shareTarget = 0;
                        downloadThenShare = false;
                        downloadVideo();
                    } else {
                        Toast.makeText(this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.img_facebook:
                if (isVideoDownloaded()) {
                    shareToFacebook();
                } else {
                    if (connectionDetector.isConnected()) {
                        shareTarget = 2;
                        downloadThenShare = true;
                        downloadVideo();
                    } else {
                        Toast.makeText(this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.img_instagram:
                if (isVideoDownloaded()) {
                    shareToInstagram();
                } else {
                    if (connectionDetector.isConnected()) {
                        shareTarget = 3;
                        downloadThenShare = true;
                        downloadVideo();
                    } else {
                        Toast.makeText(this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.img_whatsapp:
                if (isVideoDownloaded()) {
                    shareToWhatsapp();
                } else {
                    if (connectionDetector.isConnected()) {
                        shareTarget = 1;
                        downloadThenShare = true;
                        downloadVideo();
                    } else {
                        Toast.makeText(this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.img_share:
                if (isVideoDownloaded()) {
                    shareVideo();
                } else {
                    if (connectionDetector.isConnected()) {
                        shareTarget = 4;
                        downloadThenShare = true;

                        downloadVideo();
                    } else {
                        Toast.makeText(this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            default:
                break;
        }
    }


    private void releasePlayer() {
        if (player != null) {
            playerResumeFlag = player.k();
            player.g0();
            player.a();
            player = null;
            trackSelector = null;

        }
    }

    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        initialize(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adsDialog != null) {
            adsDialog.cancel();
        }
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        if (limitDialog != null && limitDialog.isShowing()) {
            limitDialog.dismiss();
        }
        releasePlayer();
    }


    @Override
    public void onResume() {
        super.onResume();
        checkConnectionOrExit();
        if (adsDialog != null) {
            if (adsDialog != null && !adsDialog.isShowing()) {
                adsDialog.show();
            }
        }
        if (AppConstants.adManager != null) {
            txtCoin.setText(String.valueOf(AppConstants.adManager.users.get(0).coins));
            txtSpin.setText(String.valueOf(AppConstants.adManager.users.get(0).spins));
        }
        AppConstants.savedStatusPath = prefs.getString("baseurl");
        apiService = ApiClient.getClient().b(ApiService.class);

        preparePlayer();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("play_when_ready", playWhenReady);
        outState.putInt("window", windowIndex);
        outState.putLong("position", playbackPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();

        releasePlayer();
    }


    @OnClick({R.id.img_download, R.id.img_facebook, R.id.img_instagram, R.id.img_whatsapp, R.id.img_share})
    public void onViewClicked(final View view) {
        new Handler().postDelayed(() -> onShareButtonClicked(view), 800);
    }

    public void downloadVideo() {

        final c.b.q.a_2 downloadTask = c.b.g.a(videoUri.toString(), String.valueOf(downloadDir), fileName)
                .a();
        downloadTask.F(new f_2() {
            @Override
            public void a() {

                setButtonsEnabled(false);
                backEnabled = false;
                llProgress.setVisibility(View.VISIBLE);
            }
        });
        downloadTask.D(new c.b.d_2() {
            @Override
            public void a() {

                backEnabled = true;
            }
        });
        downloadTask.C(new c.b.b_2() {
            public void a() {

            }
        });
        downloadTask.E(new c.b.e_2() {
            @Override
            public void a(i progress) {

                backEnabled = false;
                downloadPro.setProgress((int) ((progress.a * 100) / progress.b));
            }
        });

        downloadTask.K(new c.b.c_2() {
            @Override
            public void a() {

                backEnabled = true;
                llProgress.setVisibility(View.GONE);
                Toast.makeText(Videoplaymusicactiivty_sb.this, "Video Download Successfully", Toast.LENGTH_SHORT).show();
                setButtonsEnabled(true);
                scanFile(Videoplaymusicactiivty_sb.this, videoFile.getPath());
                if (downloadThenShare) {
                    switch (shareTarget) {
                        case 1:
                            shareToWhatsapp();
                            break;
                        case 2:
                            shareToFacebook();
                            break;
                        case 3:
                            shareToInstagram();
                            break;
                        case 4:
                            shareVideo();
                            break;
                    }
                } else {
                    Toast.makeText(Videoplaymusicactiivty_sb.this, "Video Downloaded Successfully", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void b(c.b.a_2 error) {
                backEnabled = true;
                setButtonsEnabled(true);
                llProgress.setVisibility(View.GONE);
            }
        });
    }

    public void showRewardDialog() {

        rewardDialog = new Dialog(this);
        rewardDialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_check_reward, null);
        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rewardDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        rewardDialog.setContentView(dialogView);
        final TextView txtMore = (TextView) dialogView.findViewById(R.id.txt_more);
        final TextView txtInfo = (TextView) dialogView.findViewById(R.id.txt_info);
        final TextView txtInStruct = (TextView) dialogView.findViewById(R.id.txt_instruct);
        final TextView txtCounter = (TextView) dialogView.findViewById(R.id.txt_counter);
        final ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.img_back);
        final TextView txtAds = (TextView) dialogView.findViewById(R.id.txt_ads);
        loadDialogBannerAd(dialogView);
        txtInfo.setText(getResources().getString(R.string.youwon) + " " + AppConstants.adManager.rewards.get(0).coins + " " + getResources().getString(R.string.coins));
        txtCounter.setVisibility(View.VISIBLE);

        txtInStruct.startAnimation(blinkAnimation);
        startCounter(txtMore, txtCounter, txtInStruct, blinkAnimation);

        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMultipleClick()) {
                    return;
                }

                if (connectionDetector.isConnected()) {
                    showProgressDialog();
                    rewardCall = apiService.earnCoins(AppConstants.adManager.users.get(0).userId, "0", AppConstants.adManager.rewards.get(0).coins, "1", "video_earn_limit_mainactivity");
                    rewardCall.V(new f.d_2<RewardResponse>() {
                        @Override
                        public void a(f.b_2<RewardResponse> call, r<RewardResponse> response) {

                            if (rewardDialog != null && rewardDialog.isShowing()) {
                                rewardDialog.dismiss();
                            }
                            hideProgressDialog();
                            if (response.d()) {

                                if (response.a().status == 0) {
                                    prefs.putBoolean(AppConstants.isFirstKey, false);
                                    prefs.putBoolean("isLogin", false);
                                    redirectToLogin();
                                } else {
                                    SoundPlayer.playSound(Videoplaymusicactiivty_sb.this, R.raw.coins_collect, 100);
                                    AppConstants.adManager = response.a();
                                    dbHelper.addHistory(getCurrentDate(), getCurrentTime(), getResources().getString(R.string.historyActivity_video_earn), 0, String.valueOf(AppConstants.adManager.rewards.get(0).coins));
                                    if (AppConstants.adManager != null) {
                                        txtCoin.setText(String.valueOf(AppConstants.adManager.users.get(0).coins));
                                        txtSpin.setText(String.valueOf(AppConstants.adManager.users.get(0).spins));
                                        player.F(0);
                                        player.d(true);
                                    }
                                    prefs.putString("userdetails", new c.d.c.e_2().r(AppConstants.adManager));
                                    ToastUtils.success(Videoplaymusicactiivty_sb.this, getResources().getString(R.string.coin_successfully_added), Toast.LENGTH_SHORT, false).show();
                                }
                            }
                        }

                        @Override
                        public void b(f.b_2<RewardResponse> call, Throwable t) {

                            if (rewardDialog != null && rewardDialog.isShowing()) {
                                rewardDialog.dismiss();
                            }
                            hideProgressDialog();
                            ToastUtils.error(Videoplaymusicactiivty_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                        }
                    });
                } else {
                    ToastUtils.error(Videoplaymusicactiivty_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
                }
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
            }
        });
        if (rewardDialog != null && !rewardDialog.isShowing()) {
            if (!isFinishing()) {
                SoundPlayer.playSound(this, R.raw.dialog_sound, 80);
                rewardDialog.show();
            }
        }

    }

    public void showLimitDialog(String message) {

        limitDialog = new Dialog(this);
        limitDialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_check_limit, null);
        if (limitDialog.getWindow() != null) {
            limitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            limitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        limitDialog.setContentView(dialogView);
        final TextView txtMore = (TextView) dialogView.findViewById(R.id.txt_more);
        final TextView txtInfo = (TextView) dialogView.findViewById(R.id.txt_info);
        final ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.img_back);
        final TextView txtAds = (TextView) dialogView.findViewById(R.id.txt_ads);
        loadDialogBannerAd(dialogView);
        txtInfo.setText(message);
        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (limitDialog != null && limitDialog.isShowing()) {
                    limitDialog.dismiss();
                }
                startActivity(new Intent(Videoplaymusicactiivty_sb.this, PurchaseActivity_sb.class));

            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                limitDialog.dismiss();
                player.F(0);
                player.d(true);
            }
        });

        if (limitDialog != null && !limitDialog.isShowing()) {
            if (!isFinishing()) {
                SoundPlayer.playSound(this, R.raw.dialog_sound, 80);
                limitDialog.show();
            }
        }

    }

}
