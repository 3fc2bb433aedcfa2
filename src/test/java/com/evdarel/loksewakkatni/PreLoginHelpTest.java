package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help a user gets on the login screen: a forgotten password, and a message to the helpdesk. */
@RunWith(RobolectricTestRunner.class)
public class PreLoginHelpTest {
    @Test
    public void forgottenPasswordIsResetForTheUsersMobile() {
        PortalServer server = Device.prepare();
        Activity forgot = fromLoginScreen(R.id.forgotbtn);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        EditText user = forgot.findViewById(R.id._userTxt);
        EditText mobile = forgot.findViewById(R.id._mobileTxt);

        forgot.findViewById(R.id._submitbtn).performClick();
        assertNotNull(user.getError());
        Device.run(100);
        user.setText("rahul");
        mobile.setText("98260");
        forgot.findViewById(R.id._submitbtn).performClick();
        assertNotNull(mobile.getError());
        assertEquals(0, server.table("outbox").size());

        Device.run(100);
        mobile.setText("9826000102");
        forgot.findViewById(R.id._submitbtn).performClick();
        Device.run(1000);
        JsonObject sms = server.table("outbox").get(0).getAsJsonObject();
        assertEquals("rahul", sms.get("username").getAsString());
        assertEquals(PortalServer.sha1(sms.get("password").getAsString()), server.table("users").get(1).getAsJsonObject().get("password").getAsString());
        assertTrue(LoginTest.dialogMessages().contains("A new password has been sent by SMS to your registered mobile number"));
        assertEquals("", user.getText().toString());
        Device.run(3000);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void helpdeskMessageCarriesTheIssueDeviceAndLocation() {
        PortalServer server = Device.prepare();
        Activity contact = fromLoginScreen(R.id.contactUs_image);
        assertTrue(contact instanceof ContactUsActivity);
        Device.run(500);

        contact.findViewById(R.id.submitid).performClick();
        assertNotNull(((TextView) contact.findViewById(R.id.type_of_issue)).getError());
        assertNotNull(((EditText) contact.findViewById(R.id.username)).getError());
        assertNotNull(((EditText) contact.findViewById(R.id.mobilenoid)).getError());
        assertNotNull(((EditText) contact.findViewById(R.id.message)).getError());

        contact.findViewById(R.id.type_of_issue).performClick();
        ListView issues = ShadowDialog.getLatestDialog().findViewById(R.id.spineer_items);
        shadowOf(issues).performItemClick(0);
        ((EditText) contact.findViewById(R.id.username)).setText("priya");
        ((EditText) contact.findViewById(R.id.mobilenoid)).setText("9826000103");
        ((EditText) contact.findViewById(R.id.message)).setText("OTP never arrives");
        contact.findViewById(R.id.submitid).performClick();
        Device.run(1000);

        JsonArray tickets = server.table("tickets");
        JsonObject ticket = tickets.get(tickets.size() - 1).getAsJsonObject();
        assertEquals("priya", ticket.get("username").getAsString());
        assertEquals("Cannot log in", ticket.get("issue").getAsString());
        assertEquals("OTP never arrives", ticket.get("description").getAsString());
        assertTrue(ticket.get("full_text").getAsString().contains("[UserName:priya],[Device:"));
        assertTrue(ticket.get("location").getAsString().startsWith("http://maps.google.com/maps?q=" + Device.LAT + "," + Device.LNG));
        assertTrue(LoginTest.dialogMessages().contains(RuntimeEnvironment.getApplication().getString(R.string.contactus)));
        Device.run(3000);
        assertTrue(contact.isFinishing());
    }

    private static Activity fromLoginScreen(int button) {
        new FirstLaunchPrefs(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        MainActivity main = Device.launch(MainActivity.class, null);
        main.findViewById(button).performClick();
        return Device.follow(main);
    }
}
