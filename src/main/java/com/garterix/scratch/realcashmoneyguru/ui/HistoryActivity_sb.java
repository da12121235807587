package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.HistoryAdapter;
import com.garterix.scratch.realcashmoneyguru.model.HistoryItem;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Shows the history items stored for one chosen date, in the reverse of the order the database
 * returns them, with a date picker to switch days. The screen closes itself whenever a VPN is
 * detected on create or on resume.
 */
public class HistoryActivity_sb extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_date)
    FrameLayout llDate;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_ads)
    TextView txtAds;

    private HistoryAdapter adapter;
    /**
     * The adapter holds this same list instance, so the list is only cleared and refilled in
     * place. Assigning a new list would leave the adapter showing the old one.
     */
    private List<HistoryItem> historyList = new ArrayList<>();
    /**
     * The key passed to dbHelper.getHistoryByDate. onDateSet builds it as a two-digit day, a
     * two-digit month and the year, joined by dashes. For example, dayOfMonth 7 and monthOfYear 0
     * give "07-01-" followed by the year.
     */
    private String selectedDate;
    /**
     * Starting values for the date picker, set once from today in setupViews. Picking a date does
     * not change them, so the picker always reopens on today.
     */
    private int year;
    /**
     * Zero-based, as Calendar.MONTH and DatePickerDialog both expect.
     */
    private int month;
    private int day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        // Nothing returns after this check, so setupViews still runs even when closeApp has
        // finished the activity.
        checkConnectivityAndExit();

        setupViews();
    }

    /**
     * Closes the app when a VPN is detected: through the connectivity service from Lollipop on,
     * through the "tun0" network interface below it.
     */
    private void checkConnectivityAndExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                closeApp();
            }
        } else {
            if (isVpnActive()) {
                closeApp();
            }
        }
    }

    /**
     * Checks whether a VPN network is connected or connecting.
     *
     * @return true if a VPN network is connected or connecting, or if the check fails.
     */
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        boolean isVpnOn;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // A VPN counts only while some active network exists and the VPN network reports
            // connected or connecting. If there is no active network, the result is always false.
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                isVpnOn = true;
            } else {
                isVpnOn = false;
            }
            return isVpnOn;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is treated as a VPN being on, so a failing check closes the screen.
            return true;
        }
    }

    /**
     * This Java function checks if a VPN connection is active by examining the network interfaces and
     * searching for the "tun0" (VPN) interface.
     *
     * @return The method isVpnActive() returns a boolean value, which indicates whether a VPN
     * connection is active or not.
     */
    private boolean isVpnActive() {
        List<String> networks = new ArrayList<>();
        try {
            List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : list) {
                // Only interfaces that are up are collected. If an exception occurs, the names
                // gathered so far are kept.
                if (networkInterface.isUp()) {
                    networks.add(networkInterface.getName());
                }
            }
        } catch (Exception exp) {
            Log.d("HistoryActivity_sb", "checkVPNBelow: " + exp.getMessage());
        }
        // Exact name match: a tunnel with any other name does not count.
        return networks.contains("tun0");
    }


    /**
     * The closeApp function closes the app or removes it from the task based on the Android version.
     */
    private void closeApp() {
        // Below Jelly Bean neither branch runs, so nothing is closed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    /**
     * The `setupViews` function initializes the views, loads the banner ad and shows the history
     * of the current date.
     */
    private void setupViews() {
        Glide.with(this);
        ivInfo.setVisibility(View.INVISIBLE);
        txtTitle.setText(getResources().getString(R.string.historyActivity_title));
        loadBannerAd();
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        selectedDate = getCurrentDate();
        txtDate.setText(selectedDate);
        adapter = new HistoryAdapter(historyList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(adapter);

        historyList.addAll(dbHelper.getHistoryByDate(selectedDate));
        // Reverses the order that dbHelper returns, so its last entries show first.
        Collections.reverse(historyList);
        adapter.notifyDataSetChanged();
        // An empty result shows the no-data panel in place of the list.
        if (historyList.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            rvHistory.setVisibility(View.GONE);
        }
    }

    /**
     * The function `loadBannerAd` uses the `AdManager` class to show a native banner ad in the
     * specified container.
     */
    private void loadBannerAd() {
        AdManager.getInstance(this).showNativeBanner(
                HistoryActivity_sb.this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    /**
     * Keeps the default back button behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Repeats the VPN check after calling the super class's onResume method.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks every time the screen returns, so a VPN started while the app was in the
        // background still closes it.
        checkConnectivityAndExit();
    }

    /**
     * The function is called when a view is clicked and performs different actions depending on the
     * clicked view.
     */
    @OnClick({R.id.iv_back, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_date:
                // Opens on the year, month and day fields, which stay at today's date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(HistoryActivity_sb.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String day;
                        // Pads to two digits: 7 becomes "07", 12 stays "12".
                        if (dayOfMonth < 10) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = String.valueOf(dayOfMonth);
                        }

                        /*+1 because january is zero*/
                        String month;
                        // Adds 1 to the zero-based month before padding: monthOfYear 8 gives "09".
                        if ((monthOfYear + 1) < 10) {
                            month = "0" + (monthOfYear + 1);
                        } else {
                            month = String.valueOf(monthOfYear + 1);
                        }

                        // Here year is the picker's parameter, which shadows the field.
                        selectedDate = day + "-" + month + "-" + year;
                        txtDate.setText(selectedDate);
                        // Same refill steps as setupViews: clear, load, reverse, notify, then
                        // toggle the no-data panel.
                        historyList.clear();
                        historyList.addAll(dbHelper.getHistoryByDate(selectedDate));
                        Collections.reverse(historyList);
                        adapter.notifyDataSetChanged();
                        if (historyList.size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                            rvHistory.setVisibility(View.VISIBLE);
                        } else {
                            rlNoData.setVisibility(View.VISIBLE);
                            rvHistory.setVisibility(View.GONE);
                        }
                    }
                }, year, month, day);
                datePickerDialog.show();
                break;
        }
    }
}
