/*
 * Runs a screen with a three-column grid of nine scratch cards, three of which carry random coin
 * rewards, and claims a won reward through a Retrofit call that returns fresh user details.
 * onCreate and onResume first close the task when a VPN is found. The adapter reports each
 * finished card through RewardCallback. Both outcomes reshuffle the cards, then show either a
 * limit dialog that leads to a purchase screen or a reward dialog whose button posts updateCoin. A
 * broadcast receiver, registered only between onResume and onPause, drives a countdown label and
 * speaks a cue at zero, while AppConstants.userDetails is the shared state read for the counters
 * and replaced after each successful claim.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.ScratchAdapter;
import com.garterix.scratch.realcashmoneyguru.callback.RewardCallback;
import com.garterix.scratch.realcashmoneyguru.model.ScratchItem;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.services.BroadcastServiceThree;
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
import java.util.Locale;
import java.util.Random;

public class GiftCardActivity_sb extends BaseActivity {

    /**
     * Holds the most recent updateCoin request. It is reassigned on every claim tap.
     */
    private Call<RewardResponse> call;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.txt_spin)
    TextView txtSpin;
    @BindView(R.id.txt_coin)
    TextView txtCoin;
    @BindView(R.id.rv_scratch)
    RecyclerView rvScratch;
    @BindView(R.id.native_banner_ad_container)
    LinearLayout nativeBannerAdContainer;
    @BindView(R.id.txt_ads)
    TextView txtAds;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.txt_please)
    TextView txtPlease;

    /**
     * The same list object is handed to the adapter and refilled in place by populateCards, so it
     * always holds exactly nine entries after the first fill.
     */
    private List<ScratchItem> items = new ArrayList<>();
    private Random random;
    private TextToSpeech textToSpeech;
    private ScratchAdapter adapter;
    private Animation blinkAnimation, slideAnimation;

    /**
     * Handles the broadcast registered in onResume. Each tick re-shows the sliding prompt and
     * passes the intent on to updateCountdown, which reads its "countdown" extra.
     */
    public BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            txtPlease.setVisibility(View.VISIBLE);
            txtPlease.startAnimation(slideAnimation);
            updateCountdown(intent);
        }
    };

    /**
     * Picks the detector by API level: from Lollipop on, ConnectivityManager is asked for a
     * VPN-type network; below that, the up network interfaces are scanned by name. Either positive
     * result ends the task through exitApp.
     */
    private void checkConnectionAndExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // the app is closed while a VPN connection is detected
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
     * Returns true only when there is an active network and the VPN-type network info is connected
     * or connecting. Any exception while querying is also treated as a VPN being present, so a
     * failed check closes the app instead of letting it continue.
     */
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null && connManager.getActiveNetworkInfo() != null && connManager.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && connManager.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Collects the names of every interface that reports isUp and looks for "tun0". If enumeration
     * throws partway, only the names gathered so far are checked, so the result can be false.
     */
    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    networkList.add(networkInterface.getName());
                }
            }
        } catch (Exception ex) {
            Log.d("GiftCardActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }
        return networkList.contains("tun0");
    }

    /**
     * Converts density-independent pixels using the current display metrics and rounds to the
     * nearest pixel. For example, 4 dp at density 2.625 gives 10.5, which rounds to 11 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * On API 16 to 20 it finishes every activity in this task's affinity. On 21 and later it also
     * removes the task from recents. Below API 16 neither branch runs, so nothing is closed.
     */
    private void exitApp() {
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    /**
     * Must run after ButterKnife.bind, since it writes to txtTitle and configures rvScratch. The
     * base URL is copied from prefs into AppConstants before ApiClient builds the service, so
     * apiService targets the stored server.
     */
    private void initialize() {
        this.blinkAnimation = AnimationUtils.loadAnimation(GiftCardActivity_sb.this, R.anim.anim_blink);
        this.slideAnimation = AnimationUtils.loadAnimation(GiftCardActivity_sb.this, R.anim.anim_translate_left);
        Glide.with(this);
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);
        prefs.getString("userid");

        random = new Random();
        // The engine initialises asynchronously; the US locale is applied only when init did not
        // report ERROR. Until then, speak calls in updateCountdown depend on the engine being
        // ready.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });
        loadBannerAd();

        txtTitle.setText(getString(R.string.scratchCardActivity_title));
        // Cards are generated before the adapter is built, so its first bind already sees nine
        // entries.
        populateCards();
        // Both callback branches regenerate the cards in place and call reload so the grid shows a
        // fresh set. The dialogs are skipped when the activity is finishing, because showing a
        // Dialog on a finishing window can fail.
        adapter = new ScratchAdapter(items, this, networkChecker, new RewardCallback() {
            @Override
            public void onClose() {
                populateCards();
                adapter.reload();
                if (!isFinishing()) {
                    showLimitDialog(getResources().getString(R.string.scratchcardActivity_info));
                }
            }

            @Override
            public void onReward(int amount) {
                populateCards();
                adapter.reload();
                if (!isFinishing()) {
                    // The user id comes from the first entry of AppConstants.userDetails.data, so
                    // this path requires user details to have been loaded. Category "0" and coin
                    // "1" are fixed arguments passed through to updateCoin.
                    showRewardDialog(AppConstants.userDetails.data.get(0).userId, "0", String.valueOf(amount), "1");
                }
            }
        }, rvScratch);


        RecyclerView.LayoutManager gridLayoutManager;
        int spanCount = 3;
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        rvScratch.setLayoutManager(gridLayoutManager);
        // Spacing is 4 dp converted to pixels, with outer edges included; see
        // GridSpacingDecoration for how it is split between columns.
        rvScratch.addItemDecoration(new GridSpacingDecoration(spanCount, dpToPx(4), true));
        rvScratch.setItemAnimator(new DefaultItemAnimator());
        rvScratch.setAdapter(adapter);
    }

    private void loadBannerAd() {
        AdManager manager = AdManager.getInstance(this);
        ViewGroup container = findViewById(R.id.native_banner_ad_container);
        manager.showNativeBanner(this, container);
    }

    private void loadDialogBannerAd(View view) {
        AdManager manager = AdManager.getInstance(this);
        ViewGroup container = view.findViewById(R.id.native_banner_ad_container_dialog);
        manager.showNativeBanner(this, container);
    }

    // Card Generation
    private void populateCards() {
        items.clear();

        for (int i = 0; i < 9; i++) {
            items.add(new ScratchItem(0, getString(R.string.scratchCardActivity_tryagain)));
        }
        int randomIndex1 = random.nextInt(9);
        int randomIndex2 = random.nextInt(9);
        int randomIndex3 = random.nextInt(9);
        while (randomIndex2 == randomIndex1) randomIndex2 = random.nextInt(9);
        while (randomIndex3 == randomIndex1 || randomIndex3 == randomIndex2) randomIndex3 = random.nextInt(9);

        items.get(randomIndex1).reward = random.nextInt(299) + 1;
        items.get(randomIndex2).reward = random.nextInt(199) + 1;
        items.get(randomIndex3).reward = random.nextInt(99) + 1;
        items.get(randomIndex1).label = getResources().getString(R.string.good_luck);
        items.get(randomIndex2).label = getResources().getString(R.string.good_luck);
        items.get(randomIndex3).label = getResources().getString(R.string.good_luck);

    }

    @OnClick({R.id.img_left})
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
        // The layout must be set before ButterKnife.bind, or the @BindView lookups have no views
        // to find.
        setContentView(R.layout.activity_scratch_card);
        ButterKnife.bind(this);

        checkConnectionAndExit();
        initialize();
    }

    /**
     * Stopping and then shutting down the speech engine releases its connection to the TTS
     * service. The loading dialog is cancelled so it does not outlive the window.
     */
    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws, so both calls must stay in this lifecycle pair.
        unregisterReceiver(countdownReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VPN check is repeated on every return to the screen, not only at creation.
        checkConnectionAndExit();
        registerReceiver(countdownReceiver, new IntentFilter("com.garterix.scratch.realcash.countdown_brThree"));

        //noinspection ConstantConditions
        if (AppConstants.userDetails != null) {
            txtSpin.setText(String.valueOf(AppConstants.userDetails.data.get(0).scratchcardLimitMainActivity));
            txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
        }
    }

    /**
     * Shows whole seconds by integer division, so 4500 ms displays 4 and 999 ms displays 0. At
     * zero it speaks "Start Now", flushing any queued speech, makes the grid clickable and hides
     * the prompt. An intent with extras but no "countdown" key defaults to 0 and is treated as
     * finished.
     */
    private void updateCountdown(Intent intent) {
        if (intent.getExtras() != null) {
            long millisUntilFinished = intent.getLongExtra("countdown", 0);
            txtNumber.setText(String.valueOf(millisUntilFinished / 1000));
            if ((millisUntilFinished / 1000) <= 0) {
                textToSpeech.speak("Start Now", TextToSpeech.QUEUE_FLUSH, null);
                rvScratch.setClickable(true);
                txtPlease.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Shows a non-cancelable dialog, so only the claim button or the back icon closes it. The four
     * string arguments are passed unchanged to updateCoin, and amount is also used in the message
     * and the history record.
     */
    public void showRewardDialog(final String id, final String categoryId, final String amount, final String coin) {
        final Dialog animationDialog = new Dialog(this);
        animationDialog.setCancelable(false);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View dialogView = mInflater.inflate(R.layout.dialog_check_reward, null);
        if (animationDialog.getWindow() != null) {
            animationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            animationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        animationDialog.setContentView(dialogView);
        final TextView txtGetCoin = dialogView.findViewById(R.id.txt_more);
        final TextView txtInfo = dialogView.findViewById(R.id.txt_info);
        final TextView txtCounter = dialogView.findViewById(R.id.txt_counter);
        final TextView txtInstruct = dialogView.findViewById(R.id.txt_instruct);
        final TextView txtAds = dialogView.findViewById(R.id.txt_ads);
        final ImageView imgBack = dialogView.findViewById(R.id.img_back);
        loadDialogBannerAd(dialogView);


        txtCounter.setVisibility(View.VISIBLE);
        txtInstruct.startAnimation(blinkAnimation);
        // startCountdown receives the claim button, counter and instruction views, and the
        // blinking animation started just above.
        startCountdown(txtGetCoin, txtCounter, txtInstruct, blinkAnimation);

        txtInfo.setText(getResources().getString(R.string.youwon) + " " + amount + " " + getResources().getString(R.string.coins));
        txtGetCoin.setOnClickListener(view -> {

            // isDoubleClick guards against a second rapid tap sending a duplicate updateCoin
            // request.
            if (!isDoubleClick()) {
                if (networkChecker.isConnected()) {
                    showProgress();
                    // The fixed last argument names the limit field that the returned user details
                    // carry as scratchcardLimitMainActivity, which is shown in txtSpin.
                    call = apiService.updateCoin(id, categoryId, amount, coin, "scratchcard_limit_mainactivity");
                    call.enqueue(new Callback<RewardResponse>() {
                        @Override
                        public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                            animationDialog.dismiss();
                            hideProgress();
                            if (response.isSuccessful()) {
                                // A status of 0 in a successful response clears the first-run and
                                // login flags before logging out. Any other status is treated as a
                                // credited reward.
                                if (response.body().status == 0) {
                                    prefs.putBoolean(AppConstants.isFirstKey, false);
                                    prefs.putBoolean("isLogin", false);
                                    logout();
                                } else {
                                    SoundPlayer.play(GiftCardActivity_sb.this, R.raw.coins_collect, 100);
                                    // The response body replaces the shared user details, so
                                    // txtSpin, txtCoin and the persisted JSON below all reflect
                                    // the server's new counts.
                                    AppConstants.userDetails = (response.body());
                                    if (!isServiceRunning(BroadcastServiceThree.class)) {
                                        startService(new Intent(GiftCardActivity_sb.this, BroadcastServiceThree.class));
                                    }
                                    dbHelper.addHistory(getCurrentDate(), getCurrentTime(), getResources().getString(R.string.historyActivity_scratch_card), 0, amount);
                                    //noinspection ConstantConditions
                                    if (AppConstants.userDetails != null) {
                                        txtSpin.setText(String.valueOf(AppConstants.userDetails.data.get(0).scratchcardLimitMainActivity));
                                        txtCoin.setText(String.valueOf(AppConstants.userDetails.data.get(0).coin));
                                    }
                                    // Stores the updated details as JSON under "userdetails" so
                                    // they can be restored later.
                                    prefs.putString("userdetails", new Gson().toJson(AppConstants.userDetails));
                                    ToastUtils.makeSuccessToast(GiftCardActivity_sb.this, getResources().getString(R.string.coin_successfully_added), Toast.LENGTH_SHORT, false).show();

                                }
                            } else {
                                ToastUtils.makeErrorToast(GiftCardActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<RewardResponse> call, Throwable t) {
                            // The dialog and progress are dismissed on failure too, so the screen
                            // is never left blocked. The background service is started here as
                            // well if it is not running.
                            animationDialog.dismiss();
                            hideProgress();
                            ToastUtils.makeErrorToast(GiftCardActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                            if (!isServiceRunning(BroadcastServiceThree.class)) {
                                startService(new Intent(GiftCardActivity_sb.this, BroadcastServiceThree.class));
                            }
                        }
                    });

                } else {
                    ToastUtils.makeErrorToast(GiftCardActivity_sb.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT, false).show();
                }

            }
        });
        imgBack.setOnClickListener(view -> animationDialog.dismiss());


        if (!animationDialog.isShowing()) {
            animationDialog.show();
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
        }
    }

    /**
     * Also non-cancelable. The action button closes the dialog before opening PurchaseActivity_sb,
     * so the dialog is gone when the user returns.
     */
    public void showLimitDialog(final String message) {
        final Dialog animationDialog = new Dialog(this);
        animationDialog.setCancelable(false);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View dialogView = mInflater.inflate(R.layout.dialog_check_limit, null);
        if (animationDialog.getWindow() != null) {
            animationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            animationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        animationDialog.setContentView(dialogView);
        final TextView txtGetCoin = dialogView.findViewById(R.id.txt_more);
        final TextView txtInfo = dialogView.findViewById(R.id.txt_info);
        final ImageView imgBack = dialogView.findViewById(R.id.img_back);
        final TextView txtAds =  dialogView.findViewById(R.id.txt_ads);
        loadDialogBannerAd(dialogView);
        txtInfo.setText(message);
        txtGetCoin.setOnClickListener(view -> {
            animationDialog.dismiss();
            startActivity(new Intent(GiftCardActivity_sb.this, PurchaseActivity_sb.class));
        });
        imgBack.setOnClickListener(view -> animationDialog.dismiss());

        if (!animationDialog.isShowing()) {
            SoundPlayer.play(this, R.raw.dialog_sound, 80);
            animationDialog.show();
        }
    }

    /**
     * Reports whether the inherited progressDialog is currently showing.
     */
    public boolean isScratchLocked() {
        return progressDialog.isShowing();
    }

    /**
     * Matches by fully qualified class name against the running-service list. From API 26 on, that
     * list is limited to the caller's own services, which is enough for BroadcastServiceThree.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits a fixed gap between grid columns so that every cell keeps the same width while the
     * gaps between and beside cells stay equal.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top inset; every row gets a bottom one, so the gap
                // between rows equals spacing without doubling.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get no inset. The left and right shares for
                // adjacent cells still add up to spacing, and only rows after the first get a top
                // gap.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
