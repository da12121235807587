/*
 * Builds error and success toasts the same way, as a plain Toast.makeText, and callers still call
 * show() on the returned Toast.
 */
package com.garterix.scratch.realcashmoneyguru.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast makeErrorToast(Context context, String message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast makeSuccessToast(Context context, String message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
