package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

import stubserver.PortalServer;

import com.evdarel.utils.AppUtils;

import static com.evdarel.loksewakkatni.ProfileTest.appUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AddressTest.PhotoCamera.class)
public class AddressTest {
    /** The phone's back camera: a picture it takes is a JPEG of a plain office wall. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @RealObject Camera real;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xffcc9966);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), real);
        }
    }

    @Test
    public void officePhotoAndAddressReachServerSessionAndDatabase() {
        PortalServer server = Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        home.findViewById(R.id.office_address_layout).performClick();
        Activity address = Device.follow(home);
        Device.run(1500);
        address.findViewById(R.id.address_update).performClick();
        assertEquals("Please fill location", ((EditText) address.findViewById(R.id.user_entered_location)).getError().toString());
        Device.run(100);

        address.findViewById(R.id.capture_pic_address).performClick();
        Activity capture = Device.follow(address);
        Device.run(500);
        capture.findViewById(R.id.Capture).performClick();
        Device.run(2500);
        capture.findViewById(R.id.Capture).performClick();
        Activity back = Device.follow(capture);
        assertTrue(back.getIntent().getStringExtra("file").contains("photo_ticket_"));
        Device.run(1500);
        ((EditText) back.findViewById(R.id.user_entered_location)).setText("Janpad Panchayat, Station Road, Katni");
        back.findViewById(R.id.address_update).performClick();
        Device.run(2500);

        JsonObject rahul = server.table("users").get(1).getAsJsonObject();
        assertEquals("Janpad Panchayat, Station Road, Katni", rahul.get("location").getAsString());
        assertEquals(String.valueOf(Device.LAT), rahul.get("lat").getAsString());
        assertEquals(String.valueOf(Device.LNG), rahul.get("long").getAsString());
        assertTrue(rahul.get("office_pic").getAsString().contains("/files/upload/"));
        assertEquals("Janpad Panchayat, Station Road, Katni", AppUtils.getSessionManager(back).getUserDetails().getLocation());
        assertEquals(String.valueOf(Device.LNG), appUser(back, "longitude", "rahul"));
        assertTrue(Device.follow(back) instanceof HomeActivity);
    }
}
