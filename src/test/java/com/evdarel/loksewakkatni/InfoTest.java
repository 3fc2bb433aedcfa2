package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evdarel.fragment.ContactUsReplyFragment;
import com.evdarel.fragment.HowToUseFragment;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppDirectories;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Directory, holidays, report downloads, help and news, support contacts and helpdesk tickets. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    static HomeActivity openTile(int tile) {
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");
        home.findViewById(tile).performClick();
        Device.run(1500);
        return home;
    }

    static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.username)).getText().toString();
    }

    /** A finger tap on a row of a list that reports taps through RecyclerItemClickListener. */
    static void tapRow(RecyclerView list, int row) {
        View v = list.getChildAt(row);
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void directoryListsADepartmentAndFindsAPersonByName() {
        Device.prepare();
        HomeActivity home = openTile(R.id.directory_layout);
        Spinner departments = home.findViewById(R.id.spinnerdepartment);
        RecyclerView people = home.findViewById(R.id.show_list_user);
        assertEquals("Select Department", departments.getSelectedItem());
        assertEquals(4, departments.getCount());

        departments.setSelection(1, false);   // Rural Development
        Device.run(1500);
        assertEquals(4, people.getAdapter().getItemCount());
        assertEquals("Amit Kumar", name(people, 0));

        AutoCompleteTextView search = home.findViewById(R.id.search_user);
        search.setText("pri");
        search.showDropDown();   // the suggestions a user sees while typing
        ListView suggestions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Device.run(300);
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        Device.run(300);
        assertEquals("Priya Patel", search.getText().toString());
        assertEquals(1, people.getAdapter().getItemCount());
        assertEquals("Priya Patel", name(people, 0));
    }

    @Test
    public void directoryPagesThroughALargeDepartmentAndAsksForOne() {
        PortalServer server = Device.prepare();
        for (int i = 10; i < 22; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("username", "clerk" + i);
            u.addProperty("name", "Zila Clerk " + i);
            u.addProperty("department_code", "RD");
            server.addRow("users", u);
        }
        HomeActivity home = openTile(R.id.directory_layout);
        assertEquals(home.getString(R.string.select_department), ShadowToast.getTextOfLatestToast());
        Spinner departments = home.findViewById(R.id.spinnerdepartment);
        RecyclerView people = home.findViewById(R.id.show_list_user);
        departments.setSelection(1, false);
        Device.run(1500);
        assertEquals(10, people.getAdapter().getItemCount());   // the portal's first page

        people.scrollToPosition(9);
        Device.run(1500);
        assertEquals(16, people.getAdapter().getItemCount());
    }

    @Test
    public void holidayListShowsThePortalsHolidays() {
        Device.prepare();
        HomeActivity home = openTile(R.id.holiday_layout);
        RecyclerView list = home.findViewById(R.id.listview);

        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals(new SimpleDateFormat("yyyy", Locale.ENGLISH).format(new Date()) + "-01-26",
                ((TextView) first.findViewById(R.id.date)).getText().toString());
        assertEquals("Republic Day", ((TextView) first.findViewById(R.id.holiday)).getText().toString());
    }

    @Test
    public void holidayListShowsThePortalsMessageWhenItHasNone() {
        PortalServer server = Device.prepare();
        while (server.table("holidays").size() > 0) server.table("holidays").remove(0);
        HomeActivity home = openTile(R.id.holiday_layout);

        assertEquals("No holiday found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.listview)).getAdapter().getItemCount());
    }

    @Test
    public void tappingAMonthSavesItsReportPdfInTheAppFolder() throws Exception {
        PortalServer server = Device.prepare();
        HomeActivity home = openTile(R.id.download_layout);
        RecyclerView months = home.findViewById(R.id.listview);
        assertEquals(3, months.getAdapter().getItemCount());
        String month = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date());

        tapRow(months, 0);
        Device.run(2000);

        File pdf = new File(AppDirectories.tempsPath, "rahul " + month + ".pdf");
        assertTrue(pdf.exists());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Download complete", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText());

        server.table("reports").remove(3);   // rahul's last month, gone from the portal since the list came
        tapRow(months, 1);
        Device.run(2000);
        assertEquals("Download failed", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText());
    }

    @Test
    public void helpTileShowsThePortalsHelpPage() throws Exception {
        Device.prepare();
        HomeActivity home = openTile(R.id.help_layout);

        WebView page = home.findViewById(R.id.loksewakhelpid);
        assertEquals(ApiUrls.HELP_URL, shadowOf(page).getLastLoadedUrl());
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.HELP_URL).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Portal help"));
        }
    }

    @Test
    public void newsTileOpensTheHelpPages() {
        Device.prepare();
        HomeActivity home = openTile(R.id.news_layout);

        assertEquals(HowToUseFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getClass());
        assertEquals(ApiUrls.HELP_URL, shadowOf((WebView) home.findViewById(R.id.loksewakhelpid)).getLastLoadedUrl());
    }

    @Test
    public void contactShowsTheSupportNumbersWhatsappAndMail() {
        Device.prepare();
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");
        home.findViewById(R.id._update_database_text).performClick();   // the settings come with the database update
        Device.run(2000);
        home.findViewById(R.id.contact_us_layout).performClick();
        Device.run(500);
        assertEquals("07622400100", ((TextView) home.findViewById(R.id.main_op_support)).getText().toString());

        home.findViewById(R.id.whatsapp).performClick();
        Device.run(100);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("https://wa.me/919826099003/?text=My Self rahul"));

        home.findViewById(R.id.mail).performClick();
        Device.run(1000);
        assertEquals(ContactUsReplyFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getClass());
    }

    @Test
    public void whatsappWithoutANumberSaysThePlanHasNoSuchFacility() {
        PortalServer server = Device.prepare();
        server.table("settings").get(0).getAsJsonObject().addProperty("tech_wa", "");
        HomeActivity home = (HomeActivity) Device.login("rahul", "pass123");
        home.findViewById(R.id._update_database_text).performClick();
        Device.run(2000);
        home.findViewById(R.id.contact_us_layout).performClick();
        Device.run(500);

        home.findViewById(R.id.whatsapp).performClick();
        assertEquals("This facility is not available with your plan", HomeTest.latestDialogText());
    }

    @Test
    public void aTicketRaisedInTheAppShowsInTheReplyList() {
        PortalServer server = Device.prepare();
        HomeActivity home = openTile(R.id.contact_us_layout);
        home.findViewById(R.id.mail).performClick();
        Device.run(1500);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.listview)).getAdapter().getItemCount());
        home.findViewById(R.id.addBtnLayout).performClick();
        Activity form = Device.follow(home);
        Device.run(500);

        form.findViewById(R.id.submitid).performClick();   // no issue chosen, no message
        assertEquals("Please enter message", ((EditText) form.findViewById(R.id.message)).getError().toString());
        assertEquals("Please select issue", ((TextView) form.findViewById(R.id.type_of_issue)).getError().toString());
        form.findViewById(R.id.type_of_issue).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        ListView items = reasons.findViewById(R.id.spineer_items);
        Device.run(300);
        items.performItemClick(items.getChildAt(2), 2, 0);
        ((EditText) form.findViewById(R.id.message)).setText("Tour photos do not upload");
        form.findViewById(R.id.submitid).performClick();
        Device.run(1500);

        JsonArray tickets = server.table("tickets");
        JsonObject ticket = tickets.get(tickets.size() - 1).getAsJsonObject();
        assertEquals("rahul", ticket.get("username").getAsString());
        assertEquals("Tour photos do not upload", ticket.get("description").getAsString());
        assertEquals(form.getString(R.string.contactus), HomeTest.latestDialogText());
        Device.run(3000);
        HomeActivity back = (HomeActivity) Device.follow(form);

        back.findViewById(R.id.contact_us_layout).performClick();
        Device.run(500);
        back.findViewById(R.id.mail).performClick();
        Device.run(1500);
        RecyclerView replies = back.findViewById(R.id.listview);
        assertEquals(2, replies.getAdapter().getItemCount());
    }
}
