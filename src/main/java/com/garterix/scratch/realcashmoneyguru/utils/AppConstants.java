package com.garterix.scratch.realcashmoneyguru.utils;

import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;

/**
 * Process-wide static state shared by all screens. Values persist until overwritten, including
 * across screens and tests.
 */
public class AppConstants {

    // The signed-in user's record and the server's settings, kept as JSON in prefs "userdetails".
    public static RewardResponse userDetails;

    // The API base URL, from the Firebase node Spinnerbhai (prefs "baseurl").
    public static String baseUrl;
    public static String videoBaseUrl;
    public static String privacyPolicyUrl;
    public static String termsUrl;
    public static String downloadPath;

    public static int selectedPosition;
    public static int savedImagePosition;

    /**
     * Preference key names. Changing one makes values stored under the old name unreachable.
     */
    public static final String isFirstKey = "isFirst";
    public static final String loginKey = "loginKey";
    public static final String privacyAcceptKey = "privacyAccept";
    public static final String languageSelectedKey = "languageSelected";
    public static final String isMainKey = "isMain";
    public static final String isNewKey = "isNew";
    public static final String adsShowTimeTwoKey = "adsShowTimeTwo";
}
