// Stand-in for Google sign-in's GoogleSignInClient: its sign-in intent (action "com.google.android.gms.auth.SIGN_IN")
// is to be answered with a result; see GoogleSignIn.getSignedInAccountFromIntent. Nothing to sign out of.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.SIGN_IN");
    }

    public void signOut() {
    }
}
