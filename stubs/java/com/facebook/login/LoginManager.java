// Stand-in for the Facebook SDK's LoginManager: a login's result (request code 64206) signs in the local account
// (stubs/settings.json): RESULT_OK -> onSuccess, else onCancel. logOut forgets the profile.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

public class LoginManager {

    private static final int REQUEST_CODE = 64206;

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                Profile.setCurrentProfile(new Profile());
                callback.onSuccess(new LoginResult(new AccessToken()));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void logOut() {
        Profile.setCurrentProfile(null);
    }
}
