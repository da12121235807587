/*
 * Runs a spinning-wheel screen where tapping the play frame starts a spin. The wheel's rotation
 * listener sets canSpin to false when turning starts and back to true when it stops, and the play
 * click checks that flag and a double-click guard before rotating. Setup runs a VPN check that
 * closes the app, and the check repeats on every resume. Leaving the foreground releases the sound
 * player and stops the wheel, and destroy stops it again.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FreeSpinActivity extends BaseActivity {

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
    @BindView(R.id.wheel)
    SpinningWheelView wheel;
    @BindView(R.id.btn_play)
    TextView btnPlay;
    @BindView(R.id.ll_play)
    FrameLayout llPlay;
    @BindView(R.id.ll_moreSpin)
    FrameLayout llMoreSpin;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.txt_ads)
    TextView txtAds;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.txt_please)
    TextView txtPlease;
    /**
     * Starts true so the first tap spins; written by the rotation listener and read by the play
     * click.
     */
    private boolean canSpin = true;
    /**
     * Refers to the same view as wheel, found by id in setupWheel; it stays null until then, which
     * is why onStop and onDestroy check it.
     */
    private SpinningWheelView wheelView;

    private void setupWheel() {
        wheelView = findViewById(R.id.wheel);
        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {

            @Override
            public void onRotation() {
                canSpin = false;
            }


            @Override
            public void onStopRotation(String s) {
                canSpin = true;
            }
        });
        // The wheel itself is disabled; spins are started from the play frame.
        wheelView.setEnabled(false);
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDoubleClick())
                    return;
                // A tap while the wheel is still turning is ignored rather than queued.
                if (canSpin) {
                    wheelView.rotate(80, 10000, 20);
                }
            }
        });
    }

    private void initViews(){
        // exitApp does not return from here, so the rest of setup still runs after a VPN is found.
        exitIfVpnActive();
        llMoreSpin.setVisibility(View.GONE);
        com.bumptech.glide.Glide.with(FreeSpinActivity.this);
        loadBannerAd();
        txtTitle.setText(getString(R.string.spinActivity_title));
        setupWheel();
    }

    // Closes the app while a VPN is active.
    private void exitIfVpnActive() {
        // From Lollipop on, the connectivity service is asked; older versions scan the device's
        // network interfaces.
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
            // With no active network at all the result is false, so being offline never counts as
            // a VPN.
            if (cm == null || cm.getActiveNetworkInfo() == null) return false;
            return cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    // An interface named tun0 that is up counts as a VPN.
    private boolean isVpnBelowLollipop() {
        // Only interfaces that are up are collected; after an error, names gathered so far are
        // still checked.
        List<String> interfaces = new ArrayList<>();
        try {
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : networkInterfaces) {
                if (networkInterface.isUp()) interfaces.add(networkInterface.getName());
            }
        } catch (Exception e) {
            Log.d("SpinbyEarnActivity_sb", "checkVPNBelow: " + e.getMessage());
        }
        return interfaces.contains("tun0");
    }

    /**
     * API 16 to 20 use finishAffinity, 21 and up use finishAndRemoveTask; below 16 nothing
     * happens.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void loadBannerAd() {
        AdManager adManager = AdManager.getInstance(this);
        adManager.showNativeBanner(this, findViewById(R.id.native_banner_ad_container));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spinby_earn);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        if (wheelView != null) {
            wheelView.onStop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        exitIfVpnActive();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SoundPlayer.release();
        if (wheelView != null) {
            wheelView.onStop();
        }
    }

    @OnClick({R.id.img_left, R.id.ll_moreSpin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
        }
    }
}
