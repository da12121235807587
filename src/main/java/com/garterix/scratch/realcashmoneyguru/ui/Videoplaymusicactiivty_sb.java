/*
 * Plays a video from a URL passed in the launching intent with ExoPlayer, credits coins through a
 * server call when playback ends, and lets the user download the video into a folder on external
 * storage and share it. onCreate binds views and reads the intent extras. Each onResume checks for
 * a VPN, refreshes the counters and builds a new player, while onPause and onStop release it after
 * recording its state, so the next preparePlayer continues from the same place. Share and download
 * taps go through a delayed handler that either acts on a file already on disk or downloads it
 * first, with shareTarget and downloadThenShare telling the completion callback what to do next.
 * At the end of playback, the user's remaining earn limit decides whether the reward dialog or the
 * limit dialog is shown.
 */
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

import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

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

import retrofit2.Response;

import java.io.File;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Its fields fall into four groups: bound views, player state carried across each release and
 * prepare cycle, dialogs with the reward request, and download bookkeeping filled in by
 * isVideoDownloaded.
 */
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

    /**
     * Looked up again by id in initialize; it points at the same view as ivBack, and its click
     * handler routes through onBackPressed so the download lock applies.
     */
    private ImageView backButton;

    // used to determine which network to share the video to
    int shareTarget = 1;

    /**
     * Found in preparePlayer by the same id as the bound playerView, then attached to each new
     * player.
     */
    private PlayerView exoPlayerView;
    /**
     * Null until the first preparePlayer in onResume and again after every releasePlayer, so any
     * code that can run outside the resumed state has to check it.
     */
    private SimpleExoPlayer player;
    private BandwidthMeter bandwidthMeter;
    /**
     * Built once in initialize and reused by every preparePlayer call, so each new player reads
     * through the same bandwidth meter.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private DefaultTrackSelector trackSelector;
    /**
     * Passed to setPlayWhenReady. It starts true in initialize, and releasePlayer overwrites it
     * with the player's own flag, so a video paused by the user stays paused after the activity
     * comes back.
     */
    private boolean playerResumeFlag;
    private ImageView exoControllerButton;
    /**
     * Only read from and written to the saved instance state; the player itself is started from
     * playerResumeFlag.
     */
    private boolean playWhenReady;
    /**
     * Window to seek to when the next player is prepared. preparePlayer treats -1 as "no saved
     * position", and every other value, including the initial 0, causes a seek.
     */
    private int windowIndex;
    /**
     * Position inside that window in milliseconds, as returned by ExoPlayer's getCurrentPosition.
     */
    private long playbackPosition;
    /**
     * Created in initialize and shown in onResume while the media loads. The first onTracksChanged
     * dismisses it.
     */
    Dialog adsDialog;

    private Dialog loadingDialog;
    public ApiService apiService;
    private Dialog rewardDialog;
    private Dialog limitDialog;
    /**
     * Kept in a field so the callback, which calls back into this activity, belongs to the latest
     * reward tap.
     */
    private retrofit2.Call<RewardResponse> rewardCall;
    private Animation blinkAnimation;

    // flag to determine if the back button can be pressed
    boolean backEnabled = true;

    /**
     * Static, so it is shared by every instance of this activity. Each initialize overwrites it
     * with the "video" extra.
     */
    static String videoUrl;
    /**
     * isVideoDownloaded fills these three fields, so it must run before downloadVideo or any share
     * method, because those methods read them.
     */
    File videoFile;
    File downloadDir;
    String videoName, fileName;

    // flag to determine if the video should be downloaded and then shared on social media
    boolean downloadThenShare = false;

    /**
     * Stays null when the "video" extra cannot be parsed as a URI.
     */
    URI videoUri = null;




    /**
     * Called with false when a download starts, so no second download or share can begin
     * mid-transfer. It is called with true again on completion or error.
     */
    private void setButtonsEnabled(boolean enabled) {
        imgDownload.setEnabled(enabled);
        imgFacebook.setEnabled(enabled);
        imgInstagram.setEnabled(enabled);
        imgWhatsapp.setEnabled(enabled);
        imgShare.setEnabled(enabled);
    }

    /**
     * Shares the downloaded file through a general chooser, using a content URI from the app's
     * FileProvider authority. Any exception, for example from a path the provider is not set up to
     * serve, ends in a toast.
     */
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

    /**
     * Same flow as shareVideo, except the intent is limited to one package and uses a wildcard
     * type. Any exception from building the URI or starting the chooser shows the install hint.
     */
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

    /**
     * Starts the intent directly with no chooser. If the target package is missing, the
     * ActivityNotFoundException lands in the catch and shows the install hint.
     */
    private void shareToInstagram() {

        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            share.setType("video/mp4");
            Uri uri = FileProvider.getUriForFile(this, "com.garterix.scratch.realcashmoneyguru.provider", videoFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(share);
        } catch (final Exception e) {
            Toast.makeText(this, "Please install instagram first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The read-URI grant flag lets the receiving app open the content URI, which it could not
     * reach otherwise.
     */
    private void shareToWhatsapp() {

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            Uri uri = FileProvider.getUriForFile(this, "com.garterix.scratch.realcashmoneyguru.provider", videoFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (final Exception e) {
            Toast.makeText(this, "Please install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Works out where the video for videoUri would be stored and reports whether that file exists.
     * It creates the folder as a side effect. For example, ".../my%20song.mp4" becomes
     * "my_song.mp4" inside the folder under the external storage root.
     */
    private boolean isVideoDownloaded() {
        downloadDir = new File(Environment.getExternalStorageDirectory() + "/MusicBit/");
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }
        fileName = videoUri.toString().substring(videoUri.toString().lastIndexOf('/') + 1);
        // downloadVideo saves under this same fileName, so a later call with the same URL finds
        // the file and skips the download.
        fileName = fileName.replace("%20", "_");
        videoFile = new File(downloadDir + "/" + fileName);
        if (videoFile.exists()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Runs on every onResume, so the check repeats each time the activity returns to the
     * foreground. API 21 and later ask ConnectivityManager; older versions fall back to scanning
     * network interface names.
     */
    private void exitIfVpnConnected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnActive()) {
                exitApp();
            }
        } else if (isVpnConnected()) {
            exitApp();
        }
    }


    // true when a VPN network is active or the check fails
    @SuppressLint("MissingPermission")
    private boolean isVpnActive() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reports true only when there is an active network and the VPN-type network info
            // exists and is connected or connecting. A null manager gives false.
            return connectivityManager != null
                    && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @SuppressLint("LongLogTag")
    private boolean isVpnConnected() {
        // Collects the names of the interfaces that are up and reports whether one is named
        // "tun0". If listing the interfaces throws, the list stays empty and the result is false.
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

    /**
     * On API 16 to 20, finishAffinity closes this task's activities. On 21 and later,
     * finishAndRemoveTask also removes the task from recents. Below 16 neither branch runs and the
     * app keeps running.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    /**
     * Called once from onCreate after ButterKnife.bind, because it writes to bound views such as
     * txtTitle. It reads the intent extras, builds the dialogs and the data source factory, and
     * restores the saved playback position.
     */
    private void initialize(Bundle savedInstanceState) {

        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);
        loadBannerAd();
        // The base URL from preferences is copied into AppConstants before the API client is
        // created. onResume repeats both steps.
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);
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
        // If "video" is missing, videoUrl is null and the replaceAll below throws before videoUri
        // is set.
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
            // Spaces become %20 so java.net.URI accepts the string. For example, "a b.mp4" becomes
            // "a%20b.mp4". On URISyntaxException, videoUri stays null.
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
        // Set to true on every creation, even when a saved state exists. Only releasePlayer can
        // change it afterwards.
        playerResumeFlag = true;
        // Create the bandwidth meter and the data source factory
        bandwidthMeter = new DefaultBandwidthMeter();
        // The bandwidth meter also serves as the transfer listener, so bytes read through this
        // factory feed the measurements that the adaptive track selector in preparePlayer uses.
        mediaDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"), (TransferListener) bandwidthMeter);

        exoControllerButton = this.findViewById(R.id.exo_controller);

        videoUri.toString();
    }


    /**
     * Builds a new player on every onResume and attaches it to the view. The on-screen controller
     * is turned off, so the user cannot pause or seek. The position saved by releasePlayer is
     * restored before prepare.
     */
    private void preparePlayer() {

        if (adsDialog != null && adsDialog.isShowing()) {
            adsDialog.show();
        }

        exoPlayerView = this.findViewById(R.id.player_view);

        exoPlayerView.requestFocus();

        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        exoPlayerView.setUseController(false);
        exoPlayerView.setPlayer(player);

        player.addListener(new Player.EventListener() {
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
                // A track change means the media has loaded, so the waiting dialog shown in
                // onResume is dismissed here.
                if (adsDialog != null && adsDialog.isShowing()) {
                    adsDialog.dismiss();
                }

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                // At the end of playback with known user details, the remaining limit string
                // decides the dialog: "3" parses to 3 and opens the reward dialog, while "0" opens
                // the limit dialog. The isFinishing checks keep a dialog from being attached to an
                // activity that is closing.
                if (playbackState == Player.STATE_ENDED) {
                    if (AppConstants.userDetails != null) {
                        if (Integer.parseInt(AppConstants.userDetails.data.get(0).videoEarnLimitMainActivity) != 0) {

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
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }
        });
        player.setPlayWhenReady(playerResumeFlag);

        // Stores the URI string in AppConstants as the download path.
        AppConstants.downloadPath = String.valueOf(videoUri);
        // prepare the player with the source
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(String.valueOf(videoUri)));
        // With windowIndex 0 and playbackPosition 42000, the player seeks to 42 s. resetPosition
        // is the inverse of haveStartPosition, so prepare keeps that seek instead of jumping back
        // to the start.
        boolean haveStartPosition = windowIndex != -1;
        if (haveStartPosition) {
            player.seekTo(windowIndex, playbackPosition);
        }
        player.prepare(mediaSource, !haveStartPosition, false);
    }

    /**
     * Asks AdManager to fill the bound banner container in the activity layout.
     */
    private void loadBannerAd() {

        ViewGroup viewGroup = findViewById(R.id.native_banner_ad_container);
        AdManager.getInstance(this).showNativeBanner(Videoplaymusicactiivty_sb.this, viewGroup);

    }

    /**
     * Same as loadBannerAd, but for the container inside an inflated dialog view.
     */
    private void loadDialogBannerAd(View view) {

        ViewGroup viewGroup = view.findViewById(R.id.native_banner_ad_container_dialog);
        AdManager.getInstance(this).showNativeBanner(Videoplaymusicactiivty_sb.this, viewGroup);

    }

    /**
     * For each button, an existing file is used at once: the download button only shows a toast,
     * and the others share directly. Otherwise a connection is required, and the button records
     * its target and whether to share once the download finishes. The download button sets target
     * 0, which no case in the completion switch handles, and turns the share flag off.
     */
    final void onShareButtonClicked(View view) {

        switch (view.getId()) {
            case R.id.img_download:
                if (isVideoDownloaded()) {
                    Toast.makeText(this, "Video is already downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    if (networkChecker.isConnected()) {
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
                    if (networkChecker.isConnected()) {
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
                    if (networkChecker.isConnected()) {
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
                    if (networkChecker.isConnected()) {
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
                    if (networkChecker.isConnected()) {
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


    /**
     * Records play state, window and position before stopping, so the next preparePlayer continues
     * where this one stopped. The null check means that when onPause, onStop and onDestroy each
     * call it, only the first call does anything.
     */
    private void releasePlayer() {
        if (player != null) {
            playerResumeFlag = player.getPlayWhenReady();
            windowIndex = player.getCurrentWindowIndex();
            playbackPosition = player.getCurrentPosition();
            player.stop();
            player.release();
            player = null;
            trackSelector = null;

        }
    }

    /**
     * backEnabled is false from the moment a download starts or reports progress until it
     * completes, errors or pauses. During that time back only shows a toast.
     */
    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The order matters: the layout must be set before ButterKnife binds the views, and initialize
     * needs those bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        initialize(savedInstanceState);
    }

    /**
     * Cancels the waiting dialog so it does not outlive the activity, then releases any player
     * that is still held.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adsDialog != null) {
            adsDialog.cancel();
        }
        releasePlayer();
    }

    /**
     * Closes the reward and limit dialogs before the player is released. Their buttons act on the
     * player, and the dialogs are created again the next time playback ends.
     */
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


    /**
     * Runs the VPN check first, shows the waiting dialog, refreshes the coin count and the
     * remaining video earn limit from AppConstants.userDetails, rebuilds the API service, then
     * creates and prepares the player.
     */
    @Override
    public void onResume() {
        super.onResume();
        exitIfVpnConnected();
        if (adsDialog != null) {
            if (adsDialog != null && !adsDialog.isShowing()) {
                adsDialog.show();
            }
        }
        if (AppConstants.userDetails != null) {
            txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
            txtSpin.setText(String.valueOf(AppConstants.userDetails.data.get(0).videoEarnLimitMainActivity));
        }
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);

        preparePlayer();
    }

    /**
     * Writes the fields as they are. If releasePlayer has already run, they hold the player's last
     * window and position.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("play_when_ready", playWhenReady);
        outState.putInt("window", windowIndex);
        outState.putLong("position", playbackPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * Releases the player here as well as in onPause. Because of the null check, whichever runs
     * second does nothing.
     */
    @Override
    public void onStop() {
        super.onStop();

        releasePlayer();
    }


    /**
     * All five share and download buttons route here, and the real action runs 800 ms later on a
     * Handler created on the UI thread. The view is final so the lambda can capture it.
     */
    @OnClick({R.id.img_download, R.id.img_facebook, R.id.img_instagram, R.id.img_whatsapp, R.id.img_share})
    public void onViewClicked(final View view) {
        new Handler().postDelayed(() -> onShareButtonClicked(view), 800);
    }

    /**
     * Downloads videoUri into downloadDir/fileName with PRDownloader. Those fields must already be
     * set by isVideoDownloaded, which onShareButtonClicked always calls first. The listeners lock
     * and unlock the buttons, the back key and the progress bar around the transfer.
     */
    public void downloadVideo() {

        final com.downloader.request.DownloadRequest downloadTask = com.downloader.PRDownloader.download(videoUri.toString(), String.valueOf(downloadDir), fileName)
                .build();
        downloadTask.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {

                setButtonsEnabled(false);
                backEnabled = false;
                llProgress.setVisibility(View.VISIBLE);
            }
        });
        downloadTask.setOnPauseListener(new com.downloader.OnPauseListener() {
            @Override
            public void onPause() {

                backEnabled = true;
            }
        });
        downloadTask.setOnCancelListener(new com.downloader.OnCancelListener() {
            public void onCancel() {

            }
        });
        downloadTask.setOnProgressListener(new com.downloader.OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {

                backEnabled = false;
                // The check on totalBytes avoids dividing by zero when the size is unknown. For
                // example, 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25%. The
                // multiplication is done in long arithmetic, so it does not overflow.
                if (progress.totalBytes > 0) {
                    downloadPro.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
                }
            }
        });

        downloadTask.start(new com.downloader.OnDownloadListener() {
            @Override
            public void onDownloadComplete() {

                backEnabled = true;
                llProgress.setVisibility(View.GONE);
                if (downloadThenShare) {
                    Toast.makeText(Videoplaymusicactiivty_sb.this, "Video Download Successfully", Toast.LENGTH_SHORT).show();
                }
                setButtonsEnabled(true);
                // Passes the saved file's path to scanFile after the UI is unlocked and before any
                // share starts.
                scanFile(Videoplaymusicactiivty_sb.this, videoFile.getPath());
                if (downloadThenShare) {
                    // Targets 1 to 4 map to the four share methods. Each of them reads videoFile,
                    // which now exists.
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

            // Restores the same UI state as a successful download but starts no share.
            @Override
            public void onError(com.downloader.Error error) {
                backEnabled = true;
                setButtonsEnabled(true);
                llProgress.setVisibility(View.GONE);
                Toast.makeText(Videoplaymusicactiivty_sb.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new reward dialog on each call. It shows the coins from the first rewards entry and
     * starts the countdown on the claim text. Tapping the claim text asks the server to credit the
     * coins.
     */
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
        txtInfo.setText(getResources().getString(R.string.youwon) + " " + AppConstants.userDetails.rewards.get(0).coins + " " + getResources().getString(R.string.coins));
        txtCounter.setVisibility(View.VISIBLE);

        txtInStruct.startAnimation(blinkAnimation);
        startCountdown(txtMore, txtCounter, txtInStruct, blinkAnimation);

        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDoubleClick ends the handler early, so quick repeated taps do not send several
                // credit requests.
                if (isDoubleClick()) {
                    return;
                }

                if (networkChecker.isConnected()) {
                    showProgress();
                    // Sends the user id, the reward coins and the key of the limit to charge. The
                    // response carries the full updated user details.
                    rewardCall = apiService.updateCoin(AppConstants.userDetails.data.get(0).userId, "0", AppConstants.userDetails.rewards.get(0).coins, "1", "video_earn_limit_mainactivity");
                    rewardCall.enqueue(new retrofit2.Callback<RewardResponse>() {
                        @Override
                        public void onResponse(retrofit2.Call<RewardResponse> call, Response<RewardResponse> response) {

                            if (rewardDialog != null && rewardDialog.isShowing()) {
                                rewardDialog.dismiss();
                            }
                            hideProgress();
                            if (response.isSuccessful()) {

                                // A status of 0 clears the first-run and login flags and logs the
                                // user out. Any other status replaces the stored user details with
                                // the response.
                                if (response.body().status == 0) {
                                    prefs.putBoolean(AppConstants.isFirstKey, false);
                                    prefs.putBoolean("isLogin", false);
                                    logout();
                                } else {
                                    SoundPlayer.play(Videoplaymusicactiivty_sb.this, R.raw.coins_collect, 100);
                                    AppConstants.userDetails = response.body();
                                    dbHelper.addHistory(getCurrentDate(), getCurrentTime(), getResources().getString(R.string.historyActivity_video_earn), 0, String.valueOf(AppConstants.userDetails.rewards.get(0).coins));
                                    if (AppConstants.userDetails != null) {
                                        txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
                                        txtSpin.setText(String.valueOf(AppConstants.userDetails.data.get(0).videoEarnLimitMainActivity));
                                        // The player is null if the activity was paused while the
                                        // request was running. In that case only the saved
                                        // position is reset, so the next preparePlayer starts from
                                        // 0.
                                        if (player != null) {
                                            player.seekTo(0);
                                            player.setPlayWhenReady(true);
                                        } else {
                                            playbackPosition = 0;
                                        }
                                    }
                                    // Saves the updated details as JSON under "userdetails", so
                                    // they persist after the activity closes.
                                    prefs.putString("userdetails", new com.google.gson.Gson().toJson(AppConstants.userDetails));
                                    ToastUtils.makeSuccessToast(Videoplaymusicactiivty_sb.this, getResources().getString(R.string.coin_successfully_added), Toast.LENGTH_SHORT, false).show();
                                }
                            }
                        }

                        // On a network failure the dialog is closed and an error toast is shown.
                        // The video stays at its end.
                        @Override
                        public void onFailure(retrofit2.Call<RewardResponse> call, Throwable t) {

                            if (rewardDialog != null && rewardDialog.isShowing()) {
                                rewardDialog.dismiss();
                            }
                            hideProgress();
                            ToastUtils.makeErrorToast(Videoplaymusicactiivty_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                        }
                    });
                } else {
                    ToastUtils.makeErrorToast(Videoplaymusicactiivty_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
                }
            }
        });
        // Closes the dialog without claiming. The video stays at its end because nothing seeks or
        // restarts it.
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
            }
        });
        // The isFinishing check keeps the dialog and its sound from starting on an activity that
        // is closing.
        if (rewardDialog != null && !rewardDialog.isShowing()) {
            if (!isFinishing()) {
                SoundPlayer.play(this, R.raw.dialog_sound, 80);
                rewardDialog.show();
            }
        }

    }

    /**
     * Shows the given message. The claim text opens PurchaseActivity_sb, and the cancel icon
     * restarts the video from the beginning.
     */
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
                // onPause dismisses this dialog before releasing the player, so this button can
                // only be tapped while the player built in onResume exists.
                player.seekTo(0);
                player.setPlayWhenReady(true);
            }
        });

        if (limitDialog != null && !limitDialog.isShowing()) {
            if (!isFinishing()) {
                SoundPlayer.play(this, R.raw.dialog_sound, 80);
                limitDialog.show();
            }
        }

    }

}
