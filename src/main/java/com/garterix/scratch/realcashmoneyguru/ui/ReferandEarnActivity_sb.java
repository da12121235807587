/*
 * Shows the user's referral code and, on invite, shares it with a promotional image. The code
 * comes from the shared AppConstants.userDetails and sits in a text view, which the share text
 * later reads. Like the redeem screen, it closes itself on create and on every resume when a VPN
 * appears active. On Marshmallow and later, sharing waits for the storage permissions. The request
 * and its result are matched by request code 112, and a granted result calls the same share
 * method.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReferandEarnActivity_sb extends BaseActivity {


    /*region DECLARE VIEW*/
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.txt_ad_badge)
    TextView txtAds;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.txt_ref_code)
    TextView txtRefCode;
    /*endregion*/


    /*region OVERRIDE METHODS*/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referand_earn);
        ButterKnife.bind(this);
        checkConnectionAndExit();
        // initViews still runs even when the VPN check has begun finishing the activity.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on resume so a VPN started while the app was in the background is caught on
        // return.
        checkConnectionAndExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 112 matches the code passed in requestStoragePermissionAndShare. Only the first result,
        // write storage, decides, and a denial shows a toast.
        if (requestCode == 112) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareReferralCode();
            } else {
                Toast.makeText(this, "Please allow permission and try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /*endregion*/


    /*region CUSTOM METHODS*/
    private void checkConnectionAndExit() {
        // Connectivity check on Lollipop and later, interface names before that; either one
        // finding a VPN closes the screen.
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

    private void requestStoragePermissionAndShare() {
        // Runtime permissions exist only from Marshmallow, so older versions share at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
            };

            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 112);
            } else {
                shareReferralCode();
            }
        } else {
            shareReferralCode();
        }
    }

    /**
     * No active network returns false; any exception returns true and closes the screen.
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
     * True only when an interface named tun0 is up; an exception keeps the names gathered before
     * it.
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
            Log.d("ReferandEarnActivity_sb", "checkVPNBelow: " + ex.getMessage());
        }
        return networkList.contains("tun0");
    }

    /**
     * Does nothing below Jelly Bean; Lollipop and later also remove the task from recents.
     */
    private void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finishAffinity();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }
    }

    private void initViews() {
        Glide.with(this);
        txtTitle.setText(getString(R.string.referActivity_title));

        // Without loaded details the code view keeps its layout text, which the share message then
        // uses.
        if (AppConstants.userDetails != null)
            txtRefCode.setText(AppConstants.userDetails.data.get(0).referralCode);
        loadBannerAd();
    }

    /**
     * The banner goes into the container in this activity's layout.
     */
    private void loadBannerAd() {
        AdManager.getInstance(this).showNativeBanner(this,
                (ViewGroup) findViewById(R.id.native_banner_ad_container));
    }

    /**
     * Returns true below Marshmallow, when context or permissions is null, or when every listed
     * permission is granted; the first missing one returns false.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void shareReferralCode() {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and no alpha, half the memory of the default ARGB_8888.
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.banner_share, bmOptions);
        // Each call inserts a new copy of the banner into the media store; the returned content
        // URI string is null if the insert fails.
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);

        Uri uri;
        // With an image URI the chooser gets both stream and text; otherwise the same text is sent
        // alone.
        if (url != null) {
            uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // A wildcard type lets apps that take either images or text appear in the chooser.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey guys!, Explore this amazing Money Winner App using this application." +
                    "\nI am get real reward with fun. If you wish to join me, install this app" +
                    " and use my referral code i got 200 tokens and you can get 100 tokens" +
                    "\n\nMy Referral Code : " + txtRefCode.getText() +
                    "\n\nApp link is given below:- " +
                    "\nhttp://play.google.com/store/apps/details?id="
                    + getPackageName());
            startActivity(Intent.createChooser(intent, "Choose One"));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_TEXT, "Hey guys!, Explore this amazing Money Winner App using this application." +
                    "\nI am get real reward with fun. If you wish to join me, install this app" +
                    " and use my referral code i got 200 tokens and you can get 100 tokens" +
                    "\n\nMy Referral Code : " + txtRefCode.getText() +
                    "\n\nApp link is given below:- " +
                    "\nhttp://play.google.com/store/apps/details?id="
                    + getPackageName());
            startActivity(Intent.createChooser(intent, "Choose One"));
        }
    }
    /*endregion*/


    /*region ONCLICK METHODS*/
    @OnClick({R.id.img_left, R.id.ll_invite})
    public void onViewClicked(View view) {
        // The left image goes back; invite runs the permission check, which may share now or after
        // the result callback.
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.ll_invite:
                requestStoragePermissionAndShare();
                break;
        }
    }
    /*endregion*/
}
