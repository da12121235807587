/*
 * Lets the user trade coins for a payout. The user picks one of three fixed coin amounts, enters a
 * mobile number, and a redeem request goes out through the Retrofit service. On create and on
 * every resume the screen closes itself if a VPN appears active, using a connectivity check on
 * Lollipop and later and an interface-name check before that. The shared AppConstants.userDetails
 * supplies the balance, conversion rate and user id. A successful response replaces it, is saved
 * as JSON in prefs and logged to history before a confirmation dialog appears.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.SoundPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RedeemActivity_sb extends BaseActivity {


    /*region DECLARE VIEW*/
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_support)
    ImageView ivSupport;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_currunt_coin)
    TextView txtCurruntCoin;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.cv_sendRequest)
    CardView cvSendRequest;
    @BindView(R.id.txt_rs)
    TextView txtRs;
    @BindView(R.id.ll_terms)
    LinearLayout llTerms;
    /*endregion*/

    /*region DECLARE VARIABLE*/
    private String paymentMethod = "paytm";
    /**
     * Payout in rupees, recomputed from selectedCoins and the first rate entry on each valid send
     * tap.
     */
    private String rupeeAmount;
    private String mobileNumber;
    /**
     * Coin count sent with the request and written to history, held as a string because the
     * service call takes strings.
     */
    private String coinsToRedeem = "0";
    /**
     * Coins for the current option; the default 5000 matches the first option, which initViews
     * highlights green.
     */
    private int selectedCoins = 5000;
    /**
     * Non-cancelable dialog shown while the redeem call runs and dismissed in both callbacks.
     */
    private Dialog loadingDialog;
    /**
     * Holds the pending call; it is replaced on each new request.
     */
    private Call<RewardResponse> redeemCall;
    /*endregion*/


    /*region OVERRIDE METHODS*/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);
        // Finishing does not return from onCreate, so initViews still runs even when the VPN check
        // closes the screen.
        checkConnectionAndExit();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkConnectionAndExit();

        // The stored base URL is copied to AppConstants before the service is created, as in
        // initViews, and this repeats on each resume.
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);

        // Reshows the balance from the shared userDetails on each return; requires data to hold at
        // least one record.
        if (AppConstants.userDetails != null)
            txtCurruntCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are cancelled so none stays attached to the window of a destroyed activity.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
    /*endregion*/


    /*region CUSTOM METHODS*/
    private void checkConnectionAndExit() {
        // Lollipop and later use the connectivity-service check; older versions fall back to
        // scanning interface names.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                exitApp();
            }
        } else {
            if (isVpnActiveOldApi()) {
                exitApp();
            }
        }
    }

    /**
     * Reports a VPN only while some network is active and the VPN network info is connected or
     * connecting. No active network gives false, and any exception gives true, which closes the
     * screen.
     */
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting();
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Collects names of interfaces that are up and looks for tun0. An exception is logged and the
     * names gathered so far are still checked, so a failure at the start yields false.
     */
    private boolean isVpnActiveOldApi() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    networkList.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.d("RedeemActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }
        return networkList.contains("tun0");
    }

    /**
     * Below Jelly Bean neither branch runs and the screen stays open. From Jelly Bean up to
     * Lollipop finishAffinity closes the task's activities; later versions also remove the task
     * from recents.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void checkConnectionAndRedeem() {
        // Offline taps only show a toast; the loading dialog and request are skipped.
        if (isNetworkConnected()) {
            submitRedeemRequest();
        } else {
            Toast.makeText(this, getResources().getString(R.string.connection_title), Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        Glide.with(this);
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);
        // Highlights the first option to match the default of 5000 coins.
        llOne.setBackground(getResources().getDrawable(R.drawable.shape_border_ring_green));
        if (AppConstants.userDetails != null) {
            List<RewardResponse.UserRecord> user = AppConstants.userDetails.data;
            if (user != null) {
                txtCurruntCoin.setText(String.valueOf(user.get(0).coin));
                // Shows the first rate entry as coins = rupees, the same entry the payout
                // calculation uses.
                txtRs.setText(AppConstants.userDetails.rates.get(0).coins + " = ₹ " + AppConstants.userDetails.rates.get(0).rupees + "/-");
            }
        }
        txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(getString(R.string.paymentActivity_title));
        // Built once here and reused for every request; setCancelable(false) stops a back press
        // from dismissing it while the call runs.
        loadingDialog = new Dialog(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View progressView = layoutInflater.inflate(R.layout.dialog_ads, null);
        loadingDialog.setContentView(progressView);
        loadingDialog.setCancelable(false);
        if (loadingDialog.getWindow() != null) {
            // Transparent window background so only the inflated layout shows.
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // For users whose isFirstPay is "0", the payout starts as the rate's amount with zero
        // coins; both are replaced on the next valid send tap.
        if (AppConstants.userDetails != null && AppConstants.userDetails.data.get(0).isFirstPay.equalsIgnoreCase("0")) {
            rupeeAmount = AppConstants.userDetails.rates.get(0).amount;
            coinsToRedeem = "0";
        }
    }

    private boolean isNetworkConnected() {
        // Treats connecting as connected; no active network means false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Fills the native banner container inside the given view, so it must receive the inflated
     * dialog layout.
     */
    private void loadBannerAd(View view) {
        AdManager adManager;
        adManager = AdManager.getInstance(this);
        adManager.showNativeBanner(this,
                (ViewGroup) view.findViewById(R.id.native_banner_ad_container_dialog));
    }

    private void submitRedeemRequest() {
        // Shows the loading dialog only if it is not already showing and the activity is not
        // finishing, since a dialog on a finishing activity can fail to attach.
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
        // Uses the user id of the first record and the values set by the send handler; one
        // argument is always an empty string.
        redeemCall = apiService.redeem(AppConstants.userDetails.data.get(0).userId, paymentMethod, rupeeAmount, mobileNumber, "", coinsToRedeem);
        redeemCall.enqueue(new Callback<RewardResponse>() {
            @Override
            public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Unsuccessful or empty responses only close the loading dialog, with no message
                // and no change to saved data.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                final RewardResponse userModels = response.body();
                // The response replaces the shared user details, so other screens and the next
                // resume see the new balance.
                AppConstants.userDetails = userModels;
                if (userModels != null) {
                    txtCurruntCoin.setText(String.valueOf(userModels.data.get(0).coin));
                }
                // History records the redeemed coins, e.g. "5000" for the first option, with the
                // current date and time.
                dbHelper.addHistory(getCurrentDate(), getCurrentTime(), getResources().getString(R.string.historyActivity_withdrawal), 1, String.valueOf(coinsToRedeem));
                // Persisting after the swap keeps the stored JSON in step with
                // AppConstants.userDetails.
                prefs.putString("userdetails", new Gson().toJson(AppConstants.userDetails));
                // Skips the dialog when the activity was destroyed while the call was pending,
                // since a dialog needs a live window.
                if (!isDestroyed()) showRewardDialog();
            }

            @Override
            public void onFailure(Call<RewardResponse> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Network failures show a retry toast; state and history stay unchanged.
                Toast.makeText(RedeemActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                try {
                    Log.e("onErrorResponse: ", "" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Puts the plain ring back on all three options so only the one selected next shows green.
     */
    private void resetSelectionBackgrounds() {
        llOne.setBackground(getResources().getDrawable(R.drawable.shape_border_ring));
        llTwo.setBackground(getResources().getDrawable(R.drawable.shape_border_ring));
        llThree.setBackground(getResources().getDrawable(R.drawable.shape_border_ring));
    }
    /*endregion*/


    /*region ONCLICK METHODS*/
    @OnClick({R.id.iv_support, R.id.ll_one, R.id.ll_terms, R.id.ll_two, R.id.ll_three})
    public void onViewClicked(View view) {
        // Terms opens the web screen with the terms URL and title, support opens its own screen,
        // and the three options set 5000, 50000 or 500000 coins.
        switch (view.getId()) {
            case R.id.ll_terms: {
                Intent intent = new Intent(RedeemActivity_sb.this, WebUrlActivity_sb.class);
                intent.putExtra("title", getResources().getString(R.string.loginActivity_termsandcondition));
                intent.putExtra("weburl", AppConstants.termsUrl);
                startActivity(intent);
            }
            break;
            case R.id.iv_support:
                startActivity(new Intent(this, SupportActivity_sb.class));
                break;
            case R.id.ll_one:
                resetSelectionBackgrounds();
                llOne.setBackground(getResources().getDrawable(R.drawable.shape_border_ring_green));
                selectedCoins = 5000;
                break;
            case R.id.ll_two:
                resetSelectionBackgrounds();
                llTwo.setBackground(getResources().getDrawable(R.drawable.shape_border_ring_green));
                selectedCoins = 50000;
                break;
            case R.id.ll_three:
                resetSelectionBackgrounds();
                llThree.setBackground(getResources().getDrawable(R.drawable.shape_border_ring_green));
                selectedCoins = 500000;
                break;

        }
    }

    @OnClick(R.id.cv_sendRequest)
    public void onViewClicked() {
        // Checks run in order: empty number, fewer than 10 characters, then too few coins. The
        // first failure shows its toast and stops; any entry of 10 or more characters passes the
        // length check.
        if (etMobile.getText().toString().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.paymentActivity_mobile_error), Toast.LENGTH_SHORT).show();
        } else if (etMobile.getText().toString().length() < 10) {
            Toast.makeText(this, getResources().getString(R.string.paymentActivity_valid_mobileNo), Toast.LENGTH_SHORT).show();
        } else if (selectedCoins > AppConstants.userDetails.data.get(0).coin) {
            Toast.makeText(this, getResources().getString(R.string.paymentActivity_enough_coin), Toast.LENGTH_SHORT).show();
        } else {
            // Multiplies before dividing, so with a rate of 1000 coins = 10 rupees, 5000 coins
            // give 5000*10/1000 = 50. The int is widened to long, so 500000 times the rupee value
            // stays in range. Any remainder is dropped, so 5000 coins at 3000 coins = 1 rupee give
            // 1.
            rupeeAmount = String.valueOf((selectedCoins * Long.parseLong(AppConstants.userDetails.rates.get(0).rupees)) / Long.parseLong(AppConstants.userDetails.rates.get(0).coins));
            coinsToRedeem = String.valueOf(selectedCoins);
            mobileNumber = etMobile.getText().toString();
            checkConnectionAndRedeem();
        }
    }
    /*endregion*/


    /*region DIALOG*/
    @SuppressLint({"SetTextI18n"})
    public void showRewardDialog() {
        // Built fresh for each success and not cancelable, so only its two buttons close it.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_check_reward, null);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        dialog.setContentView(view);
        TextView txtMore = view.findViewById(R.id.txt_more);
        TextView txtInfo = view.findViewById(R.id.txt_info);
        ImageView imgBack = view.findViewById(R.id.img_back);
        TextView txtAds = view.findViewById(R.id.txt_ads);
        // The ad loads into the dialog's own banner container before the dialog is shown.
        loadBannerAd(view);
        txtMore.setText(getResources().getString(R.string.okay));
        txtInfo.setText(getResources().getString(R.string.getPatymentInDays));

        // Okay closes the dialog and then leaves this screen through the back action.
        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                onBackPressed();
            }
        });
        // The back image only closes the dialog, leaving the user on this screen.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The sound plays only when the dialog is about to appear.
        if (!dialog.isShowing()) {
            SoundPlayer.play(RedeemActivity_sb.this, R.raw.dialog_sound, 80);
            dialog.show();
        }
    }
    /*endregion*/
}
