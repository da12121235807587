/*
 * Runs the sign-in screen: each create and resume checks for a VPN and closes the task when one is
 * found, then either shows the content or a no-internet panel with a retry. When online,
 * loadFirebaseConfig reads two Firebase Realtime Database nodes for the API base URL and content
 * links, and it also builds the Google client and registers the Facebook callback. Both sign-in
 * paths collect a name, an email and a photo URL, then go through loginUser into loginWithServer.
 * That call posts to the API and opens the referral screen, the main screen or a blocked dialog. A
 * stored privacy-accept flag gates both login buttons, and loginType, set on click, travels with
 * the request.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.ToastUtils;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen activity; it relies on prefs, networkChecker, progressDialog, apiService and
 * dbHelper inherited from BaseActivity.
 */
public class LoginActivity_sb extends BaseActivity {

    /**
     * Request code for the Google sign-in intent; onActivityResult uses it to tell Google results
     * (code 1) apart from every other code, which it forwards to the Facebook callback manager.
     */
    private int RC_SIGN_IN = 1;

    @BindView(R.id.btn_fb)
    LoginButton btnFb;
    @BindView(R.id.ll_facebook)
    LinearLayout llFacebook;
    @BindView(R.id.ll_google)
    LinearLayout llGoogle;
    @BindView(R.id.img_support)
    ImageView imgSupport;
    @BindView(R.id.txt_network)
    TextView txtNetwork;
    @BindView(R.id.ll_no_internet)
    RelativeLayout llNoInternet;
    @BindView(R.id.ll_main)
    RelativeLayout llMain;
    @BindView(R.id.fl_data)
    FrameLayout flData;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * loginType is set to "google" or "facebook" just before a sign-in starts and is sent to the
     * server; androidId is read once in onCreate and sent as the device id.
     */
    private String loginType, androidId;

    private com.google.android.gms.auth.api.signin.GoogleSignInClient mGoogleSignInClient;
    private CallbackManager callbackManager;

    /**
     * Filled in piece by piece by the Facebook Graph callback and then passed to loginUser; they
     * start empty, so a missing name or photo is sent as "".
     */
    private String name = "", email = "", photourl = "";

    private DatabaseReference mDatabase;

    /**
     * Holds the last Retrofit login call so the in-flight request is reachable from the activity.
     */
    private retrofit2.Call<RewardResponse> loginCall;
    @BindView(R.id.ll_skip)
    LinearLayout llSkip;

    /**
     * One handler for all five clickable views, dispatched on view id.
     */
    @OnClick({R.id.ll_google, R.id.ll_facebook, R.id.txt_network, R.id.ll_skip, R.id.img_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_facebook:
                // Both login buttons first require the privacy flag; without it the privacy dialog
                // is shown instead and no sign-in starts.
                if (prefs.getBoolean(AppConstants.privacyAcceptKey)) {
                    if (networkChecker.isConnected()) {
                        loginType = "facebook";
                        // Clicking the hidden Facebook LoginButton launches the SDK login, whose
                        // result comes back through callbackManager in onActivityResult and then
                        // the callback registered in loadFirebaseConfig.
                        btnFb.performClick();
                    } else {
                        ToastUtils.makeErrorToast(this, getResources().getString(R.string.connection_title), Toast.LENGTH_LONG, false).show();
                    }
                } else {
                    showPrivacyDialog();
                }
                break;
            case R.id.ll_google:
                if (prefs.getBoolean(AppConstants.privacyAcceptKey)) {
                    if (networkChecker.isConnected()) {
                        loginType = "google";
                        signIn();
                    } else {
                        ToastUtils.makeErrorToast(this, getResources().getString(R.string.connection_title), Toast.LENGTH_LONG, false).show();
                    }
                } else {
                    showPrivacyDialog();
                }
                break;
            case R.id.img_support:
                startActivity(new Intent(this, SupportActivity_sb.class));
                break;

            // Retry on the no-internet panel: when the network is back it swaps the panels and
            // reruns loadFirebaseConfig, which is also what creates the sign-in clients after an
            // offline start.
            case R.id.txt_network:
                if (networkChecker.isConnected()) {
                    flData.setVisibility(View.VISIBLE);
                    llNoInternet.setVisibility(View.GONE);
                    loadFirebaseConfig();
                } else {
                    flData.setVisibility(View.GONE);
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_skip:
                startActivity(new Intent(this, SkipActivity.class));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        checkConnectionOrExit();
        com.bumptech.glide.Glide.with(this);
        // The secure Android id becomes the deviceId argument of the server login.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // loadFirebaseConfig runs only on the online path; if offline here, the Google client and
        // Facebook callback stay unset until the retry text is tapped with a connection.
        if (networkChecker.isConnected()) {
            flData.setVisibility(View.VISIBLE);
            llNoInternet.setVisibility(View.GONE);
            // The isFinishing check avoids showing a dialog on an activity that is already going
            // away; the Firebase listeners later dismiss it.
            if (progressDialog != null && !isFinishing()) {
                progressDialog.show();
            }
            loadFirebaseConfig();
        } else {
            flData.setVisibility(View.GONE);
            llNoInternet.setVisibility(View.VISIBLE);
        }

    }

    // Closes the app when a VPN connection is detected.
    private void checkConnectionOrExit() {
        // On API 21 and above the check asks ConnectivityManager for a VPN network; on older
        // versions it scans network interface names instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (isVpnConnected()) {
                closeApp();
            }
        } else {
            if (isVpnActive()) {
                closeApp();
            }
        }
    }

    // Reports whether a VPN network is connected; errors count as connected.
    @SuppressLint("MissingPermission")
    private boolean isVpnConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true only when there is an active network and the VPN-type network info
            // exists and is connected or connecting; a null manager or no active network gives
            // false.
            if (cm != null && cm.getActiveNetworkInfo() != null
                    && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Collects the names of interfaces that are up and reports a VPN when one is named "tun0"; for
     * example ["wlan0", "tun0"] gives true and ["wlan0", "lo"] gives false. If enumeration throws,
     * whatever was gathered so far is checked.
     */
    private boolean isVpnActive() {
        List<String> networkList = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            Log.d("LoginActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }
        return networkList.contains("tun0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the progress dialog here keeps it from outliving the activity's window.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so a VPN switched on while the app was in the background
        // closes it on return.
        checkConnectionOrExit();
    }

    /**
     * Shown when the user declines the privacy dialog; it cannot be cancelled and its accept text
     * only dismisses itself, so the privacy dialog beneath it stays up.
     */
    private void showAgeVerifyDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_ageverify, null);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView txtAccept = dialogView.findViewById(R.id.txt_accept);
        txtAccept.setOnClickListener(v -> dialog.dismiss());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void closeApp() {
        // API 16 to 20 finishes this activity and those below it in the task; API 21 and above
        // also removes the task from recents.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN
                && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when the sign-in failed, so that case goes to the
            // catch block and only logs the status code.
            GoogleSignInAccount account = completedTask.getResult(com.google.android.gms.common.api.ApiException.class);
            String url = "";
            if (account != null && account.getPhotoUrl() != null) {
                url = account.getPhotoUrl().toString();
            }
            // A null display name becomes "" and a missing photo becomes "", so the server always
            // receives strings for those two.
            loginUser(account != null && account.getDisplayName() != null ? account.getDisplayName() : "", account.getEmail(), url);
            // Signing out right after reading the account means the next tap shows the account
            // picker again instead of reusing this account.
            mGoogleSignInClient.signOut();
        } catch (com.google.android.gms.common.api.ApiException e) {
            Log.w("LoginActivity_sb", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void loadFirebaseConfig() {
        // Two single-shot reads run in parallel under the root, and either one may finish first;
        // both dismiss the shared progress dialog.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mDatabase.getRoot()
                .child("Spinnerbhai")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                        // A cancelled read, such as when access is denied, falls back to the
                        // no-internet panel so the user can retry.
                        flData.setVisibility(View.GONE);
                        llNoInternet.setVisibility(View.VISIBLE);
                        Log.e("LoginActivity_sb", "onCancelled: something went wrong " + error.getMessage());
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        progressDialog.dismiss();
                        // Every child of this node is read as a String and written to
                        // AppConstants.baseUrl and the "baseurl" pref, so with several children
                        // the last one wins. The API service is rebuilt each time so later calls
                        // use the new base URL. With no children, neither the panels nor
                        // apiService change.
                        for (com.google.firebase.database.DataSnapshot baseUrlSnapshot : snapshot.getChildren()) {
                            flData.setVisibility(View.VISIBLE);
                            llNoInternet.setVisibility(View.GONE);
                            AppConstants.baseUrl = baseUrlSnapshot.getValue(String.class);
                            prefs.putString("baseurl", baseUrlSnapshot.getValue(String.class));
                            apiService = ApiClient.getClient().create(ApiService.class);
                        }
                    }
                });

        mDatabase.getRoot()
                .child("Spinnerbhai_ads")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                        Log.e("LoginActivity_sb", "onCancelled: something went wrong 123 " + error.getMessage());
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // Three string children give the video base URL and the terms and privacy
                        // links that the privacy dialog opens; a missing child leaves that
                        // constant null.
                        AppConstants.videoBaseUrl = snapshot.child("video_base_url").getValue(String.class);
                        AppConstants.privacyPolicyUrl = snapshot.child("privacypolicy").getValue(String.class);
                        AppConstants.termsUrl = snapshot.child("termsandcond").getValue(String.class);
                        // The privacy dialog appears automatically only after this config has
                        // loaded, so its links already point at the fetched URLs.
                        if (!prefs.getBoolean(AppConstants.privacyAcceptKey)) {
                            showPrivacyDialog();
                        }
                    }
                });

        // The two panels slide in with separate animations each time the config is loaded,
        // including after a retry.
        Animation slideUpAnimation = AnimationUtils.loadAnimation(LoginActivity_sb.this, R.anim.translate_one);
        Animation slideUpAnimation2 = AnimationUtils.loadAnimation(LoginActivity_sb.this, R.anim.translate_two);
        llTop.startAnimation(slideUpAnimation);
        llBottom.startAnimation(slideUpAnimation2);

        com.google.android.gms.auth.api.signin.GoogleSignInOptions gso = new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, gso);
        // The callback manager must exist before onActivityResult forwards Facebook results to it.
        callbackManager = CallbackManager.Factory.create();


        // Requests the email permission so the Graph response can include an email; if the user
        // withholds it, the code falls through to the manual email dialog.
        btnFb.setReadPermissions(Arrays.asList("email"));
        btnFb.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                try {
                                    // Name is optional: without it the field keeps its earlier
                                    // value, which starts as "".
                                    if (response.getJSONObject() != null) {
                                        if (response.getJSONObject().has("name"))
                                            name = response.getJSONObject().getString("name");
                                    }
                                    if (Profile.getCurrentProfile() != null) {
                                        // Builds a 200 by 200 pixel profile picture URI from the
                                        // current Facebook profile; if no profile is loaded,
                                        // photourl keeps its earlier value.
                                        photourl = Profile.getCurrentProfile().getProfilePictureUri(200, 200).toString();
                                    }
                                    try {
                                        // With an email the login goes straight to the server.
                                        // Without one, a dialog asks for it before continuing. In
                                        // both cases the Facebook session is logged out afterwards
                                        // so the next tap starts a fresh login.
                                        if (response.getJSONObject() != null && response.getJSONObject().has("email")) {
                                            email = response.getJSONObject().getString("email");
                                            loginUser(name, email, photourl);
                                            LoginManager.getInstance().logOut();
                                        } else {
                                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(LoginActivity_sb.this);
                                            builder.setCancelable(false);
                                            LayoutInflater inflater = LayoutInflater.from(LoginActivity_sb.this);
                                            View dialogView = inflater.inflate(R.layout.dialog_email, null);
                                            builder.setView(dialogView);
                                            final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                                            if(alertDialog.getWindow() != null){
                                                alertDialog.getWindow().setGravity(Gravity.CENTER);
                                            }
                                            TextView txtOk = dialogView.findViewById(R.id.txt_ok);
                                            EditText etEmail = dialogView.findViewById(R.id.et_etEmail);
                                            ImageView ivClose = dialogView.findViewById(R.id.img_close);
                                            txtOk.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    email = etEmail.getText().toString();
                                                    // Input is checked in order: empty text shows one
                                                    // message, text failing Android's email pattern (for
                                                    // example "abc@") shows another, and only a match
                                                    // dismisses the dialog and logs in.
                                                    if (email.isEmpty()) {
                                                        Toast.makeText(LoginActivity_sb.this, getResources().getString(R.string.email_enter), Toast.LENGTH_SHORT).show();
                                                    } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                                        Toast.makeText(LoginActivity_sb.this, getResources().getString(R.string.entervalidemail), Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        if (alertDialog != null && alertDialog.isShowing()) {
                                                            alertDialog.dismiss();
                                                        }
                                                        loginUser(name, email, photourl);
                                                        LoginManager.getInstance().logOut();
                                                    }
                                                }
                                            });
                                            ivClose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Closing the dialog abandons the login and logs out
                                                    // of Facebook, so nothing is sent to the server.
                                                    if (alertDialog != null && alertDialog.isShowing()) {
                                                        alertDialog.dismiss();
                                                    }
                                                    LoginManager.getInstance().logOut();
                                                }
                                            });
                                            // The dialog is shown only while the activity is
                                            // alive, because this Graph callback can arrive after
                                            // the activity starts finishing.
                                            if (alertDialog != null && !alertDialog.isShowing() && !isFinishing()) {
                                                alertDialog.show();
                                            }
                                        }
                                    } catch (JSONException e) {
                                        LoginManager.getInstance().logOut();
                                    }
                                } catch (JSONException e) {
                                    LoginManager.getInstance().logOut();
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // Asks the Graph API for these fields; only name and email are read from the
                // response, and the photo comes from Profile instead.
                parameters.putString("fields", "id,name,first_name,last_name,email,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.d("LoginActivity_sb", "onSuccess: ----------------------------->>>222 ");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("LoginActivity_sb", "onSuccess: ----------------------------->>>333 " + error);
            }
        });
    }

    /**
     * Places a native banner from the ad manager into the container inside the given dialog view.
     */
    private void loadNativeAd(View dialogView) {
        AdManager.getInstance(this).showNativeBanner(
                this,
                (ViewGroup) dialogView.findViewById(R.id.native_banner_ad_container_dialog));
    }

    private void loginUser(String username, String email, String profileImage) {
        // Checks the connection again because the Google or Facebook flow may have taken long
        // enough for the network to drop.
        if (networkChecker.isConnected()) {
            loginWithServer(username, email, profileImage, loginType, androidId);
        } else {
            ToastUtils.makeErrorToast(this, getResources().getString(R.string.connection_title), Toast.LENGTH_LONG, false).show();
        }
    }

    private void loginWithServer(String username, String email, String profileImage, String loginType, String deviceId) {
        if (!isFinishing()) {
            // The dialog is dismissed in both Retrofit callbacks, so every outcome hides it.
            progressDialog.show();
        }
        // The last argument is a fixed literal sent with every login request, alongside the user
        // fields, login type and device id.
        loginCall = apiService.login(username, email, profileImage, loginType, deviceId, "pinktheme");
        loginCall.enqueue(new retrofit2.Callback<RewardResponse>() {
            @Override
            public void onResponse(retrofit2.Call<RewardResponse> call, retrofit2.Response<RewardResponse> response) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // A non-2xx HTTP response only dismisses the progress dialog; nothing else
                // happens.
                if (response.isSuccessful()) {
                    RewardResponse responseData = response.body();
                    // Only status 1 counts as a logged-in user; then the whole response is stored
                    // in memory and as JSON in prefs, and isLogin is set. Any other status shows
                    // the email-already-used message.
                    if (responseData.status == 1) {
                        AppConstants.userDetails = responseData;
                        prefs.putString("userdetails", new Gson().toJson(responseData));
                        prefs.putBoolean("isLogin", true);
                        // The first entry's blockStatus decides access: "0" continues into the
                        // app, and any other value, such as "1", opens the blocked dialog on this
                        // screen.
                        if (AppConstants.userDetails.data.get(0).blockStatus.equalsIgnoreCase("0")) {
                            // newUser 1 records a registration entry in the history database with
                            // amount 0 and the user id, then opens the referral code screen.
                            if (responseData.newUser == 1) {
                                dbHelper.addHistory(getCurrentDate(), getCurrentTime(), getResources().getString(R.string.historyActivity_user_rege),
                                        0, String.valueOf(AppConstants.userDetails.data.get(0).userId));
                                Intent intent = new Intent(LoginActivity_sb.this, ReferralCodeActivity_sb.class);
                                // NEW_TASK with CLEAR_TASK starts the referral screen in a fresh
                                // task, so back does not return to login; returning users go to
                                // the main screen with a plain intent and finish().
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(LoginActivity_sb.this, MainActivity_sb.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            if (!isFinishing()) {
                                showBlockedDialog();
                            }
                        }
                    } else {
                        ToastUtils.makeErrorToast(LoginActivity_sb.this, getResources().getString(R.string.loginActivity_emailExist), Toast.LENGTH_SHORT, false).show();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<RewardResponse> call, Throwable t) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // A network or parsing failure shows a generic try-again toast and leaves the user
                // on this screen.
                Toast.makeText(LoginActivity_sb.this, getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showBlockedDialog() {
        final Dialog blockedDialog = new Dialog(this);
        View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_check_reward_four, null);
        if (blockedDialog.getWindow() != null) {
            blockedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Sets the window animation through the window attributes before the content is set
            // and the dialog is shown.
            blockedDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        }
        blockedDialog.setContentView(dialogView);
        TextView txtMore = dialogView.findViewById(R.id.txt_more);
        ImageView imgBack = dialogView.findViewById(R.id.img_back);
        TextView txtAd = dialogView.findViewById(R.id.txt_ads);
        // Loads a native banner into the dialog's ad container before the dialog is shown.
        loadNativeAd(dialogView);
        txtMore.setOnClickListener(v -> {
            blockedDialog.dismiss();
        });
        imgBack.setOnClickListener(v -> {
            if (blockedDialog != null && blockedDialog.isShowing()) {
                blockedDialog.dismiss();
            }
        });
        if (!blockedDialog.isShowing()) {
            blockedDialog.show();
        }
    }

    private void showPrivacyDialog() {
        Dialog dialog = new Dialog(this);
        // Not cancellable, so back or an outside tap cannot dismiss it; accepting is the only way
        // to close it.
        dialog.setCancelable(false);
        View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_privacy, null);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView txtAccept = dialogView.findViewById(R.id.txt_accept);
        TextView txtDecline = dialogView.findViewById(R.id.txt_decline);
        TextView txtTermCondition = dialogView.findViewById(R.id.txt_termsandcond);
        TextView txtPrivacyPolicy = dialogView.findViewById(R.id.txt_privacy);
        CheckBox cbPrivacy = dialogView.findViewById(R.id.cb_privacy);

        txtTermCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity_sb.this, WebUrlActivity_sb.class);
                intent.putExtra("title", getResources().getString(R.string.loginActivity_termsandcondition));
                // Opens the web screen with the terms URL loaded from the ads config node; the
                // privacy link below works the same way with the privacy URL.
                intent.putExtra("weburl", AppConstants.termsUrl);
                startActivity(intent);
            }
        });
        txtPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity_sb.this, WebUrlActivity_sb.class);
                intent.putExtra("title", getResources().getString(R.string.languageActivity_privacy_policy));
                intent.putExtra("weburl", AppConstants.privacyPolicyUrl);
                startActivity(intent);
            }
        });
        txtAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting needs the checkbox ticked; on success the flag is stored, which is
                // what lets the login buttons proceed afterwards.
                if (!cbPrivacy.isChecked()) {
                    Toast.makeText(LoginActivity_sb.this, "Please accept you are 18 year old.", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    prefs.putBoolean(AppConstants.privacyAcceptKey, true);
                }
            }
        });
        txtDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining keeps this dialog open and adds the age notice on top.
                showAgeVerifyDialog();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result returns to onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code other than the Google one goes to the Facebook callback manager,
        // which uses it to finish the LoginButton flow.
        if (requestCode != RC_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == RC_SIGN_IN) {
            // A cancelled Google sign-in (any non-OK result) or missing data is ignored without a
            // message.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Task<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);
                    handleSignInResult(task);
                }
            }
        }
    }

}
