/*
 * Test of the leaderboard, reached through tile 7 and its accept dialog. Registering eight players
 * gives the server 12 users. The screen shows the user count, a top-three panel and the signed-in
 * user's rank, and pages the list from rank 4 onward, loading more when the list is scrolled to
 * its end.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.LeaderBoardActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;

import org.junit.Test;

public class LeaderBoardTest extends AppHost {

    @Test
    public void showsTheTopThreeAndTheRankAndPagesTheListAsItScrollsUntilNoRecordIsLeft() {
        // Each new player holds 100 coins, which is what their rows show further down.
        for (int i = 1; i <= 8; i++) {
            register("player" + i);
        }
        MainActivity_sb main = dashboard("meera@example.com");
        tapTile(main, 7);
        click(latestDialog().findViewById(R.id.txt_accept));
        LeaderBoardActivity_sb board = next(main);
        RecyclerView list = board.findViewById(R.id.rv_user);
        View loading = board.findViewById(R.id.indeterminateBar);
        // The first page is loaded behind progressDialog; the counts are read only after it
        // closes.
        waitFor(() -> !board.progressDialog.isShowing());

        assertEquals("  12\n", texts(board.findViewById(R.id.txt_totuser)));
        assertEquals("  Ravi Kumar\n  5400\n  Asha Patel\n  12500\n  Meera Singh\n  3200\n", texts(board.findViewById(R.id.lytrank)));
        assertEquals("  My Rank Is : 3\n  Paytm cash 500\n  50000\n", texts(board.findViewById(R.id.final_status)));
        // The first page holds ranks 4 to 10, which is 7 rows; scrolling adds ranks 11 and 12, for
        // 9 rows.
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(texts(list).startsWith("  4\n  Blocked User\n  800\n  5\n  player1\n  100\n"));

        // A scroll far past the end reaches the last row and asks for the next page; the loading
        // bar hides once that page has arrived.
        list.scrollBy(0, 10000);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(9, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        assertTrue(texts(list).endsWith("  12\n  player8\n  100\n"));
        // The last page is shown: its end asks for no page past it and says there is nothing more.
        assertEquals(View.GONE, loading.getVisibility());
        assertToast("No record found");
    }
}
