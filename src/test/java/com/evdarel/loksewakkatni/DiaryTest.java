package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: the diary of a day, for oneself or a team member found by name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraFrames.Jpeg.class)
public class DiaryTest {
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String type(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.type_of_activity)).getText().toString();
    }

    @Test
    public void diaryShowsAFoundTeamMembersDayAndAnotherDate() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        home.findViewById(R.id.attedance_layout).performClick();
        Device.run(1000);
        RecyclerView list = home.findViewById(R.id.list_dcr);
        assertEquals(0, list.getAdapter().getItemCount());

        AutoCompleteTextView search = home.findViewById(R.id.search_activity_login);
        search.setText("Pri");
        Device.run(300);
        search.showDropDown();   // the filtered names (the platform opens it when the window has focus)
        ListView suggestions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        suggestions.performItemClick(null, 0, 0);
        Device.run(1000);

        assertEquals("Priya Patel", search.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.userDetailLayout).getVisibility());
        assertEquals("Gram Rozgar Sahayak", ((TextView) home.findViewById(R.id.userDesignation)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.checkin_in_dcr), type(list, 0));
        assertEquals(home.getString(R.string.activity), type(list, 1));

        Device.pickDate(home.findViewById(R.id.calendar_date_layout), LocalDate.now().minusDays(1));
        Device.run(1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.checkin_out_dcr), type(list, 1));
    }
}
