package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.evdarel.model.UserProfile;
import com.evdarel.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.PortalServer;

import static com.evdarel.loksewakkatni.LeaveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Test
    public void newPasswordWorksAtLoginAndTheOldOneNoLonger() {
        PortalServer server = Device.prepare();
        Activity home = Device.login("rahul", "pass123");
        home.findViewById(R.id.change_password_layout).performClick();
        Device.run(500);
        EditText current = home.findViewById(R.id.currentpassword), fresh = home.findViewById(R.id.newpasswordid),
                confirm = home.findViewById(R.id.confirmnewpasswordid);
        home.findViewById(R.id.submitedid).performClick();
        assertEquals("Current Password can't be blank", current.getError().toString());
        current.setText("pass123");
        fresh.setText("katni2024");
        confirm.setText("katni2025");
        home.findViewById(R.id.submitedid).performClick();
        assertEquals("Password not match", fresh.getError().toString());
        confirm.setText("katni2024");
        home.findViewById(R.id.submitedid).performClick();
        Device.run(1500);

        assertEquals(PortalServer.sha1("katni2024"), server.table("users").get(1).getAsJsonObject().get("password").getAsString());
        UserProfile session = AppUtils.getSessionManager(home).getUserDetails();
        assertEquals(PortalServer.sha1("katni2024"), session.getPassword());
        assertEquals("RD", session.getDepartmentCode());
        assertEquals("Block Development Officer", session.getDesignation());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.CHNAGE_PASSWORD_MESSAGE), text(done.getWindow().getDecorView(), R.id.message));
        done.findViewById(R.id.ok).performClick();
        assertTrue(Device.follow(home) instanceof MainActivity);

        assertNull(Device.login("rahul", "pass123"));
        assertEquals(home.getString(R.string.wrong_login_check),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.message));
        assertTrue(Device.login("rahul", "katni2024") instanceof HomeActivity);
    }
}
