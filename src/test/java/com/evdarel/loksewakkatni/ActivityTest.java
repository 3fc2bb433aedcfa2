package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdarel.database.DatabaseHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21-25: the day's work activities, a new activity with its photo, and the diary. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraFrames.Jpeg.class)
public class ActivityTest {
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the row at the position in the picker dialog that is showing. */
    static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.spineer_items);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Fills the new-activity form with the first headquarter, unit and type and a note, and submits it. */
    private static void submitForm(Activity form) {
        form.findViewById(R.id.activity_headqaurter).performClick();
        pick(0);
        form.findViewById(R.id.activity_unit).performClick();
        pick(0);
        form.findViewById(R.id.activity_type).performClick();
        pick(0);
        ((EditText) form.findViewById(R.id.activity_notes)).setText("Visited the school");
        form.findViewById(R.id.submit_activity).performClick();
    }

    /** The logged-in user with the masters loaded (drawer "update database") and checked in. */
    static Activity checkedIn(String user, String password) {
        Activity home = Device.login(user, password);
        home.findViewById(R.id._update_database_text).performClick();
        Device.run(2000);
        return CameraFrames.checkIn(home);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void activityListShowsThePortalRecordsOfAPickedDay() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        home.findViewById(R.id.diary_layout).performClick();
        Device.run(1000);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.addBtnLayout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_record_found).getVisibility());

        Device.pickDate(home.findViewById(R.id.calendar_date_layout), LocalDate.now().minusDays(1));
        Device.run(1000);

        RecyclerView list = home.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Reviewed PMAY-G progress with the sarpanch", text(list.getChildAt(0), R.id.txt2));
    }

    @Test
    public void newActivityFormChecksItsFieldsAndCarriesTheChoices() {
        Device.prepare();
        CameraFrames.install();
        Activity home = checkedIn("rahul", "pass123");
        home.findViewById(R.id.diary_layout).performClick();
        Device.run(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.addBtnLayout).getVisibility());
        home.findViewById(R.id.addbtn).performClick();
        Activity form = Device.follow(home);
        TextView hq = form.findViewById(R.id.activity_headqaurter), unit = form.findViewById(R.id.activity_unit),
                scheme = form.findViewById(R.id.activity_type);
        EditText note = form.findViewById(R.id.activity_notes);

        form.findViewById(R.id.submit_activity).performClick();
        assertEquals(form.getString(R.string.activity_select_hq), hq.getError().toString());
        assertEquals(form.getString(R.string.activity_select_unit), unit.getError().toString());
        assertEquals(form.getString(R.string.select_scheme), scheme.getError().toString());
        assertEquals(form.getString(R.string.add_note), note.getError().toString());
        assertNull(shadowOf(form).getNextStartedActivity());

        hq.performClick();
        pick(1);
        unit.performClick();
        pick(0);
        scheme.performClick();
        pick(4);
        note.setText("Visited the school");
        form.findViewById(R.id.submit_activity).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CombineMapAndPicCaptureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BAHORIBAND", next.getStringExtra("txtBlock"));
        assertEquals("सिहुडी", next.getStringExtra("txtArea"));
        assertEquals("MGNREGA", next.getStringExtra("txtScheme"));
        assertEquals("Visited the school", next.getStringExtra("txtNote"));
    }

    @Test
    public void activityPhotoIsSavedListedOfflineThenSentAndShownInTheDiary() {
        PortalServer server = Device.prepare();
        CameraFrames.install();
        Activity home = checkedIn("rahul", "pass123");
        home.findViewById(R.id.diary_layout).performClick();
        Device.run(1000);
        home.findViewById(R.id.addbtn).performClick();
        Activity form = Device.follow(home);
        submitForm(form);
        CombineMapAndPicCaptureActivity capture = (CombineMapAndPicCaptureActivity) Device.follow(form);
        Device.run(300);
        capture.findViewById(R.id.Capture).performClick();
        CameraFrames.show(capture.camera, true);
        Device.run(300);
        capture.findViewById(R.id.Capture).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        Activity after = Device.follow(capture);
        assertEquals("activity", after.getIntent().getStringExtra("loadactivity"));
        android.database.Cursor row = new DatabaseHelper(after).getReadableDatabase()
                .rawQuery("select notes, block_name from activity", null);
        assertTrue(row.moveToFirst());
        assertEquals("Visited the school", row.getString(0));
        assertEquals("KATNI", row.getString(1));

        // offline, the day's list holds the stored row
        ConnectivityManager net = (ConnectivityManager) after.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        after.findViewById(R.id._homebtn).performClick();
        Activity home2 = Device.follow(after);
        Device.run(300);
        home2.findViewById(R.id.diary_layout).performClick();
        Device.run(500);
        RecyclerView list = home2.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Visited the school", text(list.getChildAt(0), R.id.txt2));

        // online again, the drawer's update sends it, and the diary shows it
        shadowOf(net).setActiveNetworkInfo(online);
        home2.findViewById(R.id._update_database_text).performClick();
        Device.run(2000);
        JsonObject sent = server.table("activities").get(server.table("activities").size() - 1).getAsJsonObject();
        assertEquals("Visited the school", sent.get("note").getAsString());
        assertTrue(sent.get("image").getAsString().endsWith(".jpg"));
        assertEquals(0, new DatabaseHelper(home2).getReadableDatabase().rawQuery("select * from activity", null).getCount());
        home2.findViewById(R.id._homebtn).performClick();
        Activity home3 = Device.follow(home2);
        Device.run(300);
        home3.findViewById(R.id.attedance_layout).performClick();
        Device.run(1000);
        RecyclerView diary = home3.findViewById(R.id.list_dcr);
        View last = diary.getChildAt(diary.getAdapter().getItemCount() - 1);
        assertEquals(home3.getString(R.string.activity), text(last, R.id.type_of_activity));
    }

    @Test
    public void theActivityFormRefusesAManualClock() {
        Device.prepare();
        CameraFrames.install();
        Activity home = checkedIn("rahul", "pass123");
        Settings.Global.putInt(home.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        home.findViewById(R.id.diary_layout).performClick();
        Device.run(1000);
        home.findViewById(R.id.addbtn).performClick();
        Activity form = Device.follow(home);
        submitForm(form);

        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(form.getString(R.string.gps_retry),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }
}
