/*
 * Shows a paged leaderboard screen and closes the task whenever a VPN is detected, both on
 * creation and on every resume. setupLeaderBoard wires the image loader, API service, ad and
 * RecyclerView, then requests page 1 for the first entry of AppConstants.userDetails. That first
 * response fills the header (total users, reward item, own rank), puts the first three users into
 * the podium views and removes them from the shared rewardUsers list that the adapter renders.
 * Scrolling to the bottom requests each further page while currentPage is below totalPages, with
 * isLoading stopping overlapping requests. leaderBoardCall always holds the latest request so
 * onDestroy can cancel it.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.RewardUserAdapter;
import com.garterix.scratch.realcashmoneyguru.model.RewardData;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaderBoardActivity_sb extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_totuser)
    TextView txtTotuser;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.img2)
    CircleImageView img2;
    @BindView(R.id.txt2name)
    TextView txt2name;
    @BindView(R.id.txt2score)
    TextView txt2score;
    @BindView(R.id.lyt2)
    RelativeLayout lyt2;
    @BindView(R.id.img3)
    CircleImageView img3;
    @BindView(R.id.txt3name)
    TextView txt3name;
    @BindView(R.id.txt3score)
    TextView txt3score;
    @BindView(R.id.lyt3)
    RelativeLayout lyt3;
    @BindView(R.id.lytrank)
    LinearLayout lytrank;
    @BindView(R.id.img1)
    CircleImageView img1;
    @BindView(R.id.txt1name)
    TextView txt1name;
    @BindView(R.id.txt1score)
    TextView txt1score;
    @BindView(R.id.lyt1)
    LinearLayout lyt1;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.iv_coins)
    ImageView ivCoins;
    @BindView(R.id.item_coin)
    TextView itemCoin;
    @BindView(R.id.imgcategory)
    CircleImageView imgcategory;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.cat_layout)
    RelativeLayout catLayout;
    @BindView(R.id.final_status)
    CardView finalStatus;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.indeterminateBar)
    ProgressBar indeterminateBar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.txt_ads)
    TextView txtAds;

    /**
     * Glide request manager tied to this activity's lifecycle; it is created in setupLeaderBoard
     * and shared with the adapter so the list rows and podium images use the same loader.
     */
    private RequestManager requestManager;

    private RewardUserAdapter rewardUserAdapter;

    /**
     * Most recent request only: each page request overwrites this field, so onDestroy can cancel
     * just the last one sent.
     */
    private retrofit2.Call<RewardData> leaderBoardCall;

    /**
     * Backing list passed by reference to rewardUserAdapter; responses append to it and remove
     * from it in place, so replacing it with a new list would leave the adapter showing the old
     * one.
     */
    private List<RewardData.RewardUser> rewardUsers = new ArrayList<>();

    /**
     * One-based number of the last requested page. totalPages starts at 0, so the scroll test
     * currentPage < totalPages (1 < 0) stays false until the first response sets it.
     */
    private int currentPage = 1;
    private int totalPages;
    /**
     * Set before a scroll-triggered request and cleared in both of its callbacks, so repeated
     * onScrolled events during one request send no extra page requests.
     */
    private boolean isLoading = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        ButterKnife.bind(this);
        // The VPN check comes before setupLeaderBoard starts the first page request.
        checkNetworkAndExit();
        setupLeaderBoard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a VPN turned on while the screen was hidden
        // closes it; on first launch it runs again right after onCreate.
        checkNetworkAndExit();
    }

    @Override
    protected void onDestroy() {
        // A cancelled Retrofit call reports to onFailure, which here only logs and hides the
        // progress indicator.
        if (leaderBoardCall != null) leaderBoardCall.cancel();
        super.onDestroy();
    }

    /**
     * Picks the detection method by API level: Lollipop (21) and above ask ConnectivityManager for
     * a VPN network, older versions scan interface names for tun0. A positive result from either
     * calls exitApp.
     */
    private void checkNetworkAndExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(isVpnConnected()){
                exitApp();
            }
        }else{
            if (isVpnActive()){
                exitApp();
            }
        }
    }

    // True when a VPN network is connected, or when the check itself fails
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Needs an active network and a VPN NetworkInfo that is connected or connecting;
            // getNetworkInfo(TYPE_VPN) is called twice, once for the null test and once for the
            // state.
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

    // True when a "tun0" interface is up
    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();
        try {
            // Collections.list turns the enumeration into a list. Any exception here, including
            // one from a null enumeration, is only logged and keeps the names gathered so far, so
            // a failed scan yields false unless tun0 was already added.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) networkList.add(networkInterface.getName());
            }
        } catch (Exception e) {
            Log.d("LeaderBoardActivity_sb", "checkVPNBelow: " + e.getMessage());
        }

        // Only the exact name tun0 counts; a name such as tun1 does not match.
        return networkList.contains("tun0");
    }

    private void exitApp() {
        // finishAffinity on API 16 to 20, finishAndRemoveTask on 21 and above; below 16 neither
        // branch matches and nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void setupLeaderBoard() {

        requestManager = com.bumptech.glide.Glide.with(this);

        // Done before the service is created two statements down, so AppConstants.baseUrl already
        // holds the stored value at that point.
        AppConstants.baseUrl = prefs.getString("baseurl");

        apiService = ApiClient.getClient().create(ApiService.class);

        loadNativeAd();

        txtTitle.setText(getString(R.string.leaderboardActivity_title));

        // The adapter gets the same rewardUsers object, so later addAll and remove calls show up
        // once notifyDataSetChanged runs.
        rewardUserAdapter = new RewardUserAdapter(rewardUsers, this, requestManager);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvUser.setLayoutManager(layoutManager);
        rvUser.setAdapter(rewardUserAdapter);
        rvUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                if (!isLoading) {
                    // End-of-list test: with 10 rows visible from position 15 of 25 items, 10 + 15
                    // >= 25 passes. It also needs a real first position (not -1 for an empty list)
                    // and a page left to fetch.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && currentPage < totalPages) {
                        if (networkChecker.isConnected()) {
                            // Advanced before the request so the call asks for the next page
                            // number.
                            currentPage++;
                            isLoading = true;
                            indeterminateBar.setVisibility(View.VISIBLE);
                            if (AppConstants.userDetails != null) {
                                // The user id comes from the first entry of userDetails.data only.
                                leaderBoardCall = apiService.getRewardData(AppConstants.userDetails.data.get(0).userId, String.valueOf(currentPage));
                                leaderBoardCall.enqueue(new Callback<RewardData>() {
                                    @Override
                                    public void onResponse(retrofit2.Call<RewardData> call, Response<RewardData> response) {
                                        if (response.isSuccessful()) {
                                            RewardData data = response.body();
                                            totalPages = data.totalPage;
                                            // Later pages only append; the podium entries are
                                            // removed just once, on page 1.
                                            rewardUsers.addAll(data.users);
                                            if (rewardUsers.size() > 0) {
                                                rewardUserAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        // Cleared on both successful and unsuccessful responses,
                                        // so the next scroll to the bottom can request again.
                                        isLoading = false;
                                        indeterminateBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onFailure(retrofit2.Call<RewardData> call, Throwable t) {
                                        Log.e("LeaderBoardActivity_sb", "onFailure:" + t.getMessage());
                                        isLoading = false;
                                        indeterminateBar.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } else {
                            ToastUtils.makeErrorToast(LeaderBoardActivity_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
                        }
                    } else if (visibleItemCount + firstVisibleItemPosition == totalItemCount && firstVisibleItemPosition >= 0 && currentPage >= totalPages && dy > 0) {
                        Toast.makeText(LeaderBoardActivity_sb.this, getResources().getString(R.string.leaderActivity_no_record), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Page 1 request. Unlike scroll requests it does not touch isLoading and uses showProgress
        // and hideProgress instead of indeterminateBar.
        if (networkChecker.isConnected()) {
            showProgress();
            if (AppConstants.userDetails != null) {
                leaderBoardCall = apiService.getRewardData(AppConstants.userDetails.data.get(0).userId, String.valueOf(currentPage));
                leaderBoardCall.enqueue(new Callback<RewardData>() {
                    @Override
                    public void onResponse(retrofit2.Call<RewardData> call, Response<RewardData> response) {
                        if (response.isSuccessful()) {
                            RewardData data = response.body();
                            // Setting totalPages here is what lets the scroll listener start
                            // paging.
                            totalPages = data.totalPage;
                            if (data != null) {
                                txtTotuser.setText(String.valueOf(data.totalUsers));
                                List<RewardData.RewardItem> rewardItems = data.items;
                                // Only the first reward item is shown, and the rank line is filled
                                // only when at least one item exists.
                                if (rewardItems != null && !rewardItems.isEmpty()) {
                                    itemTitle.setText(rewardItems.get(0).title);
                                    itemCoin.setText(String.valueOf(data.items.get(0).coins));
                                    txtRank.setText("My Rank Is : " + data.myRank);
                                    prepareUpdate();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestManager.load(data.items.get(0).image).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(imgcategory);
                                        }
                                    });
                                }
                            }
                            rewardUsers.addAll(data.users);
                            // currentPage is still 1 on this first response, so this block fills
                            // the podium from the first three users.
                            if (currentPage == 1) {
                                // Each podium slot is filled only when the list is long enough:
                                // with two users the third slot keeps its layout defaults.
                                if (rewardUsers.size() > 0) {
                                    prepareUpdate();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestManager.load(rewardUsers.get(0).profilePicture).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(img1);
                                        }
                                    });
                                    txt1name.setText(rewardUsers.get(0).name);
                                    txt1score.setText(String.valueOf(rewardUsers.get(0).coin));
                                }
                                if (rewardUsers.size() > 1) {
                                    prepareUpdate();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestManager.load(rewardUsers.get(1).profilePicture).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(img2);
                                        }
                                    });
                                    txt2name.setText(rewardUsers.get(1).name);
                                    txt2score.setText(String.valueOf(rewardUsers.get(1).coin));
                                }
                                if (rewardUsers.size() > 2) {
                                    prepareUpdate();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestManager.load(rewardUsers.get(2).profilePicture).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(img3);
                                        }
                                    });
                                    txt3name.setText(rewardUsers.get(2).name);
                                    txt3score.setText(String.valueOf(rewardUsers.get(2).coin));
                                }
                                // The top three are shown separately, so drop them from the list
                                if (rewardUsers.size() > 2) {
                                    // Index 0 is removed three times because each removal shifts
                                    // the rest left; a page of 20 users leaves 17 entries, ranks 4
                                    // to 20.
                                    rewardUsers.remove(0);
                                    rewardUsers.remove(0);
                                    rewardUsers.remove(0);
                                } else if (rewardUsers.size() > 1) {
                                    rewardUsers.remove(0);
                                    rewardUsers.remove(0);
                                } else if (rewardUsers.size() > 0) {
                                    rewardUsers.remove(0);
                                }
                            }
                            // When page 1 holds three or fewer users the list is empty after the
                            // removals and the adapter is not notified.
                            if (rewardUsers.size() > 0) {
                                rewardUserAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs on unsuccessful responses too, so the progress indicator never
                        // stays up after a reply.
                        hideProgress();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<RewardData> call, Throwable t) {
                        Log.e("LeaderBoardActivity_sb", "onFailure:" + t.getMessage());
                        // Failure is only logged; currentPage stays 1 and nothing retries the
                        // request.
                        hideProgress();
                    }
                });
            }
        } else {
            // With no connection no request is sent, and onResume repeats only the VPN check, not
            // the load.
            ToastUtils.makeErrorToast(this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
        }
    }


    private void loadNativeAd() {
        // The ad manager singleton places a native banner into native_banner_ad_container.
        com.pesonal.adsdk.AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        // The toolbar back arrow takes the same path as the system back button.
        onBackPressed();
    }
}
