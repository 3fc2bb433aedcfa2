/*
 * Navigation drawer fragment that shows the session user's name, username and picture, sends menu
 * taps to other screens, and uploads locally stored records to the server. onCreateView binds the
 * views with ButterKnife, fills them from the session, and counts the rows in the local activity
 * and tours tables and whether unsynced check-ins exist. Those counts decide which uploads
 * updateDatabase starts. The host must call setUp after the view exists, because the close-drawer
 * handlers use the drawerLayout and containerView it stores. updateDatabase queues Volley requests
 * for blocks, block villages, schemes, profile and settings through MyApps, then calls the three
 * sync methods, which each send one multipart request per record.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.AddressUpdateActivity;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.LogoutActivity;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ActivityRecord;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.AppConstants;
import com.evdarel.model.CheckinRecord;
import com.evdarel.model.TourRecord;
import com.evdarel.model.UserProfile;
import com.evdarel.utils.MultipartRequest;
import com.evdarel.utils.ThreeFileMultipartRequest;
import com.evdarel.utils.SystemUtils;
import com.evdarel.utils.AppUtils;
import com.squareup.picasso.Picasso;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragmentDrawer extends Fragment implements
        View.OnClickListener
{

    private FragmentMarker listener;
    private View containerView;

    /**
     * Writable handle opened in onCreateView. syncTours and syncActivities read the rows they
     * upload through it.
     */
    SQLiteDatabase database;

    /**
     * Filled by ButterKnife.bind in onCreateView. They are package-private so the binder class in
     * this package can assign them, and all of them are null before that call.
     */
    @Bind(R.id._update_database_btn) LinearLayout _update_database;
    @Bind(R.id._update_database_text) Button _update_database_text;
    @Bind(R.id._gohome) TextView _gohome;
    @Bind(R.id.user_pic_navigation) ImageView user_pic;
    @Bind(R.id._usernameTxt) TextView _usernameTxt;
    @Bind(R.id.update_address) TextView update_address;
    @Bind(R.id._nameTxt) TextView _nameTxt;
    @Bind(R.id.contactusid) TextView contactusid;
    @Bind(R.id.howtouseid) TextView howtouseid;
    @Bind(R.id.changepasswordid) TextView changepasswordid;
    @Bind(R.id.leave) TextView leave;
    @Bind(R.id._homebtn) TextView _homebtn;

    private SharedPreferences prefs;

    /**
     * Both are set by setUp. The menu handlers call closeDrawer on drawerLayout with
     * containerView, so setUp must have run before any of them.
     */
    private DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    private UserProfile user;
    /**
     * Shows the network-issue dialogs. It is created in onCreateView.
     */
    DialogHelper alerts;

    /**
     * Set in onCreateView: activityCount and tourCount take the row counts of the activity and
     * tours tables, and checkinCount becomes 1 when any unsynced check-in exists. updateDatabase
     * runs a sync only when its count is above zero. Example: with 3 activity rows, 0 tours and 5
     * unsynced check-ins, the counts are 3, 0 and 1, so syncCheckins and syncActivities run but
     * syncTours does not.
     */
    private int activityCount = 0;
    private int tourCount = 0;
    private int checkinCount = 0;

    /**
     * Roboto Light loaded from assets in onCreateView and applied to the header texts and menu
     * items.
     */
    private Typeface typeface;
    private DatabaseHelper dbHelper;
    /**
     * Each upload sends one of these as isDelete: 1 when the record's image file exists, 0 when it
     * is missing. All three start at 1 and are set again for every row.
     */
    private int checkinDeleteFlag = 1;
    private int activityDeleteFlag = 1;
    private int tourDeleteFlag = 1;

    static
    {
        FragmentDrawer.class.getSimpleName();
    }

    public FragmentDrawer()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false, so inflate returns the drawer layout itself rather than
        // container, and the fragment's host attaches it.
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        // Must come before every access to the @Bind fields below, which are null until this call.
        ButterKnife.bind(this, layout);

        prefs = getActivity().getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);
        user = AppUtils.getSessionManager(getActivity()).getUserDetails();
        alerts = new DialogHelper(getActivity());
        _nameTxt.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName());
        _usernameTxt.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");

        _nameTxt.setTypeface(typeface);
        _usernameTxt.setTypeface(typeface);
        _homebtn.setTypeface(typeface);
        _gohome.setTypeface(typeface);
        changepasswordid.setTypeface(typeface);
        contactusid.setTypeface(typeface);
        howtouseid.setTypeface(typeface);
        update_address.setTypeface(typeface);
        leave.setTypeface(typeface);

        // Picasso shows the avtar drawable in user_pic while the session user's image URL loads.
        Picasso.with(getActivity()).load(user.getImageUrl()).placeholder(R.drawable.avtar).into(user_pic);
        dbHelper = new DatabaseHelper(getActivity());
        // Kept in the database field for the later sync queries.
        database = dbHelper.getWritableDatabase();

        // Only the row count is used here. An empty table leaves activityCount at its previous
        // value, which is 0 on a new fragment.
        Cursor cursor = database.rawQuery("select * from activity", null);
        if (cursor != null && cursor.getCount() > 0)
        {
            activityCount = cursor.getCount();
        }
        cursor.close();

        // Same counting for tours, giving tourCount.
        Cursor toursCursor = database.rawQuery("select * from tours", null);
        if (toursCursor != null && toursCursor.getCount() > 0)
        {
            tourCount = toursCursor.getCount();
        }
        toursCursor.close();

        // Check-ins are read through getUnsyncedTimelogs rather than a raw query. The local
        // database variable hides the field, and generator.close() closes only this second
        // helper's connection, so the database field stays open.
        DatabaseHelper generator = new DatabaseHelper(getActivity());
        SQLiteDatabase database = generator.getReadableDatabase();
        List<CheckinRecord> list = generator.getUnsyncedTimelogs();
        generator.close();

        // Only whether any unsynced check-in exists matters: checkinCount goes from 0 to 1
        // whatever the list size, so 7 pending records still give 1.
        if (list.size() > 0)
        {
            checkinCount = checkinCount + 1;
        }
        return layout;
    }

    /**
     * Called by the host with its DrawerLayout and Toolbar. The drawer's own view is looked up in
     * the activity by R.id.fragment_navigation_drawer, not through fragmentId.
     */
    public final void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar)
    {
        containerView = getActivity().findViewById(R.id.fragment_navigation_drawer);
        this.drawerLayout = drawerLayout;
        drawerToggle = new DrawerToggleListener(this,
                getActivity(), drawerLayout, toolbar, R.string.app_name, R.string.app_name, toolbar);

        // Registering the toggle as a drawer listener lets it receive the drawer's open and close
        // events.
        this.drawerLayout.addDrawerListener(drawerToggle);

        // post runs RefreshDatabaseTask later on the UI thread, not inside this call.
        this.drawerLayout.post(new RefreshDatabaseTask(this));
    }

    public final void setListener(FragmentMarker listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Opens AddressUpdateActivity only when there is a connected network. Otherwise it shows the
     * network_issue dialog and leaves the drawer open.
     */
    @OnClick(R.id.update_address)
    public void updateOfficeAddress(View v)
    {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // must come before isConnected.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {
            Intent profile = new Intent(getActivity(), AddressUpdateActivity.class);
            startActivity(profile);

            // Closing the drawer relies on setUp having stored drawerLayout and containerView.
            drawerLayout.closeDrawer(containerView);
        }
        else
        {
            alerts.showCustomDialog(getActivity(), getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
        }
    }


    /**
     * Asks HomeActivity to show the leave screen with no arguments. The cast throws
     * ClassCastException if the fragment sits in any other activity.
     */
    @OnClick(R.id.leave)
    public void leave(View v)
    {

        ((HomeActivity) getActivity()).showFragment(AppConstants.LEAVE, null);
        drawerLayout.closeDrawer(containerView);
    }

    /**
     * Same pattern as leave, for the how-to-use screen.
     */
    @OnClick(R.id.howtouseid)
    public void howtouseid(View v)
    {
        ((HomeActivity) getActivity()).showFragment(AppConstants.HOW_TO_USE, null);
        drawerLayout.closeDrawer(containerView);
    }

    /**
     * Same pattern, for the contact screen.
     */
    @OnClick(R.id.contactusid)
    public void contactusid(View v)
    {

        ((HomeActivity) getActivity()).showFragment(AppConstants.CONTACT_US, null);
        drawerLayout.closeDrawer(containerView);

    }

    /**
     * Same pattern, for the change-password screen.
     */
    @OnClick(R.id.changepasswordid)
    public void changepasswordid(View v)
    {

        ((HomeActivity) getActivity()).showFragment(AppConstants.CHANGE_PASSWORD, null);
        drawerLayout.closeDrawer(containerView);
    }

    /**
     * Uploads the rows of the tours table, one multipart request per row carrying up to three
     * image files and a JSON body. When offline it only shows the network dialog. The rows to
     * upload are read through the database field, and TourDeleteListener receives each row id and
     * its file paths for when the server responds.
     */
    private void syncTours()
    {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {
            DatabaseHelper generator = new DatabaseHelper(getActivity());
            generator.getReadableDatabase();
            List<TourRecord> contacts = new ArrayList<TourRecord>();
            // Select All Query
            String selectQuery = "SELECT  * FROM tours";

            SQLiteDatabase db = generator.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToLast())
            {

                // IF NOT EXISTS makes this a no-op when the table already exists, as it must once
                // the query above has returned a row. The column order matches the indexes used
                // below: 0 id, 1 userid, 2 username, 3 mobile_time, 4 block, 5 blockvillage, 6
                // latitude, 7 longitude, 8 tourlocation, 9 notes, 10 images, 11 tourpic2, 12
                // tourpic3, 13 status.
                db.execSQL("create table iF NOT EXISTS tours(id integer primary key autoincrement, userid varchar, username varchar, mobile_time varchar, block varchar, blockvillage varchar, latitude varchar, longitude varchar, tourlocation varchar, notes varchar, images varchar, tourpic2 varchar, tourpic3 varchar, status varchar,tourid varchar)");
                do
                {
                    TourRecord tour = new TourRecord(cursor.getString(4), cursor.getString(5), cursor.getString(9), cursor.getString(3), cursor.getString(1), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(13), cursor.getString(2), cursor.getString(10), cursor.getString(11), cursor.getString(12));
                    contacts.add(tour);
                } while (cursor.moveToNext());
            }
            cursor.close();

            if (contacts.size() > 0)
            {
                for (int i = 0; i < contacts.size(); i++)
                {
                    if (contacts.size() == i)
                    {
                        tourCount = 0;
                    }
                }
            }

            // A second pass over the tours table through the database field opened in
            // onCreateView. An empty table queues no requests.
            Cursor cursor2 = database.rawQuery("select * from tours", null);
            if (cursor2 != null && cursor2.getCount() > 0)
            {
                if (cursor2.moveToFirst())
                {
                    do
                    {

                        String id = cursor2.getString(0);
                        String userid = cursor2.getString(1);
                        String username = cursor2.getString(2);
                        String timestamp = cursor2.getString(3);
                        String block = cursor2.getString(4);
                        String village = cursor2.getString(5);
                        String latitude = cursor2.getString(6);
                        String longitude = cursor2.getString(7);
                        String tourlocation = cursor2.getString(8);
                        String notes = cursor2.getString(9);
                        String images = cursor2.getString(10);
                        String tourpic2 = cursor2.getString(11);
                        String tourpic3 = cursor2.getString(12);
                        String imagestatus = cursor2.getString(13);

                        // Connectivity is checked again for each row, so rows reached after the
                        // network drops are skipped without sending a request.
                        ConnectivityManager cm2 = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo netInfo2 = cm2.getActiveNetworkInfo();
                        if (netInfo2 != null && netInfo2.isConnected())
                        {
                            JSONObject jsonObject2 = new JSONObject();
                            try
                            {
                                jsonObject2.put("txtUserId", userid);
                                jsonObject2.put("txtUsername", username);
                                // Note and village text are URL-encoded as UTF-8 before going into
                                // the JSON. The other columns go in as stored.
                                jsonObject2.put("txtNote", URLEncoder.encode(notes,"utf-8"));
                                jsonObject2.put("txtLatitude", latitude);
                                jsonObject2.put("txtLongitude", longitude);
                                jsonObject2.put("txtAddress", tourlocation);
                                jsonObject2.put("txtBlock", block);
                                jsonObject2.put("txtVillage",URLEncoder.encode(village,"utf-8"));
                                jsonObject2.put("txtStatus", imagestatus);
                                jsonObject2.put("txtMobileTime", timestamp);
                                // Reset to 1 for every row, so a missing image in an earlier row
                                // does not carry over. isDelete depends only on the first image: a
                                // row whose images file exists but whose tourpic2 is missing still
                                // sends 1.
                                tourDeleteFlag = 1;
                                File imageupload = new File(images);
                                if (!imageupload.exists())
                                {
                                    // Blanking the path means the request gets a File for an empty
                                    // path instead of the missing file, and TourDeleteListener
                                    // receives the blank path too.
                                    images = "";
                                    tourDeleteFlag = 0;
                                    images = "";
                                }
                                // The second and third pictures are blanked the same way when
                                // missing, but they do not change tourDeleteFlag.
                                File imageupload2 = new File(tourpic2);
                                if (!imageupload2.exists())
                                {
                                    tourpic2 = "";
                                }
                                File imageupload3 = new File(tourpic3);
                                if (!imageupload3.exists())
                                {
                                    tourpic3 = "";
                                }
                                jsonObject2.put("isDelete", tourDeleteFlag);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            System.out.println("vault sych ...." + jsonObject2.toString());

                            // Built with this fragment, the tour URL, the error and success
                            // listeners, three File objects and the JSON body. Any path blanked
                            // above is passed as a File of an empty string.
                            ThreeFileMultipartRequest multipartRequest2 = new FileUploadRequest(
                                    this,
                                    ApiUrls.tourUrl,
                                    new LoggingErrorListener(this),
                                    new TourDeleteListener(this, id, images, tourpic2, tourpic3),
                                    new File(images),
                                    new File(tourpic2),
                                    new File(tourpic3),
                                    jsonObject2
                            );
                            // Each request uses the app-wide initial timeout, retry count and
                            // backoff multiplier from MyApps.
                            multipartRequest2.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                            // Queued under the "loginpost" tag. Requests run asynchronously, so
                            // the loop queues every row before any response arrives, and the
                            // listeners handle each row on its own.
                            MyApps.getInstance().addRequest(multipartRequest2, "loginpost");


                        }


                    } while (cursor2.moveToNext());
                }
                cursor2.close();
            }
        }
        else
        {
            // Offline case: only the network_issue dialog is shown and nothing is read from the
            // tables.
            alerts.showCustomDialog(getActivity(), getResources()
                    .getString(R.string.network_issue), getResources()
                    .getString(R.string.alert));
        }
    }

    /**
     * Uploads each row of the activity table with its single image. Unlike syncTours, it reads the
     * table before checking the network, and when offline it shows a hard-coded English dialog
     * instead of string resources.
     */
    private void syncActivities()
    {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        DatabaseHelper generator = new DatabaseHelper(getActivity());
        List<ActivityRecord> contacts = new ArrayList<ActivityRecord>();
        // Select All Query
        String selectQuery = "SELECT  * FROM activity";

        SQLiteDatabase db = generator.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToLast())
        {
            do
            {
                ActivityRecord contact = new ActivityRecord(cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(13));
                contacts.add(contact);
            }
            while (cursor.moveToNext());
        }
        cursor.close();

        // When any rows were collected, activityCount becomes the number of rows in contacts.
        if (contacts.size() > 0)
        {
            for (int i = 0; i < contacts.size(); i++)
            {
                if (i <= contacts.size())
                {
                    activityCount = contacts.size();
                }
            }
        }


        if (netInfo != null && netInfo.isConnected())
        {
            // Columns read by index: 0 id, 1 user id, 2 update time, 3 note, 4 image path, 5
            // username, 6 department, 7 latitude, 8 longitude, 9 capture location, 10 block, 11
            // area, 12 scheme, 13 image status.
            Cursor cursor1 = database.rawQuery("select * from activity", null);
            if (cursor1 != null && cursor1.getCount() > 0)
            {
                if (cursor1.moveToFirst())
                {
                    do
                    {
                        String id = cursor1.getString(0);
                        String user_id = cursor1.getString(1);
                        String updatetime = cursor1.getString(2);
                        String textnote = cursor1.getString(3);
                        String imageupload = cursor1.getString(4);
                        String username = cursor1.getString(5);
                        String department = cursor1.getString(6);
                        String latitude = cursor1.getString(7);
                        String longitude = cursor1.getString(8);
                        String capturelocation = cursor1.getString(9);
                        String blockname = cursor1.getString(10);
                        String areaname = cursor1.getString(11);
                        String speciallyscheme = cursor1.getString(12);
                        String imagestatus = cursor1.getString(13);
                        JSONObject jsonObject = new JSONObject();
                        try
                        {
                            jsonObject.put("txtUsername", username);
                            jsonObject.put("txtUserId", user_id);
                            jsonObject.put("txtDepartment", department);
                            // Note, area and scheme are URL-encoded as UTF-8. The other fields go
                            // in unchanged.
                            jsonObject.put("txtNote",URLEncoder.encode(textnote,"utf-8"));
                            jsonObject.put("txtLatitude", latitude);
                            jsonObject.put("txtLongitude", longitude);
                            jsonObject.put("txtStatus", imagestatus);
                            jsonObject.put("txtBlock",blockname);
                            jsonObject.put("txtArea",URLEncoder.encode(areaname,"utf-8"));
                            jsonObject.put("txtAddress", capturelocation);
                            jsonObject.put("txtScheme", URLEncoder.encode(speciallyscheme,"utf-8"));
                            jsonObject.put("txtTime", updatetime);

                            File imageupload2 = new File(imageupload);
                            // The flag is set in both branches, so each row's isDelete is 1 when
                            // its image file exists and 0 when it does not. In the second case the
                            // path is also blanked.
                            if (imageupload2.exists())
                            {
                                activityDeleteFlag = 1;
                            }
                            else
                            {

                                imageupload = "";
                                activityDeleteFlag = 0;
                            }
                            jsonObject.put("isDelete", activityDeleteFlag);
                        }
                        catch (Exception e)
                        {

                            Log.e("print", "testing" + e);

                            e.printStackTrace();
                        }
                        System.out.println("vault sych ...." + jsonObject.toString());

                        // ByteDecodingJsonRequest carries the one image file. VaultSyncListener
                        // gets the row id and the image path, which may have been blanked.
                        MultipartRequest multipartRequest2 = new ByteDecodingJsonRequest(
                                this,
                                ApiUrls.activityUrl,
                                new TraceLogErrorListener(this),
                                new VaultSyncListener(this, id, imageupload),
                                new File(imageupload),
                                jsonObject
                        );


                        multipartRequest2.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                        MyApps.getInstance().addRequest(multipartRequest2, "loginpost");
                    } while (cursor1.moveToNext());
                }
                cursor1.close();
            }
            else
            {
                // Resets activityCount when the table has no rows, so the next updateDatabase
                // skips syncActivities.
                activityCount = 0;
            }
        }
        else
        {
            // Hard-coded message and title, unlike the resource strings used by the other sync
            // methods.
            alerts.showCustomDialog(getActivity(), "Please check your internet connection and try again.",
                    "Alert !");
        }
    }

    /**
     * Uploads each record returned by getUnsyncedTimelogs with its image, after checking the
     * network once up front and again for each record. Each record is copied field by field into a
     * fresh CheckinRecord, which LocalRecordDeleteListener receives along with the image path.
     */
    private void syncCheckins()
    {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {
            DatabaseHelper generator = new DatabaseHelper(getActivity());
            SQLiteDatabase database = generator.getReadableDatabase();
            List<CheckinRecord> list = generator.getUnsyncedTimelogs();
            if (list.size() > 0)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    // A new CheckinRecord is created on each pass, so each listener holds its own
                    // record and later passes cannot overwrite what an earlier callback sees.
                    CheckinRecord record = new CheckinRecord();
                    record.setId(list.get(i).getId());
                    record.setUserId(list.get(i).getUserId());
                    record.setUsername(list.get(i).getUsername());
                    record.setMobileTime(list.get(i).getMobileTime());
                    record.setActivityType(list.get(i).getActivityType());
                    record.setStatus(list.get(i).getStatus());
                    record.setMobileDetails(list.get(i).getMobileDetails());
                    record.setImagePath(list.get(i).getImagePath());
                    record.setLatitude(list.get(i).getLatitude());
                    record.setLongitude(list.get(i).getLongitude());
                    record.setSyncStatus(list.get(i).getSyncStatus());
                    record.setAddress(list.get(i).getAddress());
                    System.out.println("Service checkin calling");
                    ConnectivityManager cm2 = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo2 = cm2.getActiveNetworkInfo();
                    if (netInfo2 != null && netInfo2.isConnected())
                    {
                        try
                        {
                            JSONObject jsonObject2 = new JSONObject();
                            jsonObject2.put("txtMobileTime", record.getMobileTime());
                            jsonObject2.put("txtLatitude", record.getLatitude());
                            jsonObject2.put("txtLongitude", record.getLongitude());
                            jsonObject2.put("txtUsername", record.getUsername());
                            jsonObject2.put("txtUserId", record.getUserId());
                            jsonObject2.put("txtStatus", record.getStatus());
                            jsonObject2.put("txtMobileDetails", record.getMobileDetails());
                            jsonObject2.put("txtActivityType", record.getActivityType());
                            jsonObject2.put("txtAddress", record.getAddress());
                            // The app version from SystemUtils is sent only with check-ins.
                            jsonObject2.put("txtAppVersion", SystemUtils.getAppVersion(getActivity()));
                            String imagelocation = record.getImagePath();
                            // Reset for every record: isDelete is 1 when the image file exists,
                            // and 0 with a blanked path when it does not.
                            checkinDeleteFlag = 1;
                            File imageupload2 = new File(imagelocation);
                            if (!imageupload2.exists())
                            {
                                imagelocation = "";
                                checkinDeleteFlag = 0;
                            }
                            jsonObject2.put("isDelete", checkinDeleteFlag);

                            MultipartRequest multipartRequest2 = new FileJsonRequest(
                                    this,
                                    ApiUrls.checkinUrl,
                                    new StackTraceErrorListener(this),
                                    new LocalRecordDeleteListener(this,
                                            record, imagelocation),
                                    new File(imagelocation),
                                    jsonObject2
                            );

                            multipartRequest2.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                            // Check-ins go to the queue under the tag "check in ", separate from
                            // the "loginpost" tag used by the other uploads.
                            MyApps.getInstance().addRequest(multipartRequest2, "check in ");
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    if (list.size() == i)
                    {
                        checkinCount = 0;
                    }
                }
            }
        }
        else
        {
            alerts.showCustomDialog(getActivity(), getResources()
                    .getString(R.string.network_issue), getResources()
                    .getString(R.string.alert));
        }
    }

    /**
     * Runs when the sync button is tapped. When online, it queues POSTs for blocks, block
     * villages, schemes, profile and settings, then starts the uploads whose counts are above
     * zero. After 1500 ms it shows the sync_success toast whatever the responses are. When
     * offline, it only shows the network dialog.
     */
    @OnClick(R.id._update_database_text)
    public void updateDatabase(View v)
    {

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {

            // Stays empty and becomes the schemes request's empty JSON body.
            HashMap<String, String> params = new HashMap<>();


            String url1 = ApiUrls.blocksUrl;
            // Each request checks connectivity again just before it is queued, so if the network
            // drops partway through, only the remaining requests are skipped.
            ConnectivityManager cm1 = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo1 = cm1.getActiveNetworkInfo();
            if (netInfo1 != null && netInfo1.isConnected())
            {
                Log.e("calldata", "datafound");
                // Each of these requests gets its own wait dialog, made non-cancelable and passed
                // to both of its listeners to dismiss. Up to four dialogs can be showing at once,
                // because the profile request below adds one more.
                Dialog pDialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                pDialog.show();
                pDialog.setCancelable(false);

                try
                {
                    JSONObject jsonObject = new JSONObject();
                    // Posts an empty JSON object to blocksUrl. BlocksSyncListener and
                    // BlocksSyncErrorListener both receive the dialog.
                    JsonObjectRequest blocksRequest = new JsonPostRequest(
                            this,
                            Request.Method.POST, url1, jsonObject,
                            new BlocksSyncListener(this, pDialog),
                            new BlocksSyncErrorListener(this, pDialog)
                    );
                    blocksRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                    MyApps.getInstance().addRequest(blocksRequest, "tag");

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }


            String url2 = ApiUrls.blockVillagesUrl;

            ConnectivityManager cm2 = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo2 = cm2.getActiveNetworkInfo();
            if (netInfo2 != null && netInfo2.isConnected())
            {
                Dialog pDialog2 = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                pDialog2.show();
                pDialog2.setCancelable(false);

                try
                {
                    JSONObject jsonObject = new JSONObject();
                    // Same pattern for block villages, with its own dialog and listeners.
                    JsonObjectRequest blocksRequest = new JsonPostTimezoneRequest(
                            this,
                            Request.Method.POST, url2, jsonObject,
                            new BlockVillageSyncListener(this, pDialog2),
                            new DismissingErrorListener(this, pDialog2)
                    );
                    blocksRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                    MyApps.getInstance().addRequest(blocksRequest, "tag");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }


            String url3 = ApiUrls.schemesUrl;

            ConnectivityManager cm3 = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo3 = cm3.getActiveNetworkInfo();
            if (netInfo3 != null && netInfo3.isConnected())
            {
                Dialog dialog3 = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                dialog3.show();
                dialog3.setCancelable(false);
                try
                {
                    // Schemes request, whose body is the empty params map converted to JSON.
                    JsonObjectRequest schemerequest = new HolidayJsonRequest(
                            this,
                            Request.Method.POST, url3,
                            new JSONObject(params), new SchemeSyncListener(this, dialog3), new DialogDismissErrorListener(this, dialog3)


                    );

                    schemerequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                    MyApps.getInstance().addRequest(schemerequest, "tag");


                }
                catch (Exception e)
                {
                    e.printStackTrace();

                }
            }


            // Declared final so it can be passed to the profile listeners and also dismissed in
            // the catch below.
            final Dialog pDialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
            pDialog.show();
            pDialog.setCancelable(false);
            try
            {


                ConnectivityManager cm4 = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo4 = cm4.getActiveNetworkInfo();
                if (netInfo4 != null && netInfo4.isConnected())
                {

                    JSONObject params2 = new JSONObject();
                    // The profile request body holds only the session username, read from the
                    // session manager at this point.
                    params2.put("txtUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());

                    JsonObjectRequest wardsReq2 = new JsonObjectRequest(Request.Method.POST, ApiUrls.profileUrl, params2,
                            new LoginResponseListener(this, pDialog),
                            new PrintingErrorListener(this, pDialog)
                    );
                    wardsReq2.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                    MyApps.getInstance().addRequest(wardsReq2, "loginpost");

                }


            }
            catch (Exception e)
            {
                // If building the profile request throws, the dialog is dismissed here and the
                // stack trace is saved through MyApps.writeErrorLog as well as printed.
                pDialog.dismiss();
                e.printStackTrace();
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                MyApps.writeErrorLog(errors.toString());
            }


            ConnectivityManager cm5 = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo5 = cm5.getActiveNetworkInfo();
            if (netInfo5 != null && netInfo5.isConnected())
            {
                try
                {
                    // The settings request has no wait dialog, and its error listener is
                    // NoOpErrorListener.
                    JsonObjectRequest wardReq = new JsonRequestWithTimezone(
                            this,
                            Request.Method.POST, ApiUrls.settingsUrl,
                            new JSONObject(),
                            new SettingsSyncListener(this),
                            new NoOpErrorListener(this)
                    );
                    wardReq.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                    MyApps.getInstance().addRequest(wardReq, "tag");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // Upload locally stored records counted when the drawer was created
            if (checkinCount > 0)
            {
                // Runs as soon as the reference requests are queued, not once they finish, so
                // downloads and uploads proceed together on the request queue.
                syncCheckins();
            }
            if (activityCount > 0)
            {
                syncActivities();
            }
            if (tourCount > 0)
            {
                syncTours();
            }

            // new Handler() attaches to the current thread's looper, which is the UI thread for a
            // click. The toast is tied to this 1500 ms delay, not to any response, so it can
            // appear before the uploads finish.
            new Handler().postDelayed(new Runnable()
            {

                @Override
                public void run()
                {
                    // getActivity() is read when the delay ends, not when the Runnable is posted.
                    DialogHelper alert = new DialogHelper(getActivity());
                    alert.showLongToastMessage(getResources().getString(R.string.sync_success));

                }
            }, 1500);


        }

        else
        {
            // Offline: no request is queued and the counts are left as they were.
            alerts.showCustomDialog(getActivity(), getResources()
                    .getString(R.string.network_issue), getResources()
                    .getString(R.string.alert));
        }

    }

    /**
     * Starts LogoutActivity and, unlike HOME, leaves the drawer open.
     */
    @OnClick(R.id._loginbtn)
    public void LOGOUT(View v)
    {
        Intent in = new Intent(getActivity(), LogoutActivity.class);
        startActivity(in);
    }

    /**
     * Starts HomeActivity with no extra intent flags, then closes the drawer using the fields
     * stored by setUp.
     */
    @OnClick(R.id._homebtn)
    public void HOME(View v)
    {
        Intent in = new Intent(getActivity(), HomeActivity.class);
        startActivity(in);
        drawerLayout.closeDrawer(containerView);
    }

}
