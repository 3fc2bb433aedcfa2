package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdarel.fragment.HomeNewFragment;
import com.evdarel.model.ApiUrls;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void firstLoginGoesToThePortalAndOpensHome() {
        PortalServer server = Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        assertTrue(home instanceof HomeActivity);
        assertTrue(((HomeActivity) home).getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof HomeNewFragment);
        assertEquals("Rahul Sharma", ((TextView) home.findViewById(R.id._nameTxt)).getText().toString());
        JsonObject rahul = server.table("users").get(1).getAsJsonObject();
        assertEquals("rahul", rahul.get("username").getAsString());
        assertEquals("5.1", rahul.get("app_version").getAsString());
        assertFalse(rahul.get("android_token").getAsString().isEmpty());
        assertEquals("in", SessionPrefs.getValue(home, "login"));
        assertEquals("Y", ProfileTest.appUser(home, "is_profile_complete", "rahul"));
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        Device.prepare();
        new FirstLaunchPrefs(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        MainActivity main = Device.launch(MainActivity.class, null);
        main.findViewById(R.id._submitbtn).performClick();

        assertEquals(main.getString(R.string.pormpt_loginname_login), ((EditText) main.findViewById(R.id._usernameTxt)).getError().toString());
        assertEquals(main.getString(R.string.prompt_password_login), ((EditText) main.findViewById(R.id._passwordTxt)).getError().toString());
        assertNull(Device.follow(main));
    }

    @Test
    public void laterLoginIsCheckedLocallyAndAWrongPasswordIsRefused() {
        PortalServer server = Device.prepare();
        Device.login("rahul", "pass123");
        server.table("users").get(1).getAsJsonObject().addProperty("android_token", "");

        assertNull(Device.login("rahul", "wrong"));
        assertTrue(dialogMessages().contains(string(R.string.wrong_login_check)));
        assertTrue(Device.login("rahul", "pass123") instanceof HomeActivity);
        assertEquals("the later logins never reach the portal", "", server.table("users").get(1).getAsJsonObject().get("android_token").getAsString());
    }

    @Test
    public void portalWithoutTheLoginActionAsksForAnAppUpdate() {
        PortalServer server = Device.prepare();
        String loginUrl = ApiUrls.loginUrl;
        ApiUrls.loginUrl = server.actionUrl("loginOfAnOlderPortal");
        try {
            assertNull(Device.login("rahul", "pass123"));
            assertTrue(dialogMessages().contains(string(R.string.app_update)));
        } finally {
            ApiUrls.loginUrl = loginUrl;
        }
    }

    @Test
    public void rememberedUserLogsInWithOneTapOnALaterLaunch() {
        Device.prepare();
        new FirstLaunchPrefs(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        MainActivity main = Device.launch(MainActivity.class, null);
        ((EditText) main.findViewById(R.id._usernameTxt)).setText("rahul");
        ((EditText) main.findViewById(R.id._passwordTxt)).setText("pass123");
        main.findViewById(R.id.remember_me).performClick();
        main.findViewById(R.id._submitbtn).performClick();
        Device.run(2000);
        assertTrue(Device.follow(main) instanceof HomeActivity);

        MainActivity later = Device.launch(MainActivity.class, null);
        assertEquals(View.VISIBLE, later.findViewById(R.id.login_remember_layout).getVisibility());
        assertEquals(View.GONE, later.findViewById(R.id.login_layout).getVisibility());
        assertEquals("rahul", ((TextView) later.findViewById(R.id.usernName_remember)).getText().toString());
        assertEquals("Rahul Sharma", ((TextView) later.findViewById(R.id.user_name_remeber)).getText().toString());
        later.findViewById(R.id.login_as_layout).performClick();
        Device.run(500);
        assertTrue(Device.follow(later) instanceof HomeActivity);
    }

    /** The messages of the app's alert dialogs shown so far. */
    static List<String> dialogMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.message);
            if (message != null) {
                messages.add(message.getText().toString());
            }
        }
        return messages;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
