/*
 * Settings screen with a close icon and three rows. Help opens the support screen, while privacy
 * and terms open the same web-page activity with a different title and a URL from AppConstants.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

public class SettingActivity_sb extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_terms)
    LinearLayout llTerms;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_sb);
        ButterKnife.bind(this);
        loadBackIcon();
    }

    /**
     * Glide loads the close drawable into the left icon asynchronously.
     */
    private void loadBackIcon() {
        com.bumptech.glide.Glide.with(this)
                .load(R.drawable.ic_close)
                .into(imgLeft);
    }

    /**
     * One handler for all four ids, which picks the action by the clicked view's id.
     */
    @OnClick({R.id.img_left, R.id.ll_help, R.id.ll_terms, R.id.ll_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.ll_help:
                startActivity(new Intent(this, SupportActivity_sb.class));
                break;
            case R.id.ll_privacy:
                // In this branch exceptions are printed and then ignored; the terms branch has no
                // such guard.
                try {
                    // The title and URL are passed as extras under the keys "title" and "weburl".
                    Intent intent = new Intent(this, WebUrlActivity_sb.class);
                    intent.putExtra("title", getResources().getString(R.string.languageActivity_privacy_policy));
                    intent.putExtra("weburl", AppConstants.privacyPolicyUrl);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_terms:
                // This intent is declared at switch scope; the privacy branch's intent lives
                // inside its try block, so the two names do not clash.
                Intent intent = new Intent(this, WebUrlActivity_sb.class);
                intent.putExtra("title", getResources().getString(R.string.loginActivity_termsandcondition));
                intent.putExtra("weburl", AppConstants.termsUrl);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
