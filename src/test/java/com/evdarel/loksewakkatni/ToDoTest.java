package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.PortalServer;

import static com.evdarel.loksewakkatni.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToDoTest {
    private static RecyclerView tasks(Activity home) {
        home.findViewById(R.id.task_layout).performClick();
        Device.run(1500);
        return home.findViewById(R.id.listview);
    }

    @Test
    public void taskIsMarkedCompletedWithARemark() {
        PortalServer server = Device.prepare();
        RecyclerView list = tasks(Device.login("priya", "priya123"));
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("MGNREGA muster roll", text(row, R.id.details));

        row.findViewById(R.id.expandbtn).performClick();
        ((TextView) row.findViewById(R.id.detailedt)).setText("Verified, 35 workers present");
        row.findViewById(R.id.rb2).performClick();
        row.findViewById(R.id.submitbtn).performClick();
        Device.run(1500);

        JsonObject task = server.table("todos").get(2).getAsJsonObject();
        assertEquals("completed", task.get("status").getAsString());
        assertEquals("Verified, 35 workers present", task.get("employe_remark").getAsString());
        assertEquals("Task marked as completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingADateShowsThatDaysTasks() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        RecyclerView list = tasks(home);
        assertEquals("Inspect PMAY-G houses", text(list.getChildAt(0), R.id.details));

        Device.pickDate(home.findViewById(R.id.calendar_date_layout), LocalDate.now().plusDays(5));   // a day without tasks
        Device.run(1500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_record_found).getVisibility());
        Device.pickDate(home.findViewById(R.id.calendar_date_layout), LocalDate.now().plusDays(1));
        Device.run(1500);
        assertEquals(1, list.getChildCount());
        assertEquals("Gram sabha", text(list.getChildAt(0), R.id.details));
        assertEquals(View.GONE, home.findViewById(R.id.no_record_found).getVisibility());

        // back (key down, then up) goes to the dashboard once
        shadowOf(home).clearNextStartedActivities();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("home", shadowOf(home).getNextStartedActivity().getStringExtra("loadactivity"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
