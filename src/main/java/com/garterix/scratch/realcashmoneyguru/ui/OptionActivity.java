/*
 * Shows the activity_option layout and binds txt_login with ButterKnife. A click on it opens
 * LoginActivity_sb as the root of a fresh task and closes this screen, using the same flags as
 * BaseActivity.logout.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;

public class OptionActivity extends BaseActivity {

    @BindView(R.id.txt_login)
    TextView txtLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        // Must follow setContentView, because binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txt_login)
    public void onViewClicked() {
        Intent intent = new Intent(this, LoginActivity_sb.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
