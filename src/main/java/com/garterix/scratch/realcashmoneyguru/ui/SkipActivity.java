/*
 * Menu screen with a navigation drawer and a two-column grid of twelve menu tiles. onCreate binds
 * the views, runs the VPN check, then setupMenu loads the back icon, fills menuItems and attaches
 * a MenuAdapter whose click listener maps tile positions to screens. Tile 0 opens
 * FreeSpinActivity, tiles 1 to 11 and every drawer entry open OptionActivity, and the left icon
 * goes back. Each resume repeats the VPN check and resets the title.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.google.android.material.navigation.NavigationView;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.MenuAdapter;
import com.garterix.scratch.realcashmoneyguru.callback.MenuClickListener;
import com.garterix.scratch.realcashmoneyguru.model.MenuItem2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkipActivity extends BaseActivity {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.ll_dashboard)
    LinearLayout llDashboard;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_leaderboard)
    LinearLayout llLeaderboard;
    @BindView(R.id.txt_dailyReward)
    TextView txtDailyReward;
    @BindView(R.id.txt_spin)
    TextView txtSpin;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_saved)
    LinearLayout llSaved;
    @BindView(R.id.ll_rates)
    LinearLayout llRates;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.img_support)
    ImageView imgSupport;
    @BindView(R.id.txt_network)
    TextView txtNetwork;
    @BindView(R.id.ll_no_internet)
    RelativeLayout llNoInternet;
    private RequestManager glideManager;
    private MenuAdapter menuAdapter;
    /**
     * Filled once by loadMenuItems; each index here is the position that onMenuClick switches on.
     */
    private List<MenuItem2> menuItems = new ArrayList<>();

    // Closes the app when a VPN connection is detected.
    private void checkNetworkAndExit() {
        // Same split as elsewhere: the network-type check on API 21 and above, the interface-name
        // scan below that.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnActive()) {
                closeApp();
            }
        } else {
            if (isVpnConnected()) {
                closeApp();
            }
        }
    }

    /**
     * True only when there is an active network and the VPN network type is connected or
     * connecting; any exception counts as a VPN and leads to closing.
     */
    @SuppressLint("MissingPermission")
    private boolean isVpnActive() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
    /**
     * Lists the interfaces that are up and returns true only if one is named exactly "tun0"; an
     * exception is logged and whatever was collected so far is used.
     */
    private boolean isVpnConnected() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception e) {
            Log.d("MainActivity_sb", "checkVPNBelow: " + e.getMessage());
        }

        return networkList.contains("tun0");
    }
    /**
     * On versions below JELLY_BEAN nothing happens and the screen stays open.
     */
    private void closeApp() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }


    private void setupMenu() {
        // The manager is kept for the adapter, while the back icon is loaded through a separate
        // Glide.with call.
        glideManager = com.bumptech.glide.Glide.with(this);
        com.bumptech.glide.Glide.with(this)
                .load(R.drawable.ic_back)
                .into(imgLeft);

        loadMenuItems();

        // prefs is not declared in this class, so it comes from BaseActivity and is passed on to
        // the adapter.
        menuAdapter = new MenuAdapter(menuItems, this, new MenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                // For example, tapping the first tile opens FreeSpinActivity, while tapping index
                // 11 (the privacy-policy label) opens OptionActivity like the rest. A position
                // above 11 does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(SkipActivity.this, FreeSpinActivity.class));
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                        break;
                }
            }
        }, prefs, glideManager);

        // Two columns over twelve items gives six rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvMenu.setLayoutManager(gridLayoutManager);
        rvMenu.setAdapter(menuAdapter);
    }

    /**
     * The order fixes each tile's position. The labels named six, five and four sit at indices 3,
     * 4 and 5. A second call would add duplicates, and only onCreate calls this through setupMenu.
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
     * Every id here except img_left opens OptionActivity; ll_saved and ll_download share one case.
     */
    @OnClick({R.id.img_support, R.id.txt_network, R.id.ll_dashboard, R.id.txt_dailyReward, R.id.ll_leaderboard, R.id.ll_help, R.id.ll_download, R.id.ll_saved, R.id.ll_rates, R.id.ll_share, R.id.ll_language, R.id.ll_setting, R.id.ll_logout, R.id.img_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_support:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;

            case R.id.txt_network:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;

            case R.id.ll_dashboard:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.txt_dailyReward:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.ll_leaderboard:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.ll_saved:
            case R.id.ll_download:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.ll_rates:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.ll_share:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.ll_language:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.ll_logout:
                startActivity(new Intent(SkipActivity.this, OptionActivity.class));
                break;
            case R.id.img_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Runs before setupMenu, but closeApp does not return early, so the menu is still built.
        checkNetworkAndExit();
        setupMenu();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume on every return, and the title is reset to the app name each
        // time.
        checkNetworkAndExit();
        txtTitle.setText(getString(R.string.app_name));
    }
}
