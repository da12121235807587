/*
 * Binds the category icon, background layout and name text of a Categoryadaptermusic row to its
 * DataObjectHolder fields by id, and clears them on unbind.
 */
package com.garterix.scratch.realcashmoneyguru.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Categoryadaptermusic$DataObjectHolder_ViewBinding implements Unbinder {
    private Categoryadaptermusic.DataObjectHolder target;

    /**
     * Every view is required: a missing id or a view of the wrong class throws at once, with the
     * quoted field name in the message.
     */
    public Categoryadaptermusic$DataObjectHolder_ViewBinding(Categoryadaptermusic.DataObjectHolder target, View source) {
        this.target = target;
        target.imgCate = Utils.findRequiredViewAsType(source, R.id.img_cate, "field 'imgCate'", CircleImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.txtCate = Utils.findRequiredViewAsType(source, R.id.txt_cate, "field 'txtCate'", TextView.class);
    }

    @Override
    public void unbind() {
        Categoryadaptermusic.DataObjectHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any repeated unbind throw instead of clearing twice.
        this.target = null;
        target.imgCate = null;
        target.llBack = null;
        target.txtCate = null;
    }
}
