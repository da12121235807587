/*
 * Tests of the history screen, opened as dashboard tile 9, against rows written straight into the
 * local database through the dashboard's DatabaseHelper. The screen opens on today's date.
 * pickDate changes the date through the DatePickerDialog, and the list, or the no-data view, must
 * follow the chosen day.
 */
package com.garterix.scratch.realcashmoneyguru;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.scratch.realcashmoneyguru.ui.HistoryActivity_sb;
import com.garterix.scratch.realcashmoneyguru.ui.MainActivity_sb;
import com.garterix.scratch.realcashmoneyguru.utils.DatabaseHelper;

import org.junit.Test;

public class HistoryTest extends AppHost {

    /**
     * The month is zero-based, as in DatePickerDialog, so pickDate(history, 2024, 4, 1) shows
     * 01-05-2024. The positive button applies the date, and idle lets the reload run.
     */
    private void pickDate(HistoryActivity_sb history, int year, int month, int day) {
        click(history.findViewById(R.id.ll_date));
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        idle();
    }

    @Test
    public void todaysRowsShowFirstAndAnotherDateShowsItsRows() {
        MainActivity_sb main = dashboard("asha@example.com");
        DatabaseHelper db = main.dbHelper;
        // The fourth argument is 0 or 1. In the list a type-1 row shows its amount in the third
        // line with "-" in the fourth, and a type-0 row shows the reverse.
        db.addHistory(main.getCurrentDate(), "09:00 AM", "Spin Reward", 0, "50");
        db.addHistory(main.getCurrentDate(), "10:00 AM", "Withdrawal", 1, "5000");
        db.addHistory("01-05-2024", "11:00 AM", "Video Reward", 0, "20");
        HistoryActivity_sb history = openTile(main, 9);
        RecyclerView list = history.findViewById(R.id.rv_history);
        idle();

        assertEquals(main.getCurrentDate(), text(history.findViewById(R.id.txt_date)));
        // Rows come newest time first: the 10:00 AM row is listed before the 09:00 AM row,
        // although it was added after it.
        assertEquals("  10:00 AM\n  Withdrawal\n  5000\n  -\n  09:00 AM\n  Spin Reward\n  -\n  50\n", texts(list));
        pickDate(history, 2024, 4, 1);
        assertEquals("01-05-2024", text(history.findViewById(R.id.txt_date)));
        assertEquals("  11:00 AM\n  Video Reward\n  -\n  20\n", texts(list));
    }

    @Test
    public void aDateWithoutRowsShowsTheNoDataView() {
        MainActivity_sb main = dashboard("asha@example.com");
        main.dbHelper.addHistory("01-05-2024", "11:00 AM", "Video Reward", 0, "20");
        HistoryActivity_sb history = openTile(main, 9);
        View noData = history.findViewById(R.id.rl_noData);
        RecyclerView list = history.findViewById(R.id.rv_history);

        // Today has no rows here, so the screen opens on the no-data view. Picking the day that
        // has a row brings the list back, and picking the next day hides it again.
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        pickDate(history, 2024, 4, 1);
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        pickDate(history, 2024, 4, 2);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
