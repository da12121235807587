/*
 * Shows an animated splash screen for two seconds, then opens the next screen chosen from two
 * stored flags and closes itself. Three views get their enter animations in onCreate. A delayed
 * task on the handler field picks the language list, the dashboard or the login screen. onDestroy
 * clears that handler, so a splash closed early never routes.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;

public class SplashActivity_sb extends BaseActivity {

    @BindView(R.id.txt_coin)
    ImageView txtCoin;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.ll_appName)
    LinearLayout llAppName;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Held as a field so that onDestroy can cancel the routing task that onCreate posts on this
     * same handler.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        imgLogo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_scale_in));
        llAppName.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_one));
        llBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_two));

        // Runs after 2000 ms. The language flag is checked before the login flag, so a user with
        // isLogin set but no language chosen still goes to LanguageActivity_sb. Example:
        // islangSele true and isLogin false opens LoginActivity_sb.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if (!prefs.getBoolean("islangSele")) {
                    intent = new Intent(SplashActivity_sb.this, LanguageActivity_sb.class);
                } else if (prefs.getBoolean("isLogin")) {
                    intent = new Intent(SplashActivity_sb.this, MainActivity_sb.class);
                } else {
                    intent = new Intent(SplashActivity_sb.this, LoginActivity_sb.class);
                }
                startActivity(intent);
                // Ends the splash so that Back from the opened screen does not return here.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, so the
        // two-second task cannot start a screen after the splash is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
