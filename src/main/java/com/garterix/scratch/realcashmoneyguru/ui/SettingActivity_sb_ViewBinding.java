/*
 * Binds the settings screen's header and its help, terms and privacy rows to fields of a
 * SettingActivity_sb. Taps on the left icon and the three rows go to the activity's
 * onViewClicked(View). Each clickable view is also stored here so that unbind can detach its
 * listener; the title and the right icon get no listener. unbind clears all six fields and the
 * four listeners, and a second call throws.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterix.scratch.realcashmoneyguru.R;

public class SettingActivity_sb_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private SettingActivity_sb target;

    private View imgLeftView;
    private View llHelpView;
    private View llTermsView;
    private View llPrivacyView;

    public SettingActivity_sb_ViewBinding(final SettingActivity_sb target, View source) {
        this.target = target;

        View view;
        // A missing or mistyped view throws with this description, which names the field and the
        // handler involved.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // txtTitle and imgRight are only looked up and cast; nothing here sets their content or
        // handles their taps.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        // The rows are bound as LinearLayout, so a row whose view in the layout has another type
        // fails at castView.
        view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
        target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
        llHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same method receives the left icon and all three rows, told apart by the
                // view passed in.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_terms, "field 'llTerms' and method 'onViewClicked'");
        target.llTerms = Utils.castView(view, R.id.ll_terms, "field 'llTerms'", LinearLayout.class);
        llTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
        target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
        llPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity_sb target = this.target;
        // A second unbind throws IllegalStateException instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.txtTitle = null;
        target.imgRight = null;
        target.llHelp = null;
        target.llTerms = null;
        target.llPrivacy = null;

        // Only the four views given listeners in the constructor need detaching; txtTitle and
        // imgRight had none.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        llHelpView.setOnClickListener(null);
        llHelpView = null;
        llTermsView.setOnClickListener(null);
        llTermsView = null;
        llPrivacyView.setOnClickListener(null);
        llPrivacyView = null;
    }
}
