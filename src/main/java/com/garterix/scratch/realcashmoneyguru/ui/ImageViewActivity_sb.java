package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity2;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.ImageSliderAdapter;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pager.transformers.effects.SliderTransformer;

/**
 * Full-screen pager over the .jpg status images. It opens at the index passed in the "imgposition"
 * extra and closes itself whenever a VPN is detected.
 */
public class ImageViewActivity_sb extends BaseActivity2 {


    @BindView(R.id.vp_slider)
    ViewPager vpSlider;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.txt_ads)
    TextView txtAds;

    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;

    private ImageSliderAdapter imagePagerAdapter;
    /**
     * Shared with imagePagerAdapter and filled once, in onPostExecute.
     */
    private List<String> statusPaths = new ArrayList<>();
    private StatusLoadTask statusLoadTask;

    private RequestManager requestManager;
    private int startPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);
        setupSlider();
    }

    private void setupSlider() {
        requestManager = Glide.with(this);
        Toast.makeText(this, "SWAP RIGHT TO LEFT", Toast.LENGTH_SHORT).show();
        // Nothing returns after this check, so the ad and the pager are still set up after
        // closeApp.
        checkConnectivityAndExit();

        loadBannerAd();

        // The start index goes both to the field and to AppConstants.selectedPosition. It defaults
        // to 0 when the extra is absent.
        startPosition = AppConstants.selectedPosition = getIntent().getIntExtra("imgposition", 0);

        imagePagerAdapter = new ImageSliderAdapter(statusPaths, this, requestManager);
        vpSlider.setAdapter(imagePagerAdapter);
        vpSlider.setPageTransformer(true, new SliderTransformer());
        vpSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps AppConstants.selectedPosition in step with the visible page, so code
                // reading it sees the current image.
                AppConstants.selectedPosition = i;
            }
        });

        statusLoadTask = new StatusLoadTask();
        try {
            // A freshly created task is always PENDING, so this always runs execute. The catch
            // handles anything execute throws.
            if (statusLoadTask.getStatus() != AsyncTask.Status.RUNNING) {
                statusLoadTask.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MainActivity_TSK", "Error: " + e.toString());
        }
    }

    /**
     * Collects the .jpg files of the WhatsApp status folder, or of the WhatsApp Business one
     * when the first is missing, while a dialog is shown.
     */
    private class StatusLoadTask extends AsyncTask<Void, Void, List<String>> {

        private Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new Dialog(ImageViewActivity_sb.this);
            progressDialog.setContentView(R.layout.dialog_adsmusicbit);
            // Not cancelable, so only onPostExecute or onDestroy closes the dialog.
            progressDialog.setCancelable(false);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            progressDialog.show();
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            List<String> filePaths = new ArrayList<>();
            String filePath = Environment.getExternalStorageDirectory().getPath().toString() + "/WhatsApp/Media/.Statuses/";
            File statusDirectory = new File(filePath);

            // The WhatsApp Business folder is read only when this folder does not exist at all. If
            // this folder exists but is empty, the result is an empty list.
            if (statusDirectory.exists()) {
                // listFiles returns null on an I/O error or for a non-directory, hence the check.
                // It is called again on each use.
                if (statusDirectory.listFiles() != null && statusDirectory.listFiles().length > 0) {
                    for (File file : statusDirectory.listFiles()) {
                        // Matches ".jpg" anywhere in the path, not only at the end. The match is
                        // case-sensitive, so ".JPG" is skipped.
                        if (file.getAbsolutePath().contains(".jpg")) {
                            filePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            } else {

                String filePathBis = Environment.getExternalStorageDirectory().getPath().toString() + "/WhatsApp Business/Media/.Statuses/";
                File statusDirectoryBis = new File(filePathBis);
                if (statusDirectoryBis.exists()) {
                    if (statusDirectoryBis.listFiles() != null && statusDirectoryBis.listFiles().length > 0) {
                        for (File file : statusDirectoryBis.listFiles()) {
                            if (file.getAbsolutePath().contains(".jpg")) {
                                filePaths.add(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }
            return filePaths;
        }


        @Override
        protected void onPostExecute(List<String> filePaths) {
            super.onPostExecute(filePaths);
            // The dialog may already be gone, for example after onDestroy cancelled it.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // With no images the pager stays empty and startPosition is never applied.
            if (filePaths.size() > 0) {
                statusPaths.addAll(filePaths);
                imagePagerAdapter.notifyDataSetChanged();
                // Called after notifyDataSetChanged so the index exists. ViewPager clamps an index
                // past the last page to the last page.
                vpSlider.setCurrentItem(startPosition);
            }
        }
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
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                isVpnOn = true;
            } else {
                isVpnOn = false;
            }
            return isVpnOn;
        } catch (Exception e) {
            e.printStackTrace();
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
                if (networkInterface.isUp()) {
                    networks.add(networkInterface.getName());
                }
            }
        } catch (Exception exp) {
            Log.d("ImageViewActivity_sb", "checkVPNBelow: " + exp.getMessage());
        }
        return networks.contains("tun0");
    }

    /**
     * The closeApp function closes the app or removes it from the task based on the Android version.
     */
    private void closeApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    /**
     * The function `loadBannerAd` uses the `AdManager` class to show a native banner ad in the
     * specified container.
     */
    private void loadBannerAd() {
        AdManager.getInstance(this).showNativeBanner(
                ImageViewActivity_sb.this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    /**
     * Keeps the default back button behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Repeats the VPN check before calling the super class's onResume method.
     */
    @Override
    protected void onResume() {
        // Checks before super.onResume, so closing starts before the resume completes.
        checkConnectivityAndExit();
        super.onResume();
    }

    /**
     * Stops the load task and closes its dialog when the screen goes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After cancel(true), onPostExecute is not called, so the dialog must be closed here. If
        // the task or its dialog was never created, nothing runs.
        if (statusLoadTask != null && statusLoadTask.progressDialog != null) {
            statusLoadTask.cancel(true);
            statusLoadTask.progressDialog.cancel();
        }
    }

    /**
     * The function is called when a view is clicked.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        onBackPressed();
    }
}
