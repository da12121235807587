/*
 * Shows the image files saved in a folder on external storage in a swipeable pager, starting at
 * the page index passed in the launching intent. onCreate binds the views and calls initViews,
 * which runs the VPN check, requests a native banner ad, attaches the adapter to the shared
 * imagePaths list, and starts LoadFilesTask. The task lists the files off the main thread, then
 * appends them to imagePaths, refreshes the adapter and moves to the start page. Each page
 * selection is copied into AppConstants.savedImagePosition, and the VPN check runs again on every
 * resume.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity2;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.SavedWaImageSliderAdapter;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedWAImageActivity_sb extends BaseActivity2 {
    @BindView(R.id.vp_slider)
    ViewPager vpSlider;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.txt_ads)
    TextView txtAds;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    /**
     * Glide request manager tied to this activity's lifecycle; it is handed to the adapter, which
     * uses it to load each image.
     */
    private RequestManager glideManager;
    private SavedWaImageSliderAdapter adapter;
    /**
     * The adapter is given this same list instance, so the items the task appends later show up
     * once notifyDataSetChanged is called. It stays empty until the task finishes.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Page to open once the files are loaded; it comes from the "imgposition" extra and defaults
     * to 0.
     */
    private int startPosition = 0;
    private LoadFilesTask loadFilesTask;

    private void initViews() {
        glideManager = com.bumptech.glide.Glide.with(this);
        Toast.makeText(this, "SWAP RIGHT TO LEFT", Toast.LENGTH_SHORT).show();
        // closeApp only finishes the activity, so the rest of initViews still runs in this call
        // even when a VPN is found.
        checkNetworkAndExit();
        loadNativeAd();
        // Chained assignment: with imgposition=3 in the intent, both startPosition and
        // AppConstants.savedImagePosition become 3.
        startPosition = AppConstants.savedImagePosition = getIntent().getIntExtra("imgposition", 0);

        // The adapter must exist before the task starts, because onPostExecute calls
        // notifyDataSetChanged on it.
        adapter = new SavedWaImageSliderAdapter(imagePaths, this, glideManager);
        vpSlider.setAdapter(adapter);
        vpSlider.setPageTransformer(true, new pager.transformers.effects.SliderTransformer());

        // Only onPageSelected does anything; it keeps the shared saved position equal to the page
        // on screen.
        vpSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                AppConstants.savedImagePosition = i;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A new task starts in PENDING state, so the status check passes and execute runs; any
        // exception from starting it is logged and not rethrown.
        loadFilesTask = new LoadFilesTask();
        try {
            if (loadFilesTask.getStatus() != AsyncTask.Status.RUNNING) {
                loadFilesTask.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MainActivity_TSK", "Error: " + e.toString());
        }
    }

    /**
     * onPreExecute shows a loading dialog on the UI thread, doInBackground builds the path list
     * off it, and onPostExecute closes the dialog and fills the pager.
     */
    private class LoadFilesTask extends AsyncTask<Void, Void, List<String>> {
        /**
         * Kept on the task so onDestroy can close it if the screen goes away mid-load.
         */
        private Dialog progressDialog;

        @Override
        protected List<String> doInBackground(Void... voids) {
            List<String> fPaths = new ArrayList<>();
            String folderpath = Environment.getExternalStorageDirectory().getPath().toString() + "/HDVideoStatus/";
            File saveDir = new File(folderpath);
            // listFiles returns null when the path is not a readable directory, so the null check
            // must come before the length check; each call lists the folder again.
            if (saveDir.exists() && saveDir.listFiles() != null && saveDir.listFiles().length > 0) {
                for (File savedFile : saveDir.listFiles()) {
                    // The test is a substring match on the full path, so any entry whose path
                    // contains ".mp4" anywhere is skipped; every other entry, including
                    // subfolders, is added.
                    if (!savedFile.getAbsolutePath().contains(".mp4")) {
                        fPaths.add(savedFile.getAbsolutePath());
                    }
                }
            }
            return fPaths;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // An empty result leaves the pager blank, with no message shown.
            if (strings.size() > 0) {
                imagePaths.addAll(strings);
                adapter.notifyDataSetChanged();
                // This must come after the data arrives, because the pager has no pages to move to
                // before then; ViewPager clamps an index past the last page to the last one.
                vpSlider.setCurrentItem(startPosition);
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new Dialog(SavedWAImageActivity_sb.this);
            progressDialog.setContentView(R.layout.dialog_adsmusicbit);
            // Non-cancelable, so back cannot dismiss it while the folder is being read.
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.show();
        }
    }

    // Closes the app when a VPN connection is detected.
    private void checkNetworkAndExit() {
        // API 21 and above ask ConnectivityManager for the VPN network type; older versions look
        // at interface names instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                closeApp();
            }
        } else {
            if (isVpnInterfaceUp()) {
                closeApp();
            }
        }
    }

    /**
     * Returns true only when there is an active network and the VPN network info reports connected
     * or connecting. Any exception also returns true, which makes the caller close the app.
     */
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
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
     * Collects the names of every interface that is up and reports a VPN only when one is named
     * exactly "tun0". An exception part-way leaves a partial list, which usually gives false.
     */
    private boolean isVpnInterfaceUp() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception e) {
            Log.d("SavedWAImageActivity_sb", "checkVPNBelow: " + e.getMessage());
        }

        return networkList.contains("tun0");
    }
    /**
     * Below JELLY_BEAN neither branch runs, so the activity stays open.
     */
    private void closeApp() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    /**
     * The container is looked up by id here, not through the bound field, and the AdManager
     * singleton fills it.
     */
    private void loadNativeAd() {
        AdManager instance = AdManager.getInstance(this);
        instance.showNativeBanner(this, findViewById(R.id.native_banner_ad_container));
    }

    /**
     * The close icon acts the same as the back button.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so a VPN turned on while the app was in the
        // background closes it.
        checkNetworkAndExit();
        super.onResume();
    }

    // Stops the load task and closes its dialog when the screen goes.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only runs once onPreExecute has created the dialog. cancel(true) interrupts the
        // background work, and a cancelled AsyncTask skips onPostExecute, so the dialog has to be
        // closed here.
        if (loadFilesTask != null && loadFilesTask.progressDialog != null) {
            loadFilesTask.cancel(true);
            loadFilesTask.progressDialog.cancel();
        }
    }
}
