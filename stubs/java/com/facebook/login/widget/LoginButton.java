// Stand-in for the Facebook SDK's LoginButton: a click starts the login screen for a result (action
// "com.facebook.LOGIN", request code 64206) from its activity; see LoginManager for the result.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

public class LoginButton extends Button {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            Context activity = getContext();
            while (!(activity instanceof Activity)) {
                activity = ((ContextWrapper) activity).getBaseContext();
            }
            ((Activity) activity).startActivityForResult(new Intent("com.facebook.LOGIN"), 64206);
        });
    }

    public void setReadPermissions(List<String> permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }
}
