package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.ActivityRecord;
import com.evdarel.model.CheckinRecord;
import com.evdarel.model.TourRecord;
import com.evdarel.utils.AppDirectories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's work in the background: tracking, the location service, auto-sync, push messages, the database upgrade. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    @Test
    public void storedRecordsGoToThePortalWhenTheNetworkComesBack() throws IOException {
        PortalServer server = Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        int activities = server.table("activities").size(), timelogs = server.table("timelogs").size(), tours = server.table("tours").size();
        DatabaseHelper db = new DatabaseHelper(home);
        String time = "2026-03-02 10:15:00";
        db.insertActivity(new ActivityRecord(null, "102", time, "Visited the school", photo("a.jpg"), "rahul", "RD",
                "23.83", "80.39", "Katni", "KATNI", "Village", "Scheme", "ON_FIELD"));
        CheckinRecord checkIn = new CheckinRecord();
        checkIn.setUserId("102");
        checkIn.setUsername("rahul");
        checkIn.setMobileTime(time);
        checkIn.setActivityType("IN");
        checkIn.setStatusLog("OF");
        checkIn.setEmployeeImg(photo("c.jpg"));
        checkIn.setLatitude("23.83");
        checkIn.setLongitude("80.39");
        checkIn.setAddress("Katni");
        checkIn.setSyncStatus("Off");
        db.insertTimelog(checkIn);
        db.insertTour(new TourRecord("KATNI", "Village", "Road survey", time, "102", "23.83", "80.39", "Katni", "Visit", "rahul",
                photo("t1.jpg"), photo("t2.jpg"), photo("t3.jpg")));

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Device.run(500);
        assertEquals(activities, server.table("activities").size());

        shadowOf(cm).setActiveNetworkInfo(wifi);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Device.run(2000);
        assertEquals(activities + 1, server.table("activities").size());
        assertEquals(timelogs + 1, server.table("timelogs").size());
        assertEquals(tours + 1, server.table("tours").size());
        SQLiteDatabase local = db.getReadableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(local, "activity"));
        assertEquals(0, DatabaseUtils.queryNumEntries(local, "new_timelog"));
        assertEquals(0, DatabaseUtils.queryNumEntries(local, "tours"));
    }

    private static String photo(String name) throws IOException {
        File file = new File(AppDirectories.tempsPath, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getPath();
    }
}
