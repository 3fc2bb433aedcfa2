package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.ApiUrls;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26-29: the day's tours, a new tour with its photo, and its 2nd/3rd photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraFrames.Jpeg.class)
public class TourTest {
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The checked-in user's tour list, opened from the dashboard tile. */
    private static Activity tourList(String user, String password) {
        Activity home = ActivityTest.checkedIn(user, password);
        home.findViewById(R.id.tour_layout).performClick();
        Device.run(1000);
        return home;
    }

    /** The form filled with the first headquarter, its first work place, a note and the location. */
    private static Activity filledForm(Activity list) {
        list.findViewById(R.id.addbtn).performClick();
        Activity form = Device.follow(list);
        form.findViewById(R.id.spin_vikaskhand).performClick();
        ActivityTest.pick(0);
        form.findViewById(R.id.spin_grampanchayat).performClick();
        ActivityTest.pick(0);
        ((EditText) form.findViewById(R.id.message)).setText("Visited the gram panchayat");
        form.findViewById(R.id.get_lcoation).performClick();
        return form;
    }

    /** Takes the photo on a tour capture screen and confirms it; returns the screen that follows. */
    private static Activity shoot(Activity capture, android.hardware.Camera camera) {
        Device.run(300);
        capture.findViewById(R.id.Capture).performClick();
        CameraFrames.show(camera, true);
        Device.run(300);
        assertEquals(capture.getString(R.string.add_tour), ((TextView) capture.findViewById(R.id.Capture)).getText().toString());
        capture.findViewById(R.id.Capture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Device.run(1500);
        Activity next = Device.follow(capture);
        Device.run(1000);
        return next;
    }

    private static View firstRow(Activity home) {
        RecyclerView list = home.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }

    @Test
    public void tourListShowsAPickedDaysPortalTourAndItsPhotoOnTap() {
        Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        home.findViewById(R.id.tour_layout).performClick();
        Device.run(1000);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.addBtnLayout).getVisibility());

        Device.pickDate(home.findViewById(R.id.calendar_date_layout), LocalDate.now().minusDays(1));
        Device.run(1000);

        View row = firstRow(home);
        assertEquals("Visited Jhinjhari gram panchayat", ((TextView) row.findViewById(R.id.txt1)).getText().toString());
        row.findViewById(R.id.img).performClick();
        Device.run(1000);
        ImageView photo = ShadowDialog.getLatestDialog().findViewById(R.id.daily_image_view);
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void aTourListReplyAfterTheScreenIsGoneIsDropped() {
        PortalServer server = Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        String url = ApiUrls.GET_TOURS_URL;
        try {
            ApiUrls.GET_TOURS_URL = server.actionUrl("noSuchAction");   // the list fails to load
            home.findViewById(R.id.tour_layout).performClick();
            home.recreate();   // the phone is turned before the reply
            Device.run(1000);
        } finally {
            ApiUrls.GET_TOURS_URL = url;
        }
    }

    @Test
    public void newTourFormListsHeadquartersAndWorkPlacesAndChecksItsFields() {
        Device.prepare();
        CameraFrames.install();
        Activity list = tourList("rahul", "pass123");
        list.findViewById(R.id.addbtn).performClick();
        Activity form = Device.follow(list);
        TextView hq = form.findViewById(R.id.spin_vikaskhand), place = form.findViewById(R.id.spin_grampanchayat);
        EditText note = form.findViewById(R.id.message);
        form.findViewById(R.id.submit_tour).performClick();
        assertEquals(form.getString(R.string.select_headquarter), hq.getError().toString());
        assertEquals(form.getString(R.string.select_work_palce), place.getError().toString());
        assertEquals(form.getString(R.string.add_note), note.getError().toString());
        assertNull(shadowOf(form).getNextStartedActivity());

        hq.performClick();
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.spineer_items);
        assertEquals(5, choices.getAdapter().getCount());     // four blocks and "not in list"
        assertEquals("कटनी", choices.getAdapter().getItem(0));
        ActivityTest.pick(0);
        place.performClick();
        choices = ShadowDialog.getLatestDialog().findViewById(R.id.spineer_items);
        assertEquals("पिपरौंधकला", choices.getAdapter().getItem(0));
        ActivityTest.pick(0);
        note.setText("Visited the gram panchayat");
        form.findViewById(R.id.get_lcoation).performClick();
        assertEquals("23.8343,80.3894", ((TextView) form.findViewById(R.id.text_location)).getText().toString());
        form.findViewById(R.id.submit_tour).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CombineMapAndPicCaptureTour.class.getName(), next.getComponent().getClassName());
        assertEquals("KATNI", next.getStringExtra("vikashkhand"));
        assertEquals("पिपरौंधकला", next.getStringExtra("grampanchyat"));
        assertEquals("Visited the gram panchayat", next.getStringExtra("note"));

        // with a manual clock the form stops at its GPS-retry alert
        Settings.Global.putInt(form.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0);
        form = filledForm(list);
        form.findViewById(R.id.submit_tour).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(form.getString(R.string.gps_retry),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void tourWithItsPhotoAndASecondPhotoIsListedAndSent() {
        PortalServer server = Device.prepare();
        CameraFrames.install();
        Activity form = filledForm(tourList("rahul", "pass123"));
        form.findViewById(R.id.submit_tour).performClick();
        CombineMapAndPicCaptureTour capture = (CombineMapAndPicCaptureTour) Device.follow(form);
        Activity home = shoot(capture, capture.camera);
        assertEquals("tour", home.getIntent().getStringExtra("loadactivity"));
        View row = firstRow(home);
        assertEquals("Visited the gram panchayat", ((TextView) row.findViewById(R.id.txt1)).getText().toString());

        row.findViewById(R.id.addimg1).performClick();
        CombineMapAndPicCaptureTourAnother second = (CombineMapAndPicCaptureTourAnother) Device.follow(home);
        home = shoot(second, second.camera);
        android.database.Cursor tour = new DatabaseHelper(home).getReadableDatabase().rawQuery("select images, tourpic2 from tours", null);
        assertTrue(tour.moveToFirst());
        assertTrue(tour.getString(0).endsWith(".jpg") && tour.getString(1).endsWith(".jpg"));
        assertNotNull(((ImageView) firstRow(home).findViewById(R.id.addimg1)).getDrawable());

        home.findViewById(R.id._update_database_text).performClick();
        Device.run(2000);
        JsonObject sent = server.table("tours").get(server.table("tours").size() - 1).getAsJsonObject();
        assertEquals("Visited the gram panchayat", sent.get("note").getAsString());
        assertTrue(sent.get("tourpic1").getAsString().endsWith(".jpg"));
        assertTrue(sent.get("tourpic2").getAsString().endsWith(".jpg"));
    }

    @Test
    public void aPhotoAddedToTodaysPortalTourIsUploaded() {
        PortalServer server = Device.prepare();
        CameraFrames.install();
        JsonObject tour = new JsonObject();
        for (String[] kv : new String[][]{{"user_id", "102"}, {"username", "rahul"}, {"note", "Morning visit"},
                {"block", "KATNI"}, {"village", "झिंझरी"}, {"status", "OL"}, {"tourpic1", ""}, {"tourpic2", ""}, {"tourpic3", ""},
                {"mobile_time", new SimpleDateFormat("yyyy-MM-dd 08:00:00", Locale.ENGLISH).format(new Date())}}) {
            tour.addProperty(kv[0], kv[1]);
        }
        server.addRow("tours", tour);
        Activity home = Device.login("rahul", "pass123");   // not checked in today
        home.findViewById(R.id.tour_layout).performClick();
        Device.run(1000);

        firstRow(home).findViewById(R.id.addimg2).performClick();
        CombineMapAndPicCaptureTourAnother third = (CombineMapAndPicCaptureTourAnother) Device.follow(home);
        assertEquals("OL", third.getIntent().getStringExtra("mode"));
        Activity after = shoot(third, third.camera);

        assertEquals("tour", after.getIntent().getStringExtra("loadactivity"));
        assertTrue(tour.get("tourpic3").getAsString().endsWith(".jpg"));
        assertNotNull(((ImageView) firstRow(after).findViewById(R.id.addimg2)).getDrawable());
    }
}
