/*
 * Lists the .mp4 files in one folder on external storage in a two-column grid, or shows an
 * empty-state layout when none qualify. onCreate binds views, runs the VPN check, requests ads,
 * and fills albumPaths through loadVideos. It then hands that list to CreationsAdapter. The VPN
 * check runs again in every onResume, so on API 16 and above the activity closes whenever a VPN is
 * seen at creation or on return.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity2;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.CreationsAdapter;
import com.garterix.scratch.realcashmoneyguru.utils.StringLists;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Albumactivity_music_sb extends BaseActivity2 implements CreationsAdapter.Callback {

    /**
     * Assigned in onCreate before loadVideos runs, because loadVideos toggles the visibility of
     * this layout and noDataLayout and would throw a NullPointerException if either were still
     * null.
     */
    public RelativeLayout dataLayout;
    public RelativeLayout noDataLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ImageView imgBack;
    TextView titleText;
    @BindView(R.id.txt_ads)
    TextView txtAds;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rv_mycreation)
    AnimatedRecyclerView rvMycreation;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    RecyclerView recyclerView;
    /**
     * Holds the accepted file paths in scan order; this same list instance is passed to
     * CreationsAdapter.
     */
    public ArrayList<String> albumPaths = new ArrayList<>();


    private RequestManager requestManager;
    CreationsAdapter adapter;

    // Closes the app when a VPN connection is detected.
    private void exitIfUnsafeNetwork() {
        // On Lollipop and later the check asks ConnectivityManager about the VPN network type;
        // older versions fall back to scanning the names of network interfaces.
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

    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // True only when an active network exists and the VPN network is connected or
            // connecting. Any exception falls through to the final return true, so a failed lookup
            // is treated as a VPN and closes the app.
            return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();
        try {
            // Collects the names of the interfaces that are up; if enumeration throws, the list
            // stays partly filled or empty and the result is usually false.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.isUp()) {
                    networkList.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.d("Albumactivity_music_sb", "checkVPNBelow: " + ex.getMessage());
        }
        // Only an interface named exactly "tun0" counts as a VPN here.
        return networkList.contains("tun0");

    }

    private void closeApp() {
        // Below API 16 neither branch matches, so nothing is finished and the activity stays open.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void loadVideos(File folder) {
        File[] filesNames = folder.listFiles();
        if (filesNames != null) {
            // Walks the array from last to first, so albumPaths holds the entries in reverse
            // listFiles order, and listFiles itself gives no sort guarantee.
            for (int i = filesNames.length - 1; i >= 0; --i) {

                String albumPath = filesNames[i].toString();
                File file = new File(albumPath);

                Log.d(file.length() + "", file.length() + "");

                // A file must be larger than 1024 bytes and have ".mp4" anywhere in its path. A
                // 1024-byte file is rejected, while a path such as "a.mp4.part" passes.
                if (file.length() > 1024 && file.toString().contains(".mp4")) {
                    albumPaths.add(albumPath);
                }
                System.out.println(albumPath);
            }
            // Only reached when listFiles returned an array; if the folder is missing or
            // unreadable, neither layout's visibility is changed.
            if (albumPaths.size() > 0) {
                dataLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            } else {
                dataLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        requestManager = Glide.with(this);
        exitIfUnsafeNetwork();
        AdManager.getInstance(this).loadAds(this);
        imgBack = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.txt_title);
        loadNativeBannerAd();
        if (getIntent().getExtras() != null) {
            getIntent().getBooleanExtra("isMain", false);
        }
        dataLayout = findViewById(R.id.rl_data);
        noDataLayout = findViewById(R.id.rl_nodata);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        titleText.setText("Created Album");

        // StringLists.stringList is shared state outside this activity and is emptied before the
        // scan.
        StringLists.stringList.clear();
        albumPaths.clear();

        // The folder is the external storage root plus the folder_name string resource, for
        // example "/storage/emulated/0/" followed by that name.
        String vpath = Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.folder_name);

        File videoPath = new File(vpath);
        loadVideos(videoPath);
        recyclerView = findViewById(R.id.rv_mycreation);
        recyclerView.setHasFixedSize(true);
        // Two items per row; setHasFixedSize above tells RecyclerView that item changes do not
        // alter its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CreationsAdapter(this, this, albumPaths, requestManager);
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();
    }

    private void loadNativeBannerAd() {
        AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressDialog comes from BaseActivity2 and is cancelled only if it was created.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        // The VPN check runs before super.onResume, so a detected VPN finishes the activity as it
        // comes back to the front.
        exitIfUnsafeNetwork();
        super.onResume();
    }
}
