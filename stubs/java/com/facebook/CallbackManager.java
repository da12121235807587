// Stand-in for the Facebook SDK's CallbackManager (with CallbackManagerImpl's registerCallback): hands an activity
// result to the callback registered for its request code.
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    private int requestCode;
    private Callback callback;

    public void registerCallback(int requestCode, Callback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return callback != null && requestCode == this.requestCode && callback.onActivityResult(resultCode, data);
    }

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
