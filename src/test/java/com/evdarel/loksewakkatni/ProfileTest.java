package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import stubserver.PortalServer;

import static com.evdarel.loksewakkatni.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /** The phone's media store: a scanned file keeps its file Uri; a picked picture lies at {@code picked}. */
    public static class MediaStoreStandIn extends ContentProvider {
        static String picked;

        @Override public boolean onCreate() { return true; }

        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{picked});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void writeJpeg(String path, int colour) throws Exception {
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static String appUser(Context context, String column, String username) {
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        try (Cursor c = db.rawQuery("select " + column + " from app_users where username=?", new String[]{username})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Home → profile tile → edit button: the edit screen. */
    private static Activity editScreen(Activity home) {
        home.findViewById(R.id.profile_layout).performClick();
        Device.run(1500);
        home.findViewById(R.id.edit).performClick();
        Activity edit = Device.follow(home);
        Device.run(500);
        return edit;
    }

    /** The photo chooser's item (0 camera, 1 gallery); returns what the app started for a result. */
    private static ShadowActivity.IntentForResult choosePhoto(Activity edit, int item, int requestCode) {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        edit.findViewById(R.id.capture_pic).performClick();
        Device.run(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(edit).getNextStartedActivityForResult();
        } while (started.requestCode != requestCode);
        return started;
    }

    @Test
    public void editedDetailsAreKeptByServerAndSessionAndShown() {
        PortalServer server = Device.prepare();
        Activity edit = editScreen(Device.login("rahul", "pass123"));
        EditText name = edit.findViewById(R.id.name_edittext), mobile = edit.findViewById(R.id.mobile_editText);
        name.setText("");
        edit.findViewById(R.id.save_profile).performClick();
        assertEquals("Please Enter Name", name.getError().toString());
        Device.run(100);
        name.setText("Rahul K Sharma");
        mobile.setText("98260");
        edit.findViewById(R.id.save_profile).performClick();
        assertEquals("Please Enter Valid Mobile No", mobile.getError().toString());
        Device.run(100);
        mobile.setText("9826011111");
        ((EditText) edit.findViewById(R.id.email_editText)).setText("rahul.k@portal.example");
        edit.findViewById(R.id.save_profile).performClick();
        Device.run(2000);

        JsonObject rahul = server.table("users").get(1).getAsJsonObject();
        assertEquals("Rahul K Sharma", rahul.get("name").getAsString());
        assertEquals("9826011111", rahul.get("mobile_no").getAsString());
        assertEquals("rahul.k@portal.example", rahul.get("email").getAsString());
        assertEquals("Rahul K Sharma", AppUtils.getSessionManager(edit).getUserDetails().getName());
        assertEquals("9826011111", appUser(edit, "mobile_no", "rahul"));
        Activity profile = Device.follow(edit);
        Device.run(1500);
        assertEquals("Rahul K Sharma", text(profile.getWindow().getDecorView(), R.id.name));
        assertEquals("rahul.k@portal.example", text(profile.getWindow().getDecorView(), R.id.email_editText));
    }

    @Test
    public void offlineProfileComesFromTheSessionAndA404AsksForAnUpdate() {
        PortalServer server = Device.prepare();
        server.table("users").get(1).getAsJsonObject().addProperty("office_upto", "12:30:00");   // a half day, to 12:30 PM
        Activity home = Device.login("rahul", "pass123");
        String profileUrl = ApiUrls.profileUrl;
        try {
            ApiUrls.profileUrl = server.actionUrl("getProfileDataV6");
            home.findViewById(R.id.profile_layout).performClick();
            Device.run(1500);
            Dialog alert = ShadowDialog.getLatestDialog();
            assertEquals(home.getString(R.string.app_update), text(alert.getWindow().getDecorView(), R.id.message));
        } finally {
            ApiUrls.profileUrl = profileUrl;
        }

        home = Device.login("rahul", "pass123");
        server.table("users").get(1).getAsJsonObject().addProperty("name", "Changed On Portal");
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.profile_layout).performClick();
        Device.run(500);
        assertEquals("Rahul Sharma", text(home.getWindow().getDecorView(), R.id.name));
        assertEquals("Janpad Panchayat Office, Katni", text(home.getWindow().getDecorView(), R.id.location_edittext));
        assertEquals("10:00 AM to 12:30 PM", text(home.getWindow().getDecorView(), R.id.office_time));
    }

    @Test
    public void cameraPhotoIsUploadedStoredAndServedBack() throws Exception {
        PortalServer server = Device.prepare();
        Activity edit = editScreen(Device.login("rahul", "pass123"));
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(edit.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowActivity.IntentForResult shot = choosePhoto(edit, 0, 1);
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(output.getPath(), 0xff3366cc);
        shadowOf(edit).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Device.run(2000);

        String url = server.table("users").get(1).getAsJsonObject().get("profileimg").getAsString();
        assertTrue(url, url.startsWith(server.host() + "/files/upload/"));
        assertEquals(url, AppUtils.getSessionManager(edit).getUserDetails().getPhotoUrl());
        assertEquals(url, appUser(edit, "profile_img", "rahul"));
        try (InputStream in = new URL(url).openStream()) {
            byte[] head = new byte[2];
            assertEquals(2, in.read(head));
            assertEquals((byte) 0xff, head[0]);
            assertEquals((byte) 0xd8, head[1]);
        }
        assertTrue(Device.follow(edit) instanceof HomeActivity);
    }

    @Test
    public void galleryPhotoIsUploaded() throws Exception {
        PortalServer server = Device.prepare();
        Activity edit = editScreen(Device.login("priya", "priya123"));
        ShadowActivity.IntentForResult pick = choosePhoto(edit, 1, 2);
        MediaStoreStandIn.picked = new File(edit.getCacheDir(), "IMG_0007.jpg").getPath();
        writeJpeg(MediaStoreStandIn.picked, 0xff33cc66);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Device.run(2000);

        String url = server.table("users").get(2).getAsJsonObject().get("profileimg").getAsString();
        assertTrue(url, url.endsWith("IMG_0007.jpg"));
        assertEquals(url, AppUtils.getSessionManager(edit).getUserDetails().getPhotoUrl());
    }
}
