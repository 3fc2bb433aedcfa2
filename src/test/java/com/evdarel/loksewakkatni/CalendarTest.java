package com.evdarel.loksewakkatni;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evdarel.Attendence.CalendarCustomView;
import com.evdarel.model.AppConstants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

import stubserver.PortalServer;

import static com.evdarel.loksewakkatni.LeaveTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /** The grid cell of a day of the shown month (the grid starts on the Sunday before the 1st). */
    private static View cell(HomeActivity home, LocalDate day) {
        GridView grid = home.findViewById(R.id.calendar_grid);
        int first = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        return grid.getAdapter().getView(first + day.getDayOfMonth() - 1, null, grid);
    }

    private static String month(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.display_current_date)).getText().toString();
    }

    @Test
    public void monthShowsInAndOutMarksAndEarlierMonths() throws Exception {
        // nothing in the app names this screen: it is opened by its showFragment case
        PortalServer server = Device.prepare();
        LocalDate today = LocalDate.now(), before = today.minusMonths(1).withDayOfMonth(10);
        JsonObject in = new JsonObject();
        in.addProperty("username", "priya");
        in.addProperty("user_id", "103");
        in.addProperty("activity_type", "IN");
        in.addProperty("mobile_time", before + " 08:05:00");
        server.addRow("timelogs", in);
        HomeActivity home = (HomeActivity) Device.login("priya", "priya123");
        home.showFragment(AppConstants.ATTENDANCE_CALENDAR, null);
        Device.run(1500);

        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)), month(home));
        assertEquals("09:30 AM", text(cell(home, today), R.id.event_id));
        assertEquals("NA", text(cell(home, today), R.id.event_id2));
        // the shown month on another day, as previous then next leaves it on the 29th-31st (31 March -> 28 March)
        Field shown = CalendarCustomView.class.getDeclaredField("calendar");
        shown.setAccessible(true);
        ((Calendar) shown.get(home.findViewById(R.id.custom_calendar))).set(Calendar.DAY_OF_MONTH, today.getDayOfMonth() == 1 ? 2 : 1);
        home.findViewById(R.id.next_month).performClick();
        Device.run(500);
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)), month(home));

        home.findViewById(R.id.previous_month).performClick();
        Device.run(1500);
        assertEquals(before.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)), month(home));
        assertEquals("08:05 AM", text(cell(home, before), R.id.event_id));
    }
}
