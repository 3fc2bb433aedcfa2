package com.evdarel.loksewakkatni;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void firstLoginGoesToThePortalAndOpensHome() {
        PortalServer server = Device.prepare();
        Activity home = Device.login("rahul", "pass123");

        assertTrue(home instanceof HomeActivity);
        JsonObject rahul = server.table("users").get(1).getAsJsonObject();
        assertEquals("rahul", rahul.get("username").getAsString());
        assertEquals("5.1", rahul.get("app_version").getAsString());
        assertFalse(rahul.get("android_token").getAsString().isEmpty());
        assertEquals("in", SessionPrefs.getValue(home, "login"));
    }
}
