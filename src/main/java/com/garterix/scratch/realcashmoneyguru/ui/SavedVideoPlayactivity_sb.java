/*
 * Plays a video whose address arrives in the launching intent, and lets the user save it to
 * external storage or hand it to other apps. onCreate reads the extras and builds the shared data
 * source factory. onResume creates a player from that factory, and onPause or onStop releases it,
 * storing window and position so the next resume seeks back to them. Each share or download tap
 * runs after a delay and first calls isVideoDownloaded, which also fills downloadDir, fileName and
 * videoFile. It then either shares the local file or downloads it and, on completion, shares
 * according to shareTarget. The activity ends its task when a VPN is detected at creation or on
 * any resume.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity2;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import java.io.File;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedVideoPlayactivity_sb extends BaseActivity2 {

    /**
     * Local copy of the video, set by isVideoDownloaded and read by every share method, so it must
     * be computed before any share runs.
     */
    File videoFile;
    private SimpleExoPlayer player;
    /**
     * Play state handed to each new player; releasePlayer copies the player's current value back,
     * so pausing and resuming keeps it.
     */
    private boolean playWhenReady;
    private DefaultTrackSelector trackSelector;
    /**
     * Window index and millisecond position that initializePlayer seeks to; releasePlayer updates
     * them and onSaveInstanceState persists them across recreation.
     */
    private int window;
    private long position;
    /**
     * Round-tripped through the saved state bundle under the key play_when_ready.
     */
    private boolean savedPlayWhenReady;
    private ImageView backButton;
    private TextView titleText;
    private ImageView exoController;
    private PlayerView playerView;
    /**
     * Chooses the share that runs after a download completes: 0 means download only, and 1 to 4
     * select shareToWhatsapp, shareToFacebook, shareToInstagram and shareGeneric in that order.
     */
    int shareTarget = 1;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_facebook)
    ImageView imgFacebook;
    @BindView(R.id.img_instagram)
    ImageView imgInstagram;
    @BindView(R.id.img_whatsapp)
    ImageView imgWhatsapp;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.txt_ads)
    TextView txtAds;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;

    /**
     * When false, the completion handler only reports success and shares nothing; only the
     * download button clears it.
     */
    boolean downloadThenShare = true;
    /**
     * False while a download is starting or reporting progress, and true after it completes, fails
     * or pauses.
     */
    boolean downloadFinished;
    @BindView(R.id.download_pro)
    NumberProgressBar downloadPro;
    private Dialog loadingDialog;
    private BandwidthMeter bandwidthMeter;
    /**
     * Picks the storage folder in isVideoDownloaded; onCreate overwrites it from the videoalbum
     * extra, which defaults to false.
     */
    boolean inMusicAlbum = true;
    /**
     * Built once in onCreate and reused by every player that initializePlayer creates.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * Download folder and file name, both filled by isVideoDownloaded before downloadVideo uses
     * them.
     */
    File downloadDir;
    String fileName;
    /**
     * Remote address of the video, parsed in onCreate after spaces in the extra are encoded.
     */
    URI videoUri = null;
    String videoTitle;
    Dialog adDialog;

    /**
     * Derives the local file from the last path segment of the URI and reports whether that file
     * already exists, creating the folder when it is absent. For a path ending in a%20b.mp4,
     * getPath returns the decoded form, so fileName is a b.mp4. The fields it sets are the ones
     * downloadVideo and the share methods read, so callers run it first.
     */
    private boolean isVideoDownloaded() {
        if (inMusicAlbum) {
            downloadDir = new File(Environment.getExternalStorageDirectory() + "/MusicBit/");
        } else {
            downloadDir = new File(Environment.getExternalStorageDirectory() + "/HDVideoStatus/");
        }
        if (!downloadDir.exists()) {
            // mkdir creates only the final directory level under external storage.
            downloadDir.mkdir();
        }
        fileName = (videoUri.getPath().substring(videoUri.getPath().lastIndexOf('/') + 1));
        videoFile = new File(downloadDir + "/" + fileName);
        if (videoFile.exists()) {
            return true;
        } else {
            return false;
        }
    }

    // Closes the app when a VPN is detected
    private void exitIfVpnConnected() {
        // API 21 and later ask ConnectivityManager; older releases fall back to scanning interface
        // names.
        boolean exitApp = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                exitApp = true;
            }
        } else {
            if (isVpnActive()) {
                exitApp = true;
            }
        }
        if (exitApp) {
            finishApp();
        }
    }

    // Reports whether a VPN network is connected; any failure counts as connected
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // A VPN counts only when some network is active and the VPN network info exists and is
            // connected or connecting; with no active network the result is false.
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Collects the names of interfaces that are up and reports whether tun0 is among them. If
     * enumeration throws, the names gathered so far are used and the exception is only logged.
     */
    @SuppressLint("LongLogTag")
    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    networkList.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.d("SavedVideoPlayactivity_sb", "checkVPNBelow: " + ex.getMessage());
        }
        return networkList.contains("tun0");
    }

    /**
     * Ends the app by API level: finishAffinity on API 16 to 20, and finishAndRemoveTask from API
     * 21, which also removes the task from recents.
     */
    private void finishApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    // Activity lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_video_play);
        // Binding must follow setContentView so the annotated views resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        // Non-cancelable dialog kept in a field so onDestroy can cancel it and not leak its
        // window.
        adDialog = new Dialog(SavedVideoPlayactivity_sb.this);
        adDialog.setContentView(R.layout.dialog_adsmusicbit);
        if (adDialog.getWindow() != null) {
            adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            adDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            adDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        adDialog.setCancelable(false);

        // Checked before any ad or player work, so a detected VPN ends the activity early.
        exitIfVpnConnected();
        loadBannerAd();
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.dialog_adsmusicbit);
        loadingDialog.setCancelable(false);
        if (adDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        String videoUrl = getIntent().getStringExtra("video");
        String videoOverlay = getIntent().getStringExtra("overlay");
        String videoView = getIntent().getStringExtra("view");
        String videoName = getIntent().getStringExtra("name");
        String videoLike = getIntent().getStringExtra("like");
        String videoShare = getIntent().getStringExtra("share");
        String overlayImage = getIntent().getStringExtra("overlay_image");
        String videoWater = getIntent().getStringExtra("watermark");
        int videoPosition = getIntent().getIntExtra("position", 0);
        if (getIntent().getExtras() != null) {
            try {
                // Spaces are encoded because URI rejects them in a path: a file named a b.mp4
                // becomes a%20b.mp4 here.
                videoUri = new URI(getIntent().getStringExtra("savedvideourl").replaceAll(" ", "%20"));
                videoTitle = getIntent().getStringExtra("videotitle");
                inMusicAlbum = getIntent().getBooleanExtra("videoalbum", false);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        titleText = findViewById(R.id.txt_title);
        backButton = findViewById(R.id.iv_back);
        titleText.setText(videoTitle);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A fresh start begins at window 0 and position 0; a recreated activity takes the values
        // that onSaveInstanceState stored.
        if (savedInstanceState == null) {
            savedPlayWhenReady = true;
            window = 0;
            position = 0;
        } else {
            savedPlayWhenReady = savedInstanceState.getBoolean("play_when_ready");
            window = savedInstanceState.getInt("window");
            position = savedInstanceState.getLong("position");
        }

        playWhenReady = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        // The bandwidth meter doubles as the transfer listener, so bytes read through this factory
        // feed the estimate used by the adaptive track selection in initializePlayer.
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"), (TransferListener) bandwidthMeter);

        exoController = findViewById(R.id.exo_controller);
        videoUri.toString();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        exitIfVpnConnected();
        // A new player is built on every resume, paired with the release in onPause.
        initializePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing here captures the play state and position for the next resume; the later call
        // from onStop finds player null and does nothing.
        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adDialog != null) {
            adDialog.cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the values releasePlayer captured, since onPause normally runs before this.
        outState.putBoolean("play_when_ready", savedPlayWhenReady);
        outState.putInt("window", window);
        outState.putLong("position", position);
        super.onSaveInstanceState(outState);

    }


    /**
     * Creates a player with adaptive track selection, attaches it to the view, and prepares an
     * extractor source for videoUri from the shared data source factory.
     */
    private void initializePlayer() {
        playerView = findViewById(R.id.player_view);

        playerView.requestFocus();

        com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        playerView.setPlayer(player);

        player.setPlayWhenReady(playWhenReady);
        // Publishes the current video address in a shared static field for other code to read.
        AppConstants.downloadPath = String.valueOf(videoUri);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(String.valueOf(videoUri)));
        // window starts at 0 and releasePlayer sets it to the player's index, so a stored position
        // is restored. After pausing at 42000 ms in window 0, seekTo(0, 42000) runs and prepare is
        // told not to reset, keeping that seek.
        boolean haveStartPosition = window != -1;
        if (haveStartPosition) {
            player.seekTo(window, position);
        }
        player.prepare(mediaSource, !haveStartPosition, false);


    }

    private void releasePlayer() {
        if (player != null) {
            // Read before release, because the player cannot be queried once released.
            playWhenReady = player.getPlayWhenReady();
            window = player.getCurrentWindowIndex();
            position = player.getCurrentPosition();
            player.stop();
            player.release();
            // Clearing the field makes a second call, as from onStop after onPause, a no-op.
            player = null;
            trackSelector = null;
        }
    }

    @OnClick({R.id.img_download, R.id.img_facebook, R.id.img_instagram, R.id.img_share, R.id.img_whatsapp})
    public void onViewClicked(View v) {
        // A Handler built with no looper uses the calling thread's looper, the main thread here,
        // and runs the wrapped click 800 ms later.
        new Handler().postDelayed(new ShareClickRunnable(this, v), 800);
    }

    @SuppressLint("LongLogTag")
    final void onShareOptionClicked(View v) {

        switch (v.getId()) {
            case R.id.img_whatsapp: {
                Log.d("SavedVideoPlayactivity_sb", "optionShare: ====================>> 1111");
                if (isVideoDownloaded()) {
                    Log.d("SavedVideoPlayactivity_sb", "optionShare: ====================>> 2222");
                    shareToWhatsapp();
                } else {
                    Log.d("SavedVideoPlayactivity_sb", "optionShare: ====================>> 3333");
                    if (NetworkUtil.isConnected()) {
                        Log.d("SavedVideoPlayactivity_sb", "optionShare: ====================>> 4444");
                        shareTarget = 1;
                        downloadThenShare = true;
                        downloadVideo();
                    } else {
                        Toast.makeText(SavedVideoPlayactivity_sb.this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case R.id.img_facebook:
                if (isVideoDownloaded()) {
                    shareToFacebook();
                } else {
                    if (NetworkUtil.isConnected()) {
                        shareTarget = 2;
                        downloadThenShare = true;
                        downloadVideo();
                    } else {
                        Toast.makeText(SavedVideoPlayactivity_sb.this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.img_instagram:
                if (isVideoDownloaded()) {
                    shareToInstagram();
                } else {
                    if (NetworkUtil.isConnected()) {
                        shareTarget = 3;
                        downloadThenShare = true;
                        downloadVideo();
                    } else {
                        Toast.makeText(SavedVideoPlayactivity_sb.this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.img_share:
                if (isVideoDownloaded()) {
                    shareGeneric();
                } else {
                    if (NetworkUtil.isConnected()) {
                        shareTarget = 4;
                        downloadThenShare = true;
                        downloadVideo();
                    } else {
                        Toast.makeText(SavedVideoPlayactivity_sb.this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.img_download:
                if (isVideoDownloaded()) {
                    Toast.makeText(this, "Video is already downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtil.isConnected()) {
                        // Download-only mode: shareTarget 0 and downloadThenShare false make
                        // completion show a toast and share nothing.
                        shareTarget = 0;
                        downloadThenShare = false;
                        downloadVideo();
                    } else {
                        Toast.makeText(SavedVideoPlayactivity_sb.this, "Please start internet", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Downloads videoUri into downloadDir as fileName, which isVideoDownloaded must have set.
     * While the download runs, the five buttons are disabled and the progress bar is shown;
     * completion or error restores them.
     */
    public void downloadVideo() {
        com.downloader.request.DownloadRequest downloadRequest = com.downloader.PRDownloader.download(videoUri.toString(), String.valueOf(downloadDir), fileName).build();
        downloadRequest.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                // Disabling every button blocks a second download or share while this one runs.
                setShareButtonsEnabled(false);
                downloadFinished = false;
                downloadPro.setVisibility(View.VISIBLE);
            }
        });
        downloadRequest.setOnPauseListener(new com.downloader.OnPauseListener() {
            @Override
            public void onPause() {
                downloadFinished = true;
            }
        });
        downloadRequest.setOnCancelListener(new com.downloader.OnCancelListener() { public void onCancel() {} });
        downloadRequest.setOnProgressListener(new com.downloader.OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                downloadFinished = false;
                // Skips updates while the total is unknown or zero. Multiplying before dividing
                // keeps the integer percent exact: 2,500,000 of 10,000,000 bytes gives 250,000,000
                // / 10,000,000 = 25.
                if (progress.totalBytes > 0) {
                    downloadPro.setProgress((int) (progress.currentBytes * 100L / progress.totalBytes));
                }
            }
        });
        downloadRequest.start(new com.downloader.OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                downloadFinished = true;
                downloadPro.setVisibility(View.GONE);
                // Shares the finished file according to shareTarget; a value outside 1 to 4 shares
                // nothing.
                if (downloadThenShare) {
                    Toast.makeText(SavedVideoPlayactivity_sb.this, "Video Download Successfully", Toast.LENGTH_SHORT).show();
                }
                setShareButtonsEnabled(true);
                if (downloadThenShare) {
                    switch (shareTarget) {
                        case 1: {
                            shareToWhatsapp();
                            break;
                        }
                        case 2: {
                            shareToFacebook();
                            break;
                        }
                        case 3: {
                            shareToInstagram();
                            break;
                        }
                        case 4: {
                            shareGeneric();
                            break;
                        }
                    }
                } else {
                    Toast.makeText(SavedVideoPlayactivity_sb.this, "Video Downloaded Successfully", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(com.downloader.Error error) {
                // Failure re-enables the buttons and hides the bar so the user can try again.
                downloadFinished = true;
                setShareButtonsEnabled(true);
                downloadPro.setVisibility(View.GONE);
                Toast.makeText(SavedVideoPlayactivity_sb.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Toggles all five action buttons together, so none can start work while a download runs.
     */
    private void setShareButtonsEnabled(boolean enabled) {
        imgDownload.setEnabled(enabled);
        imgFacebook.setEnabled(enabled);
        imgInstagram.setEnabled(enabled);
        imgWhatsapp.setEnabled(enabled);
        imgShare.setEnabled(enabled);
    }

    private void shareToWhatsapp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            // FileProvider turns the file into a content URI under the app's authority, and the
            // read grant added below lets the receiving app open it.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SavedVideoPlayactivity_sb.this, "com.garterix.scratch.realcashmoneyguru.provider", videoFile));
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (Exception e) {
            Toast.makeText(SavedVideoPlayactivity_sb.this, "Please install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any exception while building or starting the intent shows the install message.
     */
    private void shareToFacebook() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SavedVideoPlayactivity_sb.this, "com.garterix.scratch.realcashmoneyguru.provider", videoFile));
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (Exception e) {
            Toast.makeText(SavedVideoPlayactivity_sb.this, "Please install facebook first", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToInstagram() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            shareIntent.setType("video/mp4");
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(SavedVideoPlayactivity_sb.this, "com.garterix.scratch.realcashmoneyguru.provider", videoFile));
            // Started without a chooser, so when no activity matches, startActivity throws
            // ActivityNotFoundException and the catch shows the install message.
            startActivity(shareIntent);
        } catch (Exception e) {
            Toast.makeText(SavedVideoPlayactivity_sb.this, "Please install instagram first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaves the target open, so the chooser lists every app that accepts a video stream.
     */
    private void shareGeneric() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.garterix.scratch.realcashmoneyguru.provider", videoFile));
            shareIntent.setType("video/*");
            startActivity(Intent.createChooser(shareIntent, "Share video"));
        } catch (Exception ex) {
            Toast.makeText(SavedVideoPlayactivity_sb.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadBannerAd() {
        // Hands the ad container view to the ad SDK, which fills it with a native banner.
        AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }
}
