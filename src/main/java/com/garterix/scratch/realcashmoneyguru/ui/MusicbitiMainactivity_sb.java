/*
 * Runs the music home screen. On creation it closes the app if a VPN is detected and starts ad
 * loading. It creates storage folders once storage permission is held, and when a network is
 * available it fetches a category list over HTTP with Volley. Choosing the first category fetches
 * its videos into a two-column grid, and the grid and list buttons rebuild the video adapter over
 * the same cached video list. One shared progress dialog is shown before each request and closed
 * from the response and error handlers, and the VPN check runs again on every resume.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity2;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.Categoryadaptermusic;
import com.garterix.scratch.realcashmoneyguru.adapters.VideoAdaptercategory;
import com.garterix.scratch.realcashmoneyguru.model.CategoryItem;
import com.garterix.scratch.realcashmoneyguru.model.VideoItem;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicbitiMainactivity_sb extends BaseActivity2{
    DrawerLayout drawerLayout;
    Categoryadaptermusic categoryAdapter;
    /**
     * Rebuilt from scratch on every category response, so the adapter built from it never sees a
     * list from an earlier fetch.
     */
    ArrayList<CategoryItem> categories;
    RecyclerView categoryRecyclerView;
    private RecyclerView videoRecyclerView;
    private VideoAdaptercategory videoAdapter;

    ImageView listImage;
    ImageView gridImage;
    ImageView backImage;
    private Dialog progressDialog;
    private FrameLayout dataLayout;
    private RelativeLayout noInternetLayout;
    private Animation rotateAnimation;
    private TextView networkText;
    private ImageView homeImage;
    @BindView(R.id.ll_bottom_home)
    LinearLayout llBottomHome;
    @BindView(R.id.ll_bottom_album)
    LinearLayout llBottomAlbum;
    @BindView(R.id.ll_bottom_status)
    LinearLayout llBottomStatus;
    @BindView(R.id.ll_bottom_saved_status)
    LinearLayout llBottomSavedStatus;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img_uichange)
    ImageView imgUichange;
    private Animation translateUpAnimation;
    /**
     * Stays null until the first video response arrives; until then showGridView and showListView
     * do nothing, so taps on the grid, list or home buttons have no effect.
     */
    private ArrayList<VideoItem> videos;
    /**
     * Never changes from -1 in this class, so the openScreenByIndex call in onCreate matches no
     * case and starts nothing.
     */
    private int bottomIndex = -1;
    private Vibrator vibrator;
    /**
     * Set to true after every video load and by showGridView, and set to false by showListView;
     * the home tap reads it to rebuild the adapter in the current mode.
     */
    private boolean isGridMode = false;
    /**
     * Glide manager tied to this activity's lifecycle and handed to both adapters, so their image
     * loads share this activity's lifecycle.
     */
    private RequestManager requestManager;
    /**
     * One Volley queue for both the category and the video requests; it is stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @SuppressLint("LongLogTag")
    private boolean isVpnConnected()
    {
        List<String> networks = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    networks.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.d("MusicbitiMainactivity_sb", "checkVPNBelow: " + ex.getMessage());
        }

        // An active VPN shows up as the tun0 interface
        return networks.contains("tun0");
    }
    /**
     * Uses fixed absolute paths on primary external storage. mkdir creates only the last path
     * element and its boolean result is ignored, so a failure goes unnoticed. Callers reach this
     * only when storage permission is held, or below Marshmallow where it is granted at install.
     */
    private void createFolders() {
        File dir1 = new File("/storage/emulated/0/HDVideoStatus");
        File dir2 = new File("/storage/emulated/0/" + getResources().getString(R.string.folder_name));

        if (!dir1.exists()) {
            dir1.mkdir();
        }

        if (!dir2.exists()) {
            dir2.mkdir();
        }
    }
    /**
     * On API 16 to 20 it finishes this activity and the ones below it in the task. On 21 and later
     * it finishes the activity and removes its task from recents. Below API 16 neither branch runs
     * and nothing happens.
     */
    private void closeApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }



    /**
     * Only delegates to the default back handling; the back image in the header routes here too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Must run before anything touches the @BindView fields such as llBottom, llBottomHome or
        // imgUichange, otherwise they are still null.
        ButterKnife.bind(this);
        // Both must exist before updateNetworkView below, because loadCategories uses the queue
        // and the adapters use the Glide manager.
        requestManager = Glide.with(this);
        requestQueue = Volley.newRequestQueue(this);

        // closeApp only schedules the finish, so the rest of onCreate still runs even when a VPN
        // is detected.
        exitIfVpnConnected();
        AdManager.getInstance(MusicbitiMainactivity_sb.this).loadAds(MusicbitiMainactivity_sb.this);
        drawerLayout = findViewById(R.id.drawer_layout);

        translateUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_translate_up);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The dialog is built here, before updateNetworkView, because loadCategories shows it as
        // soon as a network is found.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_adsmusicbit);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_zoom);
        networkText = findViewById(R.id.txt_network);
        dataLayout = findViewById(R.id.ll_data);
        noInternetLayout = findViewById(R.id.ll_no_internet);
        homeImage = findViewById(R.id.img_home);

        // Marshmallow and later need runtime storage permission, and the folders are created from
        // onRequestPermissionsResult once it is granted; older versions grant it at install, so
        // the folders are created right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermission()) {
                createFolders();
            } else {
                requestStoragePermission();
            }
        } else {
            createFolders();
        }

        // Tapping the no-network text checks connectivity again and, if a network is now up,
        // fetches the categories again.
        networkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateNetworkView();
            }
        });

        updateNetworkView();

        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        categoryRecyclerView = findViewById(R.id.categoryRecyclerView);
        // Categories scroll horizontally in a single row.
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        videoRecyclerView = findViewById(R.id.categoryVideoRecyclerview);
        // Starts as a two-column grid, the same layout that loadVideos and showGridView install.
        videoRecyclerView.setLayoutManager(new GridLayoutManager(MusicbitiMainactivity_sb.this, 2));

        // Hides the bottom bar on any vertical scroll and shows it again with the slide-up
        // animation once scrolling stops. For example, dy of 12 or -5 both hide it, and the next
        // idle state brings it back.
        videoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (llBottom.getVisibility() != View.VISIBLE) {
                        llBottom.setVisibility(View.VISIBLE);
                        llBottom.startAnimation(translateUpAnimation);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Both directions hide the bar; clearAnimation stops a slide-up that may still be
                // running.
                if (dy > 0 && llBottom.getVisibility() == View.VISIBLE) {
                    llBottom.setVisibility(View.GONE);
                    llBottom.clearAnimation();
                } else if (dy < 0 && llBottom.getVisibility() == View.VISIBLE) {
                    llBottom.setVisibility(View.GONE);
                    llBottom.clearAnimation();
                }
            }
        });

        gridImage = findViewById(R.id.gridImg);
        listImage = findViewById(R.id.listImg);

        gridImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToGrid();
            }
        });

        listImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchToList();
            }
        });
        // With bottomIndex still -1, no screen is opened here.
        openScreenByIndex(bottomIndex);
        llBottomHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rebuilds the adapter in whichever layout is current rather than switching, so it
                // only refreshes the list and resets its animation.
                if (isGridMode) {
                    switchToGrid();
                } else {
                    switchToList();
                }
            }
        });
        llBottomAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbumScreen();
            }
        });
        llBottomStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMusicStatusScreen();
            }
        });
        llBottomSavedStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSavedStatusScreen();
            }
        });
        llHome.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // Vibrates for 100 ms before showing the rate dialog; the lint suppression covers
                // the vibrate permission check.
                vibrator.vibrate(100);
                showRateDialog();
            }
        });
    }


    private void openMarket() {
        // Builds a market: URI from this app's package name, which a store app on the device can
        // open.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        startActivity(marketIntent);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared dialog so it does not stay attached to a destroyed activity. It then
        // stops the queue so pending Volley requests are not dispatched.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        requestQueue.stop();
    }

    private void requestStoragePermission() {
        // Request code 1 must match the case handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
            {

                // Both permissions start as granted, so a permission missing from the result
                // arrays counts as granted. For example, permissions [READ] with results [GRANTED]
                // leaves WRITE at its default, and the folders are created.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for both permissions
                    if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        // If either permission was denied, the request is asked again only while
                        // the system would still show a rationale. After the user blocks further
                        // prompts, both rationale checks are false and nothing happens.
                        createFolders();
                    }
                    else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestStoragePermission();
                    }
                }
            }
            break;
        }
    }

    public boolean hasStoragePermission() {
        // Both permissions must be granted; one denied is enough to return false.
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
    private void updateNetworkView() {

        // Only the presence of a network is checked. Each call while online starts a fresh
        // category fetch, so every tap on the network text refetches.
        if (isNetworkAvailable()) {
            dataLayout.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            loadCategories();
        } else {
            dataLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Returns true already while a connection is still being set up, not only once it is fully
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    private void loadCategories() {
        // Does not show the dialog again if it is already up, and never on an activity that is
        // finishing, whose window can no longer host a dialog.
        if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }

        // Volley delivers both listeners on the main thread, so views can be updated directly
        // inside them.
        StringRequest request = new StringRequest(Request.Method.GET, AppConstants.videoBaseUrl + "category_api.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                categories = new ArrayList<>();
                try {
                    JSONObject js = new JSONObject(response);
                    JSONArray dataArray = js.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject ob = dataArray.getJSONObject(i);
                        String category_id = ob.getString("category_id");
                        String category_name = ob.getString("category_name");
                        String category_image = ob.getString("category_image");

                        // Only the first category is created with true, which matches the category
                        // whose videos are requested at the end of this handler.
                        if (i==0) {
                            categories.add(new CategoryItem(category_id, category_name, category_image, true));
                        }
                        else
                        {
                            categories.add(new CategoryItem(category_id, category_name, category_image, false));
                        }
                    }
                    // An empty data array closes the dialog and stops here, leaving any earlier
                    // adapters and videos in place.
                    if (categories.isEmpty()) {
                        progressDialog.dismiss();
                        return;
                    }

                    categoryAdapter = new Categoryadaptermusic(categories, MusicbitiMainactivity_sb.this,requestManager);
                    categoryRecyclerView.setAdapter(categoryAdapter);
                    categoryRecyclerView.scheduleLayoutAnimation();

                    // viewType 0 is the grid value, the same one showGridView passes. The dialog
                    // stays up and loadVideos closes it.
                    loadVideos(categories.get(0).getCategoryId(), 0);

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            @SuppressLint("LongLogTag")
            public void onErrorResponse(VolleyError error) {
                // A network or server failure only closes the dialog and logs it; nothing is
                // retried and the views are left as they were.
                progressDialog.dismiss();
                Log.d("MusicbitiMainactivity_sb", "onErrorResponse: ====>> "+error);
            }
        });
        requestQueue.add(request);
    }

    private void openAlbumScreen() {

        // Waits 800 ms on a Handler bound to the calling thread's looper, then asks AdManager for
        // an interstitial. The album screen opens only from onAdClosed, so opening it relies on
        // AdManager invoking that callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance(MusicbitiMainactivity_sb.this).showInterstitial(MusicbitiMainactivity_sb.this, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(MusicbitiMainactivity_sb.this, Albumactivity_music_sb.class);
                        startActivity(i);
                    }
                }, AdManager.ADS_TYPE);
            }
        }, 800);
    }

    private void openSavedStatusScreen() {

        // Same delayed interstitial flow as the album screen; the saved-status screen starts only
        // when the ad-close callback fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance(MusicbitiMainactivity_sb.this).showInterstitial(MusicbitiMainactivity_sb.this, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent i = new Intent(MusicbitiMainactivity_sb.this, SavedStatusActivity_sb.class);
                        startActivity(i);
                    }
                }, AdManager.ADS_TYPE);
            }
        }, 800);
    }

    private void openMusicStatusScreen() {

        // Same delayed interstitial flow; the music-status screen is started only from the
        // ad-close callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance(MusicbitiMainactivity_sb.this).showInterstitial(MusicbitiMainactivity_sb.this, new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {

                        Intent i = new Intent(MusicbitiMainactivity_sb.this, MusicStatusActivity_sb.class);
                        startActivity(i);
                    }
                }, AdManager.ADS_TYPE);
            }
        }, 800);
    }

    private void showGridView() {
        // Does nothing until loadVideos has filled the videos list at least once.
        if (videos != null) {
            // Set up the GridLayoutManager
            videoRecyclerView.setLayoutManager(new GridLayoutManager(MusicbitiMainactivity_sb.this, 2));

            // Initialize and set the VideoAdaptercategory with grid layout
            videoAdapter = new VideoAdaptercategory(videos, MusicbitiMainactivity_sb.this, 0,requestManager);
            // A new adapter is built with type 0 over the same cached list, so switching views
            // never triggers a new network request.
            videoRecyclerView.setAdapter(videoAdapter);
            videoAdapter.notifyDataSetChanged();
            videoRecyclerView.scheduleLayoutAnimation();

            // The button for the other mode stays visible, so in grid mode the list button is
            // shown and the grid button is hidden.
            listImage.setVisibility(View.VISIBLE);
            gridImage.setVisibility(View.GONE);

            isGridMode = true;

            // Called from click handlers already on the main thread, so runOnUiThread runs the
            // load immediately. In grid mode the toggle shows the list icon.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requestManager.load(R.drawable.ic_list).into(imgUichange);
                }
            });
        }
    }

    /**
     * Mirror of showGridView: a horizontal single-row list with adapter type 1, the grid button
     * shown, and the toggle icon set to grid.
     */
    private void showListView() {
        if (videos != null) {
            // The flag is cleared before the layout is rebuilt, so the home tap reapplies list
            // mode afterwards.
            isGridMode = false;


            // Set up the LinearLayoutManager for list view
            videoRecyclerView.setLayoutManager(new LinearLayoutManager(MusicbitiMainactivity_sb.this, LinearLayoutManager.HORIZONTAL, false));

            // Initialize and set the VideoAdaptercategory with linear layout
            videoAdapter = new VideoAdaptercategory(videos, MusicbitiMainactivity_sb.this, 1,requestManager);
            videoRecyclerView.setAdapter(videoAdapter);
            videoAdapter.notifyDataSetChanged();
            videoRecyclerView.scheduleLayoutAnimation();

            gridImage.setVisibility(View.VISIBLE);
            listImage.setVisibility(View.GONE);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requestManager.load(R.drawable.ic_grid).into(imgUichange);
                }
            });


        }
    }

    private void switchToGrid() {
        // Thin wrapper so the grid button and the home tap share one entry point.
        showGridView();

    }

    private void switchToList() {
        // Thin wrapper used by the list button and by the home tap when not in grid mode.
        showListView();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so a VPN started while the app was in the background closes
        // it on return.
        exitIfVpnConnected();
        super.onResume();
    }

    @SuppressLint("MissingPermission")
    private boolean isVpnActive() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();

                if (info != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                    return true;
                }
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
    }
    private void exitIfVpnConnected() {

        // Lollipop and later ask ConnectivityManager; older versions scan interface names for
        // tun0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnActive())
                closeApp();
        } else {
            if (isVpnConnected())
                closeApp();
        }

    }
    public void showRateDialog() {
        // A new dialog is built on every call. It cannot be cancelled by back or outside taps, so
        // only the two buttons close it.
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txt_notnow = view.findViewById(R.id.txt_notnow);
        TextView txt_ratenow = view.findViewById(R.id.txt_ratenow);
        txt_notnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txt_ratenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closes the dialog before leaving for the store so it does not stay attached to
                // this activity.
                openMarket();
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public void loadVideos(String categoryId, int viewType) {

        // Shows the shared dialog unless it is already up, which is the case when this is called
        // from the category response.
        if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
        // The category id is appended to the query string as given, and the response is handled on
        // the main thread.
        StringRequest request = new StringRequest(Request.Method.GET, AppConstants.videoBaseUrl + "video_api.php?category_id=" + categoryId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                // The list is replaced before parsing, so if an entry lacks a key the list keeps
                // only the items parsed before it. For example, with the third item broken it
                // holds two, while the adapter keeps its previous list and the toggles rebuild
                // with those two items.
                videos = new ArrayList<>();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray_result = jsonObject.getJSONArray("result");

                    for (int j = 0; j < jsonArray_result.length(); j++) {
                        JSONObject jsonObject1 = jsonArray_result.getJSONObject(j);
                        String video_url = jsonObject1.getString("video_url");
                        String video_name = jsonObject1.getString("video_name");
                        String video_thumbnail = jsonObject1.getString("thumbnail");
                        // The same video_url value fills both the first and the fourth constructor
                        // arguments.
                        String main_video_url = jsonObject1.getString("video_url");
                        String video_upload_time = jsonObject1.getString("video_upload_time");

                        // Counts are kept as the raw strings from the JSON, without parsing them
                        // as numbers.
                        String view_count = jsonObject1.getString("video_view");
                        String like_count = jsonObject1.getString("video_like");
                        String share_count = jsonObject1.getString("video_share");
                        String download_count = jsonObject1.getString("video_download");

                        videos.add(new VideoItem(video_url, video_name, video_thumbnail, main_video_url, video_upload_time, view_count, like_count, share_count, download_count));
                    }

                    // The layout is always a two-column grid and the mode flag is set to grid;
                    // viewType only reaches the adapter.
                    videoRecyclerView.setLayoutManager(new GridLayoutManager(MusicbitiMainactivity_sb.this, 2));
                    videoAdapter = new VideoAdaptercategory(videos, MusicbitiMainactivity_sb.this, viewType,requestManager);
                    videoRecyclerView.setAdapter(videoAdapter);

                    videoRecyclerView.scheduleLayoutAnimation();
                    listImage.setVisibility(View.VISIBLE);
                    gridImage.setVisibility(View.GONE);
                    isGridMode = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestManager.load(R.drawable.ic_list).into(imgUichange);
                        }
                    });

                    progressDialog.dismiss();
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Log.e("onResponse: ", e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request only the dialog is closed, and the previous videos and
                // adapter stay.
                progressDialog.dismiss();
            }
        });

        requestQueue.add(request);
    }

    /**
     * Indexes 1 to 3 start the album, music-status or saved-status screen directly, with no ad.
     * Any other index starts nothing.
     */
    public void openScreenByIndex(int index) {
        switch (index) {
            case 1:
                startActivity(new Intent(MusicbitiMainactivity_sb.this, Albumactivity_music_sb.class));
                break;
            case 2:
                startActivity(new Intent(MusicbitiMainactivity_sb.this, MusicStatusActivity_sb.class));
                break;
            case 3:
                startActivity(new Intent(MusicbitiMainactivity_sb.this, SavedStatusActivity_sb.class));
                break;
        }
    }

    public void loadHomeImage(String imageUrl) {
        // Starts the rotate-zoom animation on the home image before Glide has loaded the new URL
        // into it, so the animation plays over the current image.
        homeImage.startAnimation(rotateAnimation);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestManager.load(imageUrl).into(homeImage);
            }
        });

    }
}
