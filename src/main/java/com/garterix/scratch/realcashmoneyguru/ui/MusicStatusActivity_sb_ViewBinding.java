/*
 * Wires nine views from a layout into fields of a MusicStatusActivity_sb instance and clears them
 * again. The constructor looks each view up by id under a root view and assigns it to the matching
 * field. unbind() nulls those same fields and can succeed only once per binding.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class MusicStatusActivity_sb_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can clear this activity's fields; null once unbinding has happened.
     */
    private MusicStatusActivity_sb target;

    /**
     * Each lookup searches the given root view for the id and casts it to the field's type; the
     * quoted field name labels the error thrown if the view is absent or of another type, so a
     * layout lacking any of these ids fails here.
     */
    public MusicStatusActivity_sb_ViewBinding(MusicStatusActivity_sb musicStatusActivity_sb, View view) {
        this.target = musicStatusActivity_sb;
        musicStatusActivity_sb.llNotfound = Utils.findRequiredViewAsType(view, R.id.ll_notfound, "field 'llNotfound'", LinearLayout.class);
        musicStatusActivity_sb.rvWhatsappdownloads = Utils.findRequiredViewAsType(view, R.id.rv_whatsappdownloads, "field 'rvWhatsappdownloads'", RecyclerView.class);
        musicStatusActivity_sb.rvWhatsappimg = Utils.findRequiredViewAsType(view, R.id.rv_whatsappimg, "field 'rvWhatsappimg'", RecyclerView.class);
        musicStatusActivity_sb.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        musicStatusActivity_sb.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        musicStatusActivity_sb.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        musicStatusActivity_sb.rlNoCat = Utils.findRequiredViewAsType(view, R.id.rl_no_cat, "field 'rlNoCat'", RelativeLayout.class);
        musicStatusActivity_sb.rlNoVideo = Utils.findRequiredViewAsType(view, R.id.rl_no_video, "field 'rlNoVideo'", RelativeLayout.class);
        musicStatusActivity_sb.txtAds = Utils.findRequiredViewAsType(view, R.id.txt_ads, "field 'txtAds'", TextView.class);
    }

    @Override
    public void unbind() {
        MusicStatusActivity_sb musicStatusActivity_sb = this.target;
        if (musicStatusActivity_sb != null) {
            // Clearing the target first makes any later call take the throwing branch.
            this.target = null;
            // The activity stops holding its views, so these fields read null after unbinding.
            musicStatusActivity_sb.llNotfound = null;
            musicStatusActivity_sb.rvWhatsappdownloads = null;
            musicStatusActivity_sb.rvWhatsappimg = null;
            musicStatusActivity_sb.ivBack = null;
            musicStatusActivity_sb.txtTitle = null;
            musicStatusActivity_sb.toolbar = null;
            musicStatusActivity_sb.rlNoCat = null;
            musicStatusActivity_sb.rlNoVideo = null;
            musicStatusActivity_sb.txtAds = null;
            return;
        }
        // Reached only when unbind() is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
