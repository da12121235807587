/*
 * Lists the files saved in the HDVideoStatus folder on external storage as two grids, one for
 * images and one for mp4 videos, with tabs to switch between them. Each resume runs the VPN check
 * and then a new StatusLoaderTask. The task reads the folder off the main thread behind a
 * non-cancelable dialog and copies the results into the same path lists the adapters were created
 * with. An empty result shows the matching empty panel in place of its grid, and tapping either
 * panel reloads. A detected VPN closes the whole task.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity2;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.SaveImageAdapter;
import com.garterix.scratch.realcashmoneyguru.adapters.SavedVideoAdapter;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedStatusActivity_sb extends BaseActivity2 {
  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.txt_title) TextView txtTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.txt_ads) TextView txtAds;
  @BindView(R.id.native_banner_ad_container) LinearLayout nativeBannerAdContainer;
  @BindView(R.id.txt_images) TextView txtImages;
  @BindView(R.id.txt_videos) TextView txtVideos;
  @BindView(R.id.rv_images) RecyclerView rvImages;
  @BindView(R.id.ll_no_internet) RelativeLayout llNoInternet;
  @BindView(R.id.ll_no_internet_two) public RelativeLayout llNoInternetTwo;
  @BindView(R.id.txt_network) TextView txtNetwork;
  @BindView(R.id.ll_video) LinearLayout llVideo;
  @BindView(R.id.ll_image) LinearLayout llImage;
  @BindView(R.id.ll_notfound) LinearLayout llNotfound;
  @BindView(R.id.txt_network_two) TextView txtNetworkTwo;
  @BindView(R.id.rv_videos) public RecyclerView rvVideos;
  private RequestManager glideManager;
  private SavedVideoAdapter videoAdapter;
  /**
   * Shared with videoAdapter. It is refilled in place rather than replaced, so the adapter keeps
   * seeing the same list.
   */
  private ArrayList<String> videoPaths = new ArrayList<>();
  /**
   * Shared with imageAdapter in the same way: cleared and refilled, never reassigned.
   */
  private ArrayList<String> imagePaths = new ArrayList<>();
  /**
   * Holds the current loader. An AsyncTask can be executed only once, so each load creates a new
   * instance.
   */
  private StatusLoaderTask loadTask;
  private SaveImageAdapter imageAdapter;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_savedsattus);
    ButterKnife.bind(this);
    setupViews();
  }

  /**
   * Both grids use two columns and a fixed size. The adapters receive the activity's own path
   * lists, which stay empty until the first load finishes.
   */
  private void setupViews() {
    glideManager = Glide.with(this);
    txtTitle.setText("Saved whatsapp status");
    enforceNetworkCheck();
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    loadNativeAd();
    imageAdapter = new SaveImageAdapter(imagePaths, this, glideManager);
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
    rvImages.setLayoutManager(layoutManager);
    rvImages.setHasFixedSize(true);
    rvImages.setAdapter(imageAdapter);
    rvImages.scheduleLayoutAnimation();
    videoAdapter = new SavedVideoAdapter(videoPaths, this, glideManager);
    RecyclerView.LayoutManager layoutManagerTwo = new GridLayoutManager(this, 2);
    rvVideos.setLayoutManager(layoutManagerTwo);
    rvVideos.setHasFixedSize(true);
    rvVideos.setAdapter(videoAdapter);
    rvVideos.scheduleLayoutAnimation();
  }

  /**
   * Uses the connectivity VPN type on API 21 and above and the tun0 interface scan below it;
   * either positive result closes the task.
   */
  private void enforceNetworkCheck() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (isVpnConnected()) {
        exitApp();
      }
    } else {
      if (isVpnActive()) {
        exitApp();
      }
    }
  }

  // Reports whether a VPN network is connected or connecting.
  @SuppressLint("MissingPermission")
  private boolean isVpnConnected() {
    try {
      ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

      if (cm != null && cm.getActiveNetworkInfo() != null) {
        return cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
      }

      return false;
    } catch (Exception e) {
      e.printStackTrace();
      // An error counts as a VPN being present, so a failed lookup also closes the app.
      return true;
    }
  }

  /**
   * If enumeration throws partway through, the names of up interfaces gathered before the error
   * are still checked for tun0.
   */
  private boolean isVpnActive() {
    List<String> networkList = new ArrayList<>();
    try {
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (networkInterface.isUp()) networkList.add(networkInterface.getName());
      }
    } catch (Exception ex) {
      Log.d("SavedStatusActivity_sb", "checkVPNBelow: " + ex.getMessage());
    }

    return networkList.contains("tun0");
  }

  /**
   * On API 16 to 20 finishAffinity closes the activities in this task; on 21 and above
   * finishAndRemoveTask also removes the task from recents.
   */
  private void exitApp() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        finishAffinity();
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) finishAndRemoveTask();
  }

  private void loadNativeAd() {
    com.pesonal.adsdk.AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (loadingDialog != null) {
      loadingDialog.cancel();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    enforceNetworkCheck();
    // A fresh task is needed because execute may be called only once per AsyncTask instance. This
    // rescans the folder each time the screen comes back, which picks up files saved in the
    // meantime.
    loadTask = new StatusLoaderTask();
    try {
      if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
        loadTask.execute();
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.e("MainActivity_TSK", "Error: " + e.toString());
    }
  }

  @OnClick({ R.id.ll_no_internet, R.id.ll_no_internet_two, R.id.txt_images, R.id.txt_videos }) public void onViewClicked(View view) {
    switch (view.getId()) {
      // Tapping the empty images panel reloads only when the current task is not running, so a tap
      // during a scan does not start a second one.
      case R.id.ll_no_internet:
        try {
          if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask = new StatusLoaderTask();
            loadTask.execute();
          }
        } catch (Exception e) {
          e.printStackTrace();
          Log.e("MainActivity_TSK", "Error: " + e.toString());
        }
        break;
      case R.id.ll_no_internet_two:
        try {
          if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = new StatusLoaderTask();
            loadTask.execute();
          }
        } catch (Exception e) {
          e.printStackTrace();
          Log.e("MainActivity_TSK", "Error: " + e.toString());
        }
        break;
      case R.id.txt_images:
        // Tab styling: the selected tab gets a filled background and white text, and the other
        // gets an outline background and primary-dark text.
        llImage.setVisibility(View.VISIBLE);
        llVideo.setVisibility(View.GONE);
        txtImages.setBackgroundResource(R.drawable.shap_fill_two);
        txtImages.setTextColor(getResources().getColor(R.color.colorWhite));
        txtVideos.setBackgroundResource(R.drawable.shap_empty_two);
        txtVideos.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        break;
      case R.id.txt_videos:
        llVideo.setVisibility(View.VISIBLE);
        llImage.setVisibility(View.GONE);
        txtImages.setBackgroundResource(R.drawable.shap_empty_one);
        txtImages.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txtVideos.setBackgroundResource(R.drawable.shap_fill_one);
        txtVideos.setTextColor(getResources().getColor(R.color.colorWhite));
        break;
    }
  }

  private class StatusLoaderTask extends AsyncTask<Void, Void, List<List<String>>> {
    private Dialog progressDialog;

    /**
     * Runs off the main thread. Any entry whose absolute path contains ".mp4" counts as a video,
     * and everything else, subfolders included, counts as an image. For example, a.jpg and b.mp4
     * give [[.../a.jpg], [.../b.mp4]]. The result always holds two lists, images first and videos
     * second, and both are empty when the folder does not exist.
     */
    @Override protected List<List<String>> doInBackground(Void... voids) {
      List<List<String>> listToReturn = new ArrayList<>();
      List<String> imagePaths = new ArrayList<>();
      List<String> videoPaths = new ArrayList<>();
      String statusPath = Environment.getExternalStorageDirectory().getPath().toString() + "/HDVideoStatus/";

      File saveDir = new File(statusPath);
      if (saveDir.exists()) {
        // listFiles returns null when the directory cannot be read, which this check handles. The
        // loop calls listFiles again, so the folder is listed afresh for iteration.
        if (saveDir.listFiles() != null && saveDir.listFiles().length > 0) {
          for (File savedFile : saveDir.listFiles()) {
            if (savedFile.getAbsolutePath().contains(".mp4")) {
              videoPaths.add(savedFile.getAbsolutePath());
            } else {
              imagePaths.add(savedFile.getAbsolutePath());
            }
          }
        }
      }
      listToReturn.add(imagePaths);
      listToReturn.add(videoPaths);
      return listToReturn;
    }

    /**
     * Runs on the main thread. Here imagePaths and videoPaths refer to the activity's fields, not
     * the locals in doInBackground, so clearing and refilling them updates the lists the adapters
     * hold before notifyDataSetChanged.
     */
    @Override protected void onPostExecute(List<List<String>> objects) {
      super.onPostExecute(objects);
      Log.d("SavedStatusActivity_sb", "onResume: ====================>>> 555");
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
      if (objects.size() > 0) {
        imagePaths.clear();
        videoPaths.clear();
        imagePaths.addAll(objects.get(0));
        videoPaths.addAll(objects.get(1));
        // A non-empty list shows its grid and replays the layout animation; an empty list hides
        // the grid and shows its panel, and tapping that panel reloads.
        if (imagePaths.size() > 0) {
          llNoInternet.setVisibility(View.GONE);
          rvImages.setVisibility(View.VISIBLE);
          imageAdapter.notifyDataSetChanged();
          rvImages.scheduleLayoutAnimation();
        } else {
          llNoInternet.setVisibility(View.VISIBLE);
          rvImages.setVisibility(View.GONE);
        }
        if (videoPaths.size() > 0) {
          llNoInternetTwo.setVisibility(View.GONE);
          rvVideos.setVisibility(View.VISIBLE);
          videoAdapter.notifyDataSetChanged();
          rvVideos.scheduleLayoutAnimation();
        } else {
          llNoInternetTwo.setVisibility(View.VISIBLE);
          rvVideos.setVisibility(View.GONE);
        }
      }
    }

    /**
     * Runs on the main thread before doInBackground, so the non-cancelable dialog covers the
     * screen for the whole scan until onPostExecute dismisses it.
     */
    @Override protected void onPreExecute() {
      progressDialog = new Dialog(SavedStatusActivity_sb.this);
      progressDialog.setContentView(R.layout.dialog_adsmusicbit);
      progressDialog.setCancelable(false);
      progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      progressDialog.show();
    }
  }
}
