/*
 * Shows a three-column grid of the numbers 1 to 9 under a native banner ad, with the user's coin
 * count and number-play limit in the header. onCreate binds the views, runs the VPN check and then
 * builds the grid. onResume runs the VPN check again and refreshes both counters from the shared
 * AppConstants.userDetails. The VPN check picks its method by API level and, on a hit, ends the
 * task through exitApp. Tapping the left image goes back.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.NumberAdapter;
import com.garterix.scratch.realcashmoneyguru.model.MenuItem2;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayandEarnActivity_sb extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rv_number)
    RecyclerView rvNumber;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    /**
     * Filled only by setupNumberGrid and handed to the adapter by reference; each call to
     * setupNumberGrid appends nine more entries.
     */
    private List<MenuItem2> numbers = new ArrayList<>();
    private NumberAdapter numberAdapter;
    @BindView(R.id.txt_spin)
    TextView txtSpin;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.txt_ads)
    TextView txtAds;

    // Closes the app when a VPN connection is detected
    private void exitIfVpnDetected() {
        // On API 21 and later only isVpnConnected runs; below that only the interface-name scan in
        // isVpnActive runs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                exitApp();
            }
        } else {
            if (isVpnActive()) {
                exitApp();
            }
        }
    }

    /**
     * Asks about the VPN network only when there is an active network, so with no active network
     * the result is false. Any exception returns true, which makes the caller close the app.
     */
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    NetworkInfo vpnInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
                    return vpnInfo != null && vpnInfo.isConnectedOrConnecting();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        return false;
    }

    /**
     * Collects the names of interfaces that are up and reports a VPN only if one is named exactly
     * "tun0". If enumeration throws, the names gathered so far are still checked, so an early
     * failure yields false.
     */
    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();

        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            Log.d("PlayandEarnActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }

        return networkList.contains("tun0");
    }

    /**
     * On API 16–20 this finishes every activity in the task's affinity; on 21 and later it also
     * removes the task. Below 16 neither branch runs and the screen stays open.
     */
    private void exitApp() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN &&
                android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playand_earn);
        // Binding must come before any use of the annotated fields. Finishing in the VPN check
        // does not return from onCreate, so the grid is still built afterwards.
        ButterKnife.bind(this);
        exitIfVpnDetected();

        setupNumberGrid();
    }

    private void setupNumberGrid() {
        Glide.with(this);
        loadNativeAd();
        txtTitle.setText(getString(R.string.playActivity_title));
        // Labels are strings "1" through "9". With three columns they fill three rows.
        for (int i = 1; i <= 9; i++) {
            numbers.add(new MenuItem2(i + ""));
        }

        numberAdapter = new NumberAdapter(numbers, this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvNumber.setLayoutManager(manager);
        rvNumber.setAdapter(numberAdapter);
    }

    private void loadNativeAd() {
        AdManager.getInstance(this)
                .showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        exitIfVpnDetected();

        // Counters come from the first element of data and change only when user details have been
        // loaded.
        if (AppConstants.userDetails != null) {
            txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
            txtSpin.setText(String.valueOf(AppConstants.userDetails.data.get(0).numberPlayLimitMainActivity));
        }
    }
}
