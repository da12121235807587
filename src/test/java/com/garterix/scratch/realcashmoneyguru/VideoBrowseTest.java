package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MusicbitiMainactivity_sb;

import org.junit.Test;

public class VideoBrowseTest extends VideoHost {

    @Test
    public void videoTileShowsTheServersCategoriesAndTheVideosOfTheOneTapped() {
        MusicbitiMainactivity_sb videos = videoScreen("asha@example.com");
        RecyclerView categories = videos.findViewById(R.id.categoryRecyclerView);
        RecyclerView list = videos.findViewById(R.id.categoryVideoRecyclerview);
        assertEquals("  Love\n  Sad\n  Funny\n", shown(categories));
        assertEquals("  Love Song One\n  Love Song Two\n", shown(list));
        clickItem(categories, 1);
        waitFor(() -> shown(list).contains("Sad"));
        assertEquals("  Sad Song One\n  Sad Song Two\n", shown(list));
    }

    @Test
    public void withoutNetworkTheVideoScreenShowsNoInternetUntilRetriedOnline() {
        MainActivity_sb main = dashboard("asha@example.com");
        setNetwork(false);
        MusicbitiMainactivity_sb videos = openTile(main, 2);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.GONE, videos.findViewById(R.id.ll_data).getVisibility());
        setNetwork(true);
        click(videos.findViewById(R.id.txt_network));
        waitFor(() -> shown(videos.findViewById(R.id.categoryVideoRecyclerview)).contains("Love Song One"));
        assertEquals(View.GONE, videos.findViewById(R.id.ll_no_internet).getVisibility());
    }
}
