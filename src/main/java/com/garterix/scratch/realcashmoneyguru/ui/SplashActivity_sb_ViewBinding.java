/*
 * Binds four views from the splash layout into fields of SplashActivity_sb in the constructor and
 * nulls them again in unbind; no click listeners are bound.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class SplashActivity_sb_ViewBinding implements Unbinder {
    private SplashActivity_sb target;

    public SplashActivity_sb_ViewBinding(SplashActivity_sb target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or the view cannot be cast to the stated class.
        target.txtCoin = Utils.findRequiredViewAsType(view, R.id.txt_coin, "field 'txtCoin'", ImageView.class);
        target.imgLogo = Utils.findRequiredViewAsType(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.llAppName = Utils.findRequiredViewAsType(view, R.id.ll_appName, "field 'llAppName'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity_sb target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtCoin = null;
        target.imgLogo = null;
        target.llAppName = null;
        target.llBottom = null;
    }
}
