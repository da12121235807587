// Stand-in for the pesonal ad SDK's manager (AppManage in public copies of com.pesonal.adsdk): shows no ads;
// an interstitial runs its callback at once, as when the ad is closed; a native banner shows nothing.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {

    public static final String ADS_TYPE = "Admob";
    public static String unityGameId = "0000000";

    private static final AdManager instance = new AdManager();

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void init(Activity activity) {
    }

    public void loadAds(Activity activity) {
    }

    public void showInterstitial(Context context, AdCloseListener listener, String adsType) {
        listener.onAdClosed();
    }

    public void showNativeBanner(Activity activity, ViewGroup container) {
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
