package com.garterix.scratch.realcashmoneyguru.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.LanguageAdapter;
import com.garterix.scratch.realcashmoneyguru.model.LanguageItem;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Language choice screen: a list of two languages passed to LanguageAdapter. The screen closes
 * itself whenever a VPN is detected on create or on resume.
 */
public class LanguageActivity_sb extends BaseActivity {


    @BindView(R.id.rv_language)
    RecyclerView rvLanguage;
    @BindView(R.id.txt_ads)
    TextView txtAds;

    private LanguageAdapter adapter;
    private List<LanguageItem> languages = new ArrayList<>();
    private boolean isFromMain = false;
    private RequestManager requestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);

        checkConnectivityAndExit();

        setupRecyclerView();
    }

    /**
     * Closes the app when a VPN is detected: through the connectivity service from Lollipop on,
     * through the "tun0" network interface below it.
     */
    private void checkConnectivityAndExit() {
        // Here isVpnActive is the ConnectivityManager check, and hasTunnelInterface is the "tun0"
        // interface check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnActive()) {
                closeApp();
            }
        } else {
            if (hasTunnelInterface()) {
                closeApp();
            }
        }
    }

    /**
     * Checks whether a VPN network is connected or connecting.
     *
     * @return true if a VPN network is connected or connecting, or if the check fails.
     */
    private boolean isVpnActive() {
        boolean isVpnOn;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // False whenever there is no active network, even if a VPN network exists.
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                isVpnOn = true;
            } else {
                isVpnOn = false;
            }
            return isVpnOn;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception counts as a VPN being on, so a failing check closes the screen.
            return true;
        }
    }

    /**
     * This Java function checks if a VPN connection is active by examining the network interfaces and
     * searching for the "tun0" (VPN) interface.
     *
     * @return The method hasTunnelInterface() returns a boolean value, which indicates whether a VPN
     * connection is active or not.
     */
    private boolean hasTunnelInterface() {
        List<String> networks = new ArrayList<>();
        try {
            List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : list) {
                if (networkInterface.isUp()) {
                    networks.add(networkInterface.getName());
                }
            }
        } catch (Exception exp) {
            Log.d("LanguageActivity_sb", "checkVPNBelow: " + exp.getMessage());
        }
        // Exact match: only an interface named "tun0" that is up counts.
        return networks.contains("tun0");
    }

    /**
     * The closeApp function closes the app or removes it from the task based on the Android version.
     */
    private void closeApp() {
        // Below Jelly Bean neither branch runs, so the screen stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    /**
     * The function sets up a RecyclerView to display a list of languages and loads a banner ad.
     */
    private void setupRecyclerView() {
        requestManager = Glide.with(this);
        loadBannerAd();

        // The flag is read only when extras exist and defaults to false. LanguageAdapter receives
        // it unchanged.
        if (getIntent().getExtras() != null)
            isFromMain = getIntent().getBooleanExtra(AppConstants.isMainKey, false);

        // Filled before the adapter is built, so the first layout already shows both entries.
        populateLanguages();

        // prefs is inherited, not declared in this class.
        adapter = new LanguageAdapter(languages, this, prefs, isFromMain, requestManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvLanguage.setLayoutManager(linearLayoutManager);
        rvLanguage.setAdapter(adapter);
    }

    /**
     * The function `loadBannerAd` uses the `AdManager` class to show a native banner ad in the
     * specified container.
     */
    private void loadBannerAd() {
        AdManager.getInstance(this).showNativeBanner(
                LanguageActivity_sb.this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    /**
     * The function populates a list of languages with their names, titles, icons, and colors.
     */
    private void populateLanguages() {
        // Arguments in the order the adapter receives them: a name, a title, a drawable and a hex
        // colour string.
        languages.add(new LanguageItem("english", "English", R.drawable.img_english, "#FFC107"));
        languages.add(new LanguageItem("हिंदी", "Hindi", R.drawable.img_hindi, "#00BCD4"));
    }

    /**
     * Repeats the VPN check after calling the super class's onResume method.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks every time the screen returns, after the superclass resume.
        checkConnectivityAndExit();
    }

    /**
     * Cancels the dialog, if there is one, when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // progressDialog is inherited and may never be set here, hence the null check.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
