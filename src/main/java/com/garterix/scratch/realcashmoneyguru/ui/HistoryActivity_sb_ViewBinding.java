/*
 * Binds views found under a source view to fields of a HistoryActivity_sb and routes clicks on the
 * back icon and the date frame to its onViewClicked. The constructor looks up each view by id with
 * ButterKnife's required lookups, which throw if a view is absent or has the wrong type. It keeps
 * the two clickable views so that unbind can detach their listeners. unbind nulls every bound
 * field and works once only; a second call throws.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class HistoryActivity_sb_ViewBinding implements Unbinder {
    private HistoryActivity_sb target;

    /**
     * Raw handles to the two clickable views, kept because unbind nulls the target's typed fields
     * before it clears these views' listeners.
     */
    private View ivBackView;
    private View llDateView;

    public HistoryActivity_sb_ViewBinding(HistoryActivity_sb target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // The debouncing listener ignores a repeat click until its posted re-enable runs, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", FrameLayout.class);
        this.llDateView = view;
        // Shares onViewClicked with the back icon, so that method must tell the two apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtAds = Utils.findRequiredViewAsType(source, R.id.txt_ads, "field 'txtAds'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryActivity_sb target = this.target;
        // Clearing target right after this check makes any later unbind fail here rather than null
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.txtTitle = null;
        target.ivInfo = null;
        target.toolbar = null;
        target.rvHistory = null;
        target.rlNoData = null;
        target.llDate = null;
        target.txtDate = null;
        target.txtAds = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.llDateView.setOnClickListener(null);
        this.llDateView = null;
    }
}
