package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.evdarel.loksewakkatni.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    private static RecyclerView team(Activity home) {
        home.findViewById(R.id.team_layout).performClick();
        Device.run(1500);
        return home.findViewById(R.id.list_team);
    }

    @Test
    public void officerSeesTodaysTeamAndAMembersRecords() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        RecyclerView list = team(home);
        View priya = list.getChildAt(0), amit = list.getChildAt(1);
        assertEquals("Priya Patel", text(priya, R.id.txt_name));
        assertEquals("09:30 AM", text(priya, R.id.txtin));
        assertEquals("On leave", text(amit, R.id.txtin));

        priya.findViewById(R.id.linear).performClick();
        Device.run(1500);
        RecyclerView records = home.findViewById(R.id.list_dcr);
        assertEquals(3, records.getAdapter().getItemCount());
        assertEquals("Checked in", text(records.getChildAt(0), R.id.type_of_activity));
        assertEquals("09:30 AM", text(records.getChildAt(0), R.id.activity_time));
        assertEquals("Activity", text(records.getChildAt(1), R.id.type_of_activity));
        assertTrue(text(records.getChildAt(1), R.id.acivity_address).endsWith("Sihudi, Bahoriband"));
    }

    @Test
    public void teamOfAnEarlierDate() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        RecyclerView list = team(home);
        Device.pickDate(home.findViewById(R.id.calendar_date_layout), LocalDate.now().minusDays(1));
        Device.run(1500);
        assertEquals("10:01 AM", text(list.getChildAt(0), R.id.txtin));
        assertEquals("05:35 PM", text(list.getChildAt(0), R.id.txtout));
    }

    @Test
    public void seniorOpensAnOfficersTeamAndAnEmployeeHasNone() {
        Device.prepare();
        Activity home = Device.login("anita", "admin123");
        RecyclerView list = team(home);
        assertEquals("Rahul Sharma", text(list.getChildAt(0), R.id.txt_name));
        list.getChildAt(0).findViewById(R.id.txt_team).performClick();
        Device.run(1500);
        assertEquals("Priya Patel", text(list.getChildAt(0), R.id.txt_name));
        assertEquals("Amit Kumar", text(list.getChildAt(1), R.id.txt_name));

        home = Device.login("priya", "priya123");
        home.findViewById(R.id.team_layout).performClick();
        assertEquals("No Team Reporting You", ShadowToast.getTextOfLatestToast());
    }
}
