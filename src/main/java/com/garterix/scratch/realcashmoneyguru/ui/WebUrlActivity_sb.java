/*
 * Shows a web page: the title text and the address come from the starting intent's title and
 * weburl extras, and the back icon closes the screen.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;

public class WebUrlActivity_sb extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_url);
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView txtTitle = findViewById(R.id.txt_title);
        WebView webView = findViewById(R.id.web_view);

        txtTitle.setText(getIntent().getStringExtra("title"));
        // Without a client, followed links would be handed to another app; with this one,
        // navigation stays inside the WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("weburl"));
        ivBack.setOnClickListener(v -> finish());
    }
}
