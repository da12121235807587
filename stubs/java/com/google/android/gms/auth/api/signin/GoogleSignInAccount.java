// Stand-in for Google sign-in's GoogleSignInAccount: the local account of stubs/settings.json (name, email, picture).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import org.json.JSONObject;

public class GoogleSignInAccount {

    private final JSONObject account;

    GoogleSignInAccount(JSONObject account) {
        this.account = account;
    }

    public String getDisplayName() {
        return account.optString("name", null);
    }

    public String getEmail() {
        return account.optString("email", null);
    }

    public Uri getPhotoUrl() {
        return account.has("picture") ? Uri.parse(account.optString("picture")) : null;
    }
}
