/*
 * Binds the language-type text, language text, icon and background layout of a LanguageAdapter row
 * to its MyViewHolder fields by id, and clears them on unbind.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class LanguageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LanguageAdapter.MyViewHolder target;

    /**
     * All four views are required; a missing id or mismatched view class throws here, naming the
     * quoted field.
     */
    public LanguageAdapter$MyViewHolder_ViewBinding(LanguageAdapter.MyViewHolder target, View source) {
        this.target = target;
        target.txtLangType = Utils.findRequiredViewAsType(source, R.id.txt_langType, "field 'txtLangType'", TextView.class);
        target.txtLang = Utils.findRequiredViewAsType(source, R.id.txt_lang, "field 'txtLang'", TextView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LanguageAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes a repeated unbind throw instead of running twice.
        this.target = null;
        target.txtLangType = null;
        target.txtLang = null;
        target.imgIcon = null;
        target.llBack = null;
    }
}
