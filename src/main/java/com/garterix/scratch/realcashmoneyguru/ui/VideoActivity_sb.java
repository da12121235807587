/*
 * Builds a list of video file paths from the status folder, gives it to StatusPagerAdapter through
 * the ViewPager, and opens at the position in the imgposition extra. The list must be filled
 * before setAdapter, since the adapter receives it when constructed. The close icon finishes the
 * screen, and a native banner ad is placed in its container.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.pesonal.adsdk.AdManager;
import com.garterix.scratch.realcashmoneyguru.BaseActivity2;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.adapters.StatusPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Pages the WhatsApp status videos, starting at the one tapped in MusicStatusActivity_sb's list.
public class VideoActivity_sb extends BaseActivity2 {

    private ViewPager vpSlider;
    private List<String> videoPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        vpSlider = findViewById(R.id.vp_slider);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        AdManager.getInstance(this).showNativeBanner(this, (ViewGroup) findViewById(R.id.native_banner_ad_container));

        loadVideoPaths();
        vpSlider.setAdapter(new StatusPagerAdapter(getSupportFragmentManager(), videoPaths, this));
        // Defaults to 0 when the extra is missing; ViewPager clamps an index past the end of the
        // list to the last page.
        vpSlider.setCurrentItem(getIntent().getIntExtra("imgposition", 0));
    }

    // The .mp4 files of the same folder as MusicStatusActivity_sb lists: WhatsApp's statuses, or WhatsApp Business's
    // when the first is missing.
    private void loadVideoPaths() {
        File statusDir = new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/");
        // Falls back to the second folder only when the first doesn't exist at all.
        if (!statusDir.exists()) {
            statusDir = new File(Environment.getExternalStorageDirectory().getPath() + "/WhatsApp Business/Media/.Statuses/");
        }
        // listFiles gives null when the folder is missing or unreadable, which leaves the list
        // empty; its order is not guaranteed.
        File[] files = statusDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A path is kept when .mp4 appears anywhere in it, so clip.mp4 is kept and
                // clip.jpg is not.
                if (file.getAbsolutePath().contains(".mp4")) {
                    videoPaths.add(file.getAbsolutePath());
                }
            }
        }
    }
}
