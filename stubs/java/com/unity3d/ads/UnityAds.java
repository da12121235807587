// Stand-in for Unity Ads 3.x's UnityAds: shows no ad. Once initialised it is ready; a shown ad starts and
// finishes COMPLETED. Listeners hear of it on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {

    private static final String PLACEMENT_ID = "video";
    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static boolean ready;

    private UnityAds() {
    }

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, VIDEO_PLAYER_ERROR, SHOW_ERROR, INTERNAL_ERROR
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    /**
     * The game ID and test mode are ignored here, unlike Unity Ads, which fetches ads for that
     * game; initialisation here cannot fail.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsReady(PLACEMENT_ID);
            }
        });
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsStart(PLACEMENT_ID);
            }
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsFinish(PLACEMENT_ID, FinishState.COMPLETED);
            }
        });
    }
}
