/*
 * Lists redeemable offers fetched from the API and lets the user spend coins on one, with a native
 * banner ad and a VPN check on create and on resume. onCreate binds the views, checks connectivity
 * and calls loadOffers. loadOffers rebuilds the API service, attaches an adapter whose click
 * handler sends the redeem request, and fetches the offer list. A redemption answered with status
 * 1 replaces the shared AppConstants.userDetails, saves it as JSON, updates the coin label, adds a
 * history row and shows a reward dialog. The no-internet panel's retry text runs loadOffers again
 * once a connection is back.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.OfferAdapter;
import com.garterix.scratch.realcashmoneyguru.callback.OfferClickListener;
import com.garterix.scratch.realcashmoneyguru.model.OfferData;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;
import com.garterix.scratch.realcashmoneyguru.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PurchaseActivity_sb extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_draw)
    RecyclerView rvDraw;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.txt_network)
    TextView txtNetwork;
    @BindView(R.id.ll_no_internet)
    RelativeLayout llNoInternet;
    @BindView(R.id.txt_ads)
    TextView txtAds;

    private OfferAdapter offerAdapter;
    /**
     * Kept so onDestroy can cancel a pending offer fetch.
     */
    private Call<OfferData> offersCall;
    /**
     * Holds the latest redeem request; each accepted tap replaces it.
     */
    private Call<RewardResponse> redeemCall;
    /**
     * Successful fetches append to this list and loadOffers never clears it, so each retry adds
     * its results to those already shown.
     */
    private List<OfferData.OfferItem> offers = new ArrayList<>();
    /**
     * Created in onCreate before loadOffers runs, because the adapter receives it when it is
     * constructed.
     */
    private RequestManager glideManager;

    // Closes the app when a VPN connection is detected
    private void exitIfVpnDetected() {
        // Same split as elsewhere: the connectivity service on API 21 and later, the interface
        // scan below that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                exitApp();
            }
        } else {
            if (isVpnActive()) {
                exitApp();
            }
        }
    }

    /**
     * Returns false when there is no active network and true on any exception, so an error closes
     * the app.
     */
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    NetworkInfo vpnInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
                    return vpnInfo != null && vpnInfo.isConnectedOrConnecting();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        return false;
    }

    /**
     * True only when an up interface is named exactly "tun0". An enumeration failure leaves the
     * list partial and usually yields false.
     */
    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();

        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            Log.d("PurchaseActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }

        return networkList.contains("tun0");
    }

    /**
     * Below API 16 neither branch runs and nothing is closed.
     */
    private void exitApp() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN &&
                android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);

        // Finishing here does not stop onCreate, so the steps below still run.
        exitIfVpnDetected();

        // Setup Glide Manager
        glideManager = Glide.with(this);

        txtTitle.setText(getResources().getString(R.string.purchaseActivity_title));
        // When offline, loadOffers is not called, so no adapter is attached until the retry text
        // succeeds.
        if (networkChecker.isConnected()) {
            rvDraw.setVisibility(View.VISIBLE);
            llNoInternet.setVisibility(View.GONE);
            progressDialog.show();
            loadOffers();
        } else {
            rvDraw.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    private void loadOffers() {
        // The stored base URL is copied into AppConstants before the client is requested.
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);

        // Setup native banner ad
        loadNativeAd();

        // Setup RecyclerView to display list of available offers
        offerAdapter = new OfferAdapter(offers, this, new OfferClickListener() {

            @Override
            public void onOfferClick(final String offerID, final String rewardPrice, final String offerType, final String rewardName) {
                // The user must hold at least the offer's price in coins. For example, 500 coins
                // passes for price "500" and fails for "501", which shows the purchaseActivity_msg
                // toast. rewardPrice must be a decimal integer string for Long.parseLong.
                if (AppConstants.userDetails.data.get(0).coin >= Long.parseLong(rewardPrice)) {
                    if (networkChecker.isConnected()) {
                        // Showing a dialog on a finishing activity is skipped.
                        if (!isFinishing()) {
                            progressDialog.show();
                        }
                        redeemCall = apiService.redeemOffer(AppConstants.userDetails.data.get(0).userId, offerID,
                                rewardPrice, offerType);
                        redeemCall.enqueue(new Callback<RewardResponse>() {

                            @Override
                            public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                                if (response.isSuccessful()) {
                                    RewardResponse rewardResponse = response.body();
                                    // Only status 1 changes state. An unsuccessful HTTP reply or
                                    // any other status just dismisses the progress dialog without
                                    // a message.
                                    if (rewardResponse.status == 1) {
                                        // The redeem response becomes the shared user details that
                                        // other screens read, and it is saved under the
                                        // "userdetails" key.
                                        AppConstants.userDetails = rewardResponse;
                                        prefs.putString("userdetails", new Gson().toJson(rewardResponse));
                                        if (AppConstants.userDetails != null) {
                                            txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
                                        }

                                        // History row: current date, current time, reward name,
                                        // the constant 1 and the price as a string.
                                        dbHelper.addHistory(getCurrentDate(),
                                                getCurrentTime(),
                                                rewardName,
                                                1,
                                                String.valueOf(rewardPrice));

                                        // For a reward named R with price "100", the message is
                                        // the youGet text, then R, then the successfully text, and
                                        // the sub-line is "100" followed by the coinsInfo text.
                                        showRewardDialog(
                                                getResources().getString(R.string.purchaseActivity_youGet) + " " +
                                                        rewardName + " " + getResources().getString(R.string.purchaseActivity_successfully),
                                                rewardPrice + " " + getResources().getString(R.string.purchaseActivity_coinsInfo));
                                    }
                                }
                                // Runs for every HTTP response, successful or not.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<RewardResponse> call, Throwable t) {
                                progressDialog.dismiss();
                                ToastUtils.makeErrorToast(PurchaseActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                            }
                        });
                    } else {
                        ToastUtils.makeErrorToast(PurchaseActivity_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
                    }
                } else {
                    ToastUtils.makeErrorToast(PurchaseActivity_sb.this, getResources().getString(R.string.purchaseActivity_msg), Toast.LENGTH_SHORT, false).show();
                }
            }
        }, glideManager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDraw.setLayoutManager(layoutManager);
        rvDraw.setAdapter(offerAdapter);

        // Connectivity is checked again because loadOffers is also reached from the retry handler.
        if (networkChecker.isConnected()) {
            progressDialog.show();
            offersCall = apiService.getOffers();
            offersCall.enqueue(new Callback<OfferData>() {

                @Override
                public void onResponse(Call<OfferData> call, Response<OfferData> response) {
                    if (response.isSuccessful()) {
                        OfferData offerData = response.body();
                        // The whole list is redrawn because new items are appended without
                        // position information.
                        offers.addAll(offerData.data);
                        offerAdapter.notifyDataSetChanged();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<OfferData> call, Throwable t) {
                    progressDialog.dismiss();
                    ToastUtils.makeErrorToast(PurchaseActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                }
            });
        } else {
            ToastUtils.makeErrorToast(PurchaseActivity_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
        }
    }

    private void loadNativeAd() {
        AdManager.getInstance(this)
                .showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    /**
     * Targets the ad container inside the inflated dialog layout, not the activity's container.
     */
    private void loadDialogAd(View dialogView) {
        AdManager.getInstance(this)
                .showNativeBanner(this, (ViewGroup) dialogView.findViewById(R.id.native_banner_ad_container_dialog));
    }

    /**
     * The dialog is not cancelable, so only the OK text or the back image closes it.
     */
    public void showRewardDialog(String message, String coin) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_check_reward_two, null);

        // The transparent background and the animation style are applied only when the dialog has
        // a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        dialog.setContentView(view);
        // The ad is loaded after the content view is set, so its container is already attached to
        // the dialog.
        loadDialogAd(view);
        final TextView txt_more = view.findViewById(R.id.txt_more);
        final TextView txt_info = view.findViewById(R.id.txt_info);
        final TextView txt_subInfo = view.findViewById(R.id.txt_subInfo);
        final ImageView imgBack = view.findViewById(R.id.img_back);
        final TextView txt_ads = view.findViewById(R.id.txt_ads);

        txt_subInfo.setText(coin);
        txt_info.setText(message);
        txt_more.setText(getResources().getString(R.string.purchaseActivity_okay));

        txt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog was just created, so it is not yet showing and the sound plays together with
        // the first show.
        if (!dialog.isShowing()) {
            dialog.show();
            SoundPlayer.play(PurchaseActivity_sb.this, R.raw.dialog_sound, 80); // play sound
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.txt_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Retry: on success the list is shown and reloaded; loadOffers shows the progress
            // dialog itself.
            case R.id.txt_network:
                if (networkChecker.isConnected()) {
                    rvDraw.setVisibility(View.VISIBLE);
                    llNoInternet.setVisibility(View.GONE);
                    loadOffers();
                } else {
                    rvDraw.setVisibility(View.GONE);
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        exitIfVpnDetected();

        // Picks up coin changes made on other screens while this one was in the background.
        if (AppConstants.userDetails != null) {
            txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops only the offer-list request if it is still in flight.
        if (offersCall != null) {
            offersCall.cancel();
        }
    }
}
