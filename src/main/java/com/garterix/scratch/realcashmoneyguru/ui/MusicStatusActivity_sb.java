/*
 * Shows WhatsApp status images and videos found on external storage in two lists: a horizontal
 * image strip and a two-column video grid. onCreate binds the views and builds both adapters over
 * the shared imagePaths and videoPaths lists. Each onResume starts a background scan that collects
 * .jpg and .mp4 paths; back on the UI thread it refills those same lists, notifies the adapters
 * and switches the empty-state panels. During setup and on every resume, the activity checks for
 * an active VPN and closes its task if one is found.
 */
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity2;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.WhatsappSaveAdapter;
import com.garterix.scratch.realcashmoneyguru.adapters.WhatsappSaveImgAdapter;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicStatusActivity_sb extends BaseActivity2 {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_notfound)
    LinearLayout llNotfound;
    @BindView(R.id.rv_whatsappdownloads)
    RecyclerView rvWhatsappdownloads;
    @BindView(R.id.rv_whatsappimg)
    RecyclerView rvWhatsappimg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * The adapters hold these exact ArrayList instances, so onPostExecute changes the lists in
     * place rather than replacing them. Assigning a new list to a field would leave the adapter
     * showing the old one.
     */
    private WhatsappSaveAdapter videoAdapter;
    private WhatsappSaveImgAdapter imageAdapter;
    private ArrayList<String> videoPaths = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * The most recently started scan; onDestroy uses it to cancel the task and its dialog.
     */
    private LoadStatusesTask loadTask;
    private RequestManager glideManager;

    @BindView(R.id.rl_no_cat) RelativeLayout rlNoCat;
    @BindView(R.id.rl_no_video) RelativeLayout rlNoVideo;
    @BindView(R.id.txt_ads)
    TextView txtAds;

    /**
     * Must run after ButterKnife.bind, since every bound field used here is null before then.
     * closeApp only asks the activity to finish, so the rest of setup still runs after a VPN is
     * detected.
     */
    private void setupViews() {
        // One Glide RequestManager, tied to this activity's lifecycle, is shared by both adapters.
        glideManager = Glide.with(this);

        txtTitle.setText("Whatsapp Status");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        enforceNetworkPolicy();
        loadNativeAd();

        imageAdapter = new WhatsappSaveImgAdapter(imagePaths, this, glideManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvWhatsappimg.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that data changes do not alter its own size, so notifyDataSetChanged
        // does not force the parent to re-measure it.
        rvWhatsappimg.setHasFixedSize(true);
        rvWhatsappimg.setAdapter(imageAdapter);

        videoAdapter = new WhatsappSaveAdapter(videoPaths, this, glideManager);
        GridLayoutManager mLayoutManagerVideo = new GridLayoutManager(this, 2);
        rvWhatsappdownloads.setLayoutManager(mLayoutManagerVideo);
        rvWhatsappdownloads.setHasFixedSize(true);
        rvWhatsappdownloads.setAdapter(videoAdapter);
    }

    // Method to check network restrictions
    private void enforceNetworkPolicy() {
        // API 21 and up ask ConnectivityManager about the VPN network type; older versions fall
        // back to scanning network interface names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                closeApp();
            }
        } else {
            if (isVpnInterfaceUp()) {
                closeApp();
            }
        }

    }

    // Check for VPN connection (API 21+)
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);

            // True only when some network is active and the VPN-type network exists and is
            // connected or connecting. With no active network at all, this returns false.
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

    // Check for VPN connection below API 21 using network interfaces
    private boolean isVpnInterfaceUp() {
        // Collects the names of interfaces that are up. If enumeration throws partway through, the
        // names gathered so far are still checked.
        List<String> networkNames = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp()) {
                    networkNames.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.d("FourFragment", "checkVPNBelow: " + ex.getMessage());
        }
        // Exact string match, so only an interface named exactly tun0 counts; a name such as tun1
        // returns false.
        return networkNames.contains("tun0"); // tun0 is typically used for VPNs
    }

    // Close the app with appropriate method based on API level
    private void closeApp() {
        // From API 16 to 20 this finishes this activity and the ones below it in its task. From
        // API 21 it finishes and removes the whole task. Below API 16 neither branch runs and
        // nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void loadNativeAd() {
        // The ad container is looked up by id on each call; setupViews calls this once per
        // creation.
        AdManager.getInstance(this).
                showNativeBanner(MusicStatusActivity_sb.this,
                        findViewById(R.id.native_banner_ad_container));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and both must happen before setupViews
        // uses the bound fields.
        setContentView(R.layout.activity_statusmusicbit);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only a task that reached onPreExecute, where the dialog is created. cancel(true)
        // interrupts the scan, and cancelling the dialog stops it from outliving the activity's
        // window.
        if (loadTask != null && loadTask.progressDialog != null) {
            loadTask.cancel(true);
            loadTask.progressDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        enforceNetworkPolicy();

        // A new task is built on every resume because an AsyncTask can execute only once. The try
        // block catches a failure from execute and logs it instead of crashing the resume.
        loadTask = new LoadStatusesTask();
        try {
            if (!(loadTask.getStatus() == AsyncTask.Status.RUNNING)) {
                loadTask.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("MainActivity_TSK", "Error: " + e.toString());
        }
    }

    private class LoadStatusesTask extends AsyncTask<Void, Void, List<List<String>>> {

        /**
         * Non-cancelable dialog that covers the whole scan; it is created on the UI thread in
         * onPreExecute.
         */
        private Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new Dialog(MusicStatusActivity_sb.this);
            progressDialog.setContentView(R.layout.dialog_adsmusicbit);
            progressDialog.setCancelable(false);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            progressDialog.show();
        }

        @Override
        protected List<List<String>> doInBackground(Void... voids) {
            // The result is a two-element list, with images at index 0 and videos at index 1,
            // which onPostExecute reads by position.
            List<List<String>> statusFiles = new ArrayList<>();
            List<String> imageFiles = new ArrayList<>();
            List<String> videoFiles = new ArrayList<>();
            File[] files;

            // The standard WhatsApp folder is tried first. The Business folder is scanned only
            // when the first folder does not exist, so at most one source adds files.
            String statusPath = Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/";
            File statusDir = new File(statusPath);
            if (statusDir.exists()) {
                // listFiles returns null when the directory cannot be read, and this check
                // prevents iterating over null. Each listFiles call re-reads the directory.
                if (statusDir.listFiles() != null && statusDir.listFiles().length > 0) {
                    files = statusDir.listFiles();

                    for (File file : files) {
                        // Matching uses contains on the full path, not the file extension. For
                        // example, /a/b.mp4.jpg lands in videos because the .mp4 test runs first,
                        // and files matching neither test are skipped.
                        if (file.getAbsolutePath()
                                .contains(".mp4")) {
                            videoFiles.add(file.getAbsolutePath());
                        } else if (file.getAbsolutePath().contains(".jpg")) {
                            imageFiles.add(file.getAbsolutePath());
                        }
                    }
                }
            } else {
                String businessStatusPath = Environment.getExternalStorageDirectory().getPath() + "/WhatsApp Business/Media/.Statuses/";
                File businessStatusDir = new File(businessStatusPath);
                if (businessStatusDir.exists()) {

                    if (businessStatusDir.listFiles() != null && businessStatusDir.listFiles().length > 0) {
                        files = businessStatusDir.listFiles();

                        for (File file : files) {
                            if (file.getAbsolutePath()
                                    .contains(".mp4")) {
                                videoFiles.add(file.getAbsolutePath());
                            } else if (file.getAbsolutePath().contains(".jpg")) {
                                imageFiles.add(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }

            statusFiles.add(imageFiles);
            statusFiles.add(videoFiles);

            return statusFiles;
        }

        @Override
        protected void onPostExecute(List<List<String>> statusFiles) {
            super.onPostExecute(statusFiles);
            // The dialog is dismissed first, so the screen becomes usable whatever the scan found.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // doInBackground always returns two lists, so this branch runs after every completed
            // scan. An empty scan clears both lists and shows both empty panels.
            if (statusFiles != null && statusFiles.size() > 0) {
                imagePaths.clear();
                videoPaths.clear();

                imagePaths.addAll(statusFiles.get(0));
                videoPaths.addAll(statusFiles.get(1));

                videoAdapter.notifyDataSetChanged();
                imageAdapter.notifyDataSetChanged();

                // Replays each RecyclerView's layout animation on its next layout pass, so
                // refreshed items animate in.
                rvWhatsappdownloads.scheduleLayoutAnimation();
                rvWhatsappimg.scheduleLayoutAnimation();

                // Shows either the image strip or its empty panel, never both, depending on
                // whether any image paths were found.
                if (imagePaths != null && imagePaths.size() > 0) {
                    rlNoCat.setVisibility(View.GONE);
                    rvWhatsappimg.setVisibility(View.VISIBLE);
                } else {
                    rlNoCat.setVisibility(View.VISIBLE);
                    rvWhatsappimg.setVisibility(View.GONE);
                }

                // Same choice for the video grid, driven by the number of video paths.
                if (imagePaths != null && videoPaths.size() > 0) {
                    rlNoVideo.setVisibility(View.GONE);
                    rvWhatsappdownloads.setVisibility(View.VISIBLE);
                } else {
                    rlNoVideo.setVisibility(View.VISIBLE);
                    rvWhatsappdownloads.setVisibility(View.GONE);
                }
            }
        }
    }
}
