/*
 * Looks up the six views of an app-install row by id and stores them in the matching fields of an
 * AppInstallAdapter.MyViewHolder, then releases them again in unbind. The constructor does all the
 * binding, and unbind may be called once per binding object.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppInstallAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AppInstallAdapter.MyViewHolder target;

    /**
     * Each lookup goes through Utils.findRequiredViewAsType, which throws, naming the quoted
     * field, when source lacks the id or the view is not of the given class, so a layout mismatch
     * fails here rather than as a later null.
     */
    public AppInstallAdapter$MyViewHolder_ViewBinding(AppInstallAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_appIcon, "field 'imgAppIcon'", CircleImageView.class);
        target.txtCoins = Utils.findRequiredViewAsType(source, R.id.txt_coins, "field 'txtCoins'", TextView.class);
        target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txt_appName, "field 'txtAppName'", TextView.class);
        target.txtInstallnow = Utils.findRequiredViewAsType(source, R.id.txt_installnow, "field 'txtInstallnow'", TextView.class);
        target.txtGetcoin = Utils.findRequiredViewAsType(source, R.id.txt_getcoin, "field 'txtGetcoin'", TextView.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields makes a second unbind hit the null check and
        // throw; nulling the holder's fields drops its references to the row's views.
        AppInstallAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgAppIcon = null;
        target.txtCoins = null;
        target.txtAppName = null;
        target.txtInstallnow = null;
        target.txtGetcoin = null;
        target.llMenu = null;
    }
}
