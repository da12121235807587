// Stand-in for the Facebook SDK's Profile: the local account's profile (stubs/settings.json), current from login
// until logOut.
package com.facebook;

import android.net.Uri;

import stubs.StubSettings;

public class Profile {

    private static Profile currentProfile;

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse(StubSettings.account().optString("picture"));
    }
}
