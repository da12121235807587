/*
 * Wires an activity's leaderboard screen to its layout by looking up each view by resource id in a
 * given root view and storing it in the activity's fields. The constructor does all lookups at
 * once and also attaches a debounced click handler to the left image that calls the activity's
 * onViewClicked. unbind reverses this by nulling every field and detaching that handler, and can
 * run only once per binding object.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardActivity_sb_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks this binding as already cleared.
     */
    private LeaderBoardActivity_sb target;

    /**
     * Kept only so unbind can remove the click listener from the same view that received it.
     */
    private View imgLeftView;

    public LeaderBoardActivity_sb_ViewBinding(LeaderBoardActivity_sb target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView throws IllegalStateException if the id is absent, and
        // the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        // castView checks the found view against ImageView and reports a type mismatch using the
        // field description rather than failing later with a bare ClassCastException.
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        // Butter Knife's debouncing listener drops further clicks until the main thread has run
        // its re-enable step, so a quick double tap calls onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Uses the constructor's target parameter, not the field, so this listener keeps
                // its own reference to the activity until unbind detaches it.
                target.onViewClicked();
            }
        });
        // Each call below combines the lookup and the type check of the two steps above, so any
        // missing id or wrong view type fails here during construction.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtTotuser = Utils.findRequiredViewAsType(source, R.id.txt_totuser, "field 'txtTotuser'", TextView.class);
        // Bound as a plain View, so any view type in the layout is accepted for this id.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", CircleImageView.class);
        target.txt2name = Utils.findRequiredViewAsType(source, R.id.txt2name, "field 'txt2name'", TextView.class);
        target.txt2score = Utils.findRequiredViewAsType(source, R.id.txt2score, "field 'txt2score'", TextView.class);
        target.lyt2 = Utils.findRequiredViewAsType(source, R.id.lyt2, "field 'lyt2'", RelativeLayout.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", CircleImageView.class);
        target.txt3name = Utils.findRequiredViewAsType(source, R.id.txt3name, "field 'txt3name'", TextView.class);
        target.txt3score = Utils.findRequiredViewAsType(source, R.id.txt3score, "field 'txt3score'", TextView.class);
        target.lyt3 = Utils.findRequiredViewAsType(source, R.id.lyt3, "field 'lyt3'", RelativeLayout.class);
        target.lytrank = Utils.findRequiredViewAsType(source, R.id.lytrank, "field 'lytrank'", LinearLayout.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", CircleImageView.class);
        target.txt1name = Utils.findRequiredViewAsType(source, R.id.txt1name, "field 'txt1name'", TextView.class);
        target.txt1score = Utils.findRequiredViewAsType(source, R.id.txt1score, "field 'txt1score'", TextView.class);
        target.lyt1 = Utils.findRequiredViewAsType(source, R.id.lyt1, "field 'lyt1'", LinearLayout.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
        target.ivCoins = Utils.findRequiredViewAsType(source, R.id.iv_coins, "field 'ivCoins'", ImageView.class);
        target.itemCoin = Utils.findRequiredViewAsType(source, R.id.item_coin, "field 'itemCoin'", TextView.class);
        target.imgcategory = Utils.findRequiredViewAsType(source, R.id.imgcategory, "field 'imgcategory'", CircleImageView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        target.catLayout = Utils.findRequiredViewAsType(source, R.id.cat_layout, "field 'catLayout'", RelativeLayout.class);
        target.finalStatus = Utils.findRequiredViewAsType(source, R.id.final_status, "field 'finalStatus'", CardView.class);
        target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
        target.indeterminateBar = Utils.findRequiredViewAsType(source, R.id.indeterminateBar, "field 'indeterminateBar'", ProgressBar.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.native_banner_ad_container, "field 'nativeBannerAdContainer'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaderBoardActivity_sb target = this.target;
        // A second unbind call on the same binding fails here instead of quietly nulling fields
        // that a newer binding may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released, so the check above catches any
        // repeat call from this point on.
        this.target = null;

        target.imgLeft = null;
        target.txtTitle = null;
        target.txtTotuser = null;
        target.divider = null;
        target.img2 = null;
        target.txt2name = null;
        target.txt2score = null;
        target.lyt2 = null;
        target.img3 = null;
        target.txt3name = null;
        target.txt3score = null;
        target.lyt3 = null;
        target.lytrank = null;
        target.img1 = null;
        target.txt1name = null;
        target.txt1score = null;
        target.lyt1 = null;
        target.itemTitle = null;
        target.txtRank = null;
        target.ivCoins = null;
        target.itemCoin = null;
        target.imgcategory = null;
        target.rlLayout = null;
        target.catLayout = null;
        target.finalStatus = null;
        target.rvUser = null;
        target.indeterminateBar = null;
        target.llBottom = null;
        target.progressbar = null;
        target.nativeBannerAdContainer = null;
        target.mainLayout = null;
        target.txtAds = null;

        // Without this, the view would keep the anonymous listener, and through it the activity
        // captured in the constructor, even after every field is nulled.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
    }
}
