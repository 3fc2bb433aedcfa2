package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    /** Taps a row of a list as a finger does (down and up on its middle). */
    static void tapRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The leave screen (from the dashboard tile unless already shown); the team tab when asked. */
    private static RecyclerView leaves(Activity home, boolean team) {
        Device.run(1500);
        if (home.findViewById(R.id.listrecycle) == null) {
            home.findViewById(R.id.leave_layout).performClick();
            Device.run(1500);
        }
        if (team) {
            home.findViewById(R.id.team_leave).performClick();
            Device.run(1500);
        }
        return home.findViewById(team ? R.id.listrecycle_team : R.id.listrecycle);
    }

    private static LeaveActivity form(Activity home) {
        home.findViewById(R.id.leave_layout).performClick();
        Device.run(1500);
        home.findViewById(R.id.leavebtn11).performClick();
        return (LeaveActivity) Device.follow(home);
    }

    @Test
    public void employeeAppliesOfficerApprovesAndBothListsShowIt() {
        PortalServer server = Device.prepare();
        Activity home = Device.login("priya", "priya123");
        LeaveActivity form = form(home);
        LocalDate from = LocalDate.now().plusDays(20);
        Device.pickDate(form.findViewById(R.id.date_from), from);
        Device.pickDate(form.findViewById(R.id.date_to), from.plusDays(1));
        form.findViewById(R.id.casual_leave).performClick();
        ((TextView) form.findViewById(R.id.leave_message)).setText("Sister's wedding");
        form.findViewById(R.id.leavebtn).performClick();
        Device.run(2500);

        JsonObject applied = server.table("leaves").get(6).getAsJsonObject();
        assertEquals("priya", applied.get("username").getAsString());
        assertEquals(from.toString(), applied.get("fromdate").getAsString());
        assertEquals("2", applied.get("noofdays").getAsString());
        assertEquals("CL", applied.get("leavetype").getAsString());
        RecyclerView mine = leaves(Device.follow(form), false);
        assertEquals("Applied", text(mine.getChildAt(0), R.id.status));

        home = Device.login("rahul", "pass123");
        RecyclerView team = leaves(home, true);
        assertEquals("Priya Patel", text(team.getChildAt(0), R.id.user));
        tapRow(team, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.approve_leave).performClick();
        Device.run(1500);

        assertEquals("Approved", applied.get("status").getAsString());
        assertEquals("Status Updated Successfully", ShadowToast.getTextOfLatestToast());
        team = leaves(Device.follow(home), true);
        assertEquals("Approved", text(team.getChildAt(0), R.id.status));
        mine = leaves(Device.login("priya", "priya123"), false);
        assertEquals("Approved", text(mine.getChildAt(0), R.id.status));
    }

    @Test
    public void employeeWithdrawsHerOwnLeaveAndHasNoTeamTab() {
        PortalServer server = Device.prepare();
        Activity home = Device.login("priya", "priya123");
        RecyclerView mine = leaves(home, false);
        assertEquals(View.GONE, home.findViewById(R.id.team_leave).getVisibility());

        // her rows, latest first: Withdrawn (TODAY+15), Applied (TODAY+2), Rejected
        assertEquals("Applied", text(mine.getChildAt(1), R.id.status));
        tapRow(mine, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.approve_leave).getVisibility());
        assertEquals("Withdraw", text(dialog.getWindow().getDecorView(), R.id.reject_leave));
        dialog.findViewById(R.id.reject_leave).performClick();
        Device.run(1500);

        assertEquals("Withdrawn", server.table("leaves").get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void formChecksDatesReasonAndOffersHalfDayForOneDay() {
        PortalServer server = Device.prepare();
        LeaveActivity form = form(Device.login("priya", "priya123"));
        TextView from = form.findViewById(R.id.date_from), to = form.findViewById(R.id.date_to);
        form.findViewById(R.id.leavebtn).performClick();
        assertEquals("Please select date", from.getError().toString());

        LocalDate day = LocalDate.now().plusDays(30);
        Device.pickDate(from, day);
        Device.pickDate(to, day.minusDays(3));
        assertEquals(form.getString(R.string.invalid_date), ShadowToast.getTextOfLatestToast());
        assertEquals("", to.getText().toString());

        Device.pickDate(to, day);
        form.findViewById(R.id.leavebtn).performClick();
        assertNotNull(((TextView) form.findViewById(R.id.leave_message)).getError());
        assertEquals(6, server.table("leaves").size());

        assertEquals(View.VISIBLE, form.findViewById(R.id.half_day).getVisibility());
        form.findViewById(R.id.half_day).performClick();
        form.findViewById(R.id.festiv_leave).performClick();
        ((TextView) form.findViewById(R.id.leave_message)).setText("Bank work");
        Device.run(100);
        form.findViewById(R.id.leavebtn).performClick();
        Device.run(2000);
        JsonObject applied = server.table("leaves").get(6).getAsJsonObject();
        assertEquals("1 and 1/2", applied.get("noofdays").getAsString());
        assertEquals("EL", applied.get("leavetype").getAsString());
        assertTrue(Device.follow(form) instanceof HomeActivity);
    }
}
