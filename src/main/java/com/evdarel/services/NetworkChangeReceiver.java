package com.evdarel.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.CheckinRecord;
import com.evdarel.utils.MultipartRequest;
import com.evdarel.utils.ThreeFileMultipartRequest;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * On each broadcast with an active connection, sends every stored activity, check-in and tour row
 * that is not already waiting for a reply. Rows leave the tables only through the response
 * listeners.
 */
public class NetworkChangeReceiver extends BroadcastReceiver
{

    private DatabaseHelper dbHelper;
    SQLiteDatabase database;
    private int pendingActivityCount = 0;
    private int pendingTourCount = 0;
    Context context;
    private int pendingCheckInCount = 0;
    /**
     * These are the isDelete values sent with uploads: 1 when the local file exists, 0 when it is
     * missing.
     */
    private int checkInDeleteFlag = 1;
    private int loginDeleteFlag = 1;
    private int tourDeleteFlag = 1;
    String lastServerResponse = "";
    /**
     * Keys ("activity", "timelog" or "tour" and the row id) of the uploads sent and not yet
     * answered; the listeners remove them when the reply or error comes.
     */
    static final Set<String> uploading = new HashSet<>();

    /**
     * The toast shows even without a connection. The request itself is queued only when a network
     * is connected.
     */
    private void uploadCheckIn(CheckinRecord record)
    {
        System.out.println("Service checkin calling");
        Toast.makeText(this.context, "Sending data to server ", Toast.LENGTH_SHORT).show();
        NetworkInfo info = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        if  (info != null && info.isConnected()) {
            try
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("txtMobileTime", record.getMobileTime());
                jsonObject.put("txtLatitude",record.getLatitude());
                jsonObject.put("txtLongitude",record.getLongitude());
                jsonObject.put("txtUsername",record.getUsername());
                jsonObject.put("txtUserId",record.getUserId());
                jsonObject.put("txtStatus",record.getStatus());
                jsonObject.put("txtMobileDetails",record.getMobileDetails());
                jsonObject.put("txtActivityType",record.getActivityType());
                jsonObject.put("txtAddress",record.getAddress());
                jsonObject.put("txtAppVersion","5.1");

                String filePath = record.getFilePath();
                File file = new File(filePath);
                checkInDeleteFlag = 1;
                // A missing file is sent as an empty path, so the request and the response
                // listener both get new File(""), which never exists.
                if (!file.exists())
                {
                    filePath = "";
                    checkInDeleteFlag = 0;
                }

                jsonObject.put("isDelete", checkInDeleteFlag);

                // Resets the default HTTPS socket factory before each queued request.
                TrustAllManager.installTrustAllSsl();
                Log.d("json data", jsonObject.toString());


                if (!uploading.add("timelog" + record.getId()))
                {
                    return;
                }
                // Errors go to LoginErrorListener, which only logs, so the timelog stays for the
                // next broadcast.
                MultipartRequest multipartRequest = new CheckInRequest(this,ApiUrls.CHECK_IN_URL, new LoginErrorListener(this, "timelog" + record.getId()), new CheckInResponseListener(this,record, filePath), new File(filePath), jsonObject);
                multipartRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(multipartRequest, "check_in");
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Parameters follow the activity table column order read in onReceive. There is no
     * connectivity check here; the caller does it.
     */
    private void uploadLoginPost(String activityId, String userId,String mobileTime, String note, String filePath, String userName, String department
            , String latitude, String longitude, String address, String block, String area, String scheme, String activityType)
    {
        Toast.makeText(this.context, "Sending data to server ", Toast.LENGTH_SHORT).show();
        JSONObject jsonObject = new JSONObject();
        File loginFile;

        try {
            jsonObject.put("txtUsername", userName);
            jsonObject.put("txtUserId", userId);
            jsonObject.put("txtDepartment", department);
            // Note, area and scheme are URL-encoded as UTF-8; other fields go as they are. A null
            // value here throws, is logged, and nothing is sent.
            jsonObject.put("txtNote", URLEncoder.encode(note, "utf-8"));
            jsonObject.put("txtLatitude", latitude);
            jsonObject.put("txtLongitude", longitude);
            jsonObject.put("txtStatus", activityType);
            jsonObject.put("txtBlock", block);
            jsonObject.put("txtArea", URLEncoder.encode(area, "utf-8"));
            jsonObject.put("txtAddress", address);
            jsonObject.put("txtScheme", URLEncoder.encode(scheme, "utf-8"));
            jsonObject.put("txtTime", mobileTime);
            loginFile = new File(filePath);
            // The flag is set both ways here, so each call reflects only its own file.
            if (loginFile.exists()) {
                loginDeleteFlag = 1;
                jsonObject.put("isDelete", loginDeleteFlag);
            } else {
                loginDeleteFlag = 0;
                filePath = "";
                jsonObject.put("isDelete", loginDeleteFlag);
            }
        } catch (Exception exception) {
            Log.e("print","testing"+exception);
            exception.printStackTrace();
            return;
        }
        System.out.println("vault sych ...."+jsonObject.toString());
        TrustAllManager.installTrustAllSsl();
        // Queued only when building the JSON succeeded above, and the row is not waiting for a reply.
        if (!uploading.add("activity" + activityId)) {
            return;
        }
        MultipartRequest multipartRequest = new LoginPostRequest(this,ApiUrls.ACTIVITY_URL,new CheckInErrorListener(this, "activity" + activityId),
                new ActivityUploadListener(this,activityId,filePath),new File(filePath),jsonObject);
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
        MyApps.getInstance().addRequest(multipartRequest,"loginpost");
    }

    /**
     * A missing connectivity service is treated as offline.
     */
    private static boolean isNetworkAvailable(Context context)
    {
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();

            return info != null && info.isConnected();
        } catch (NullPointerException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Only the gauge file decides isDelete. A missing image or sign file is just sent with an
     * empty path.
     */
    private void uploadTour(String block, String village,String note, String mobileTime, String userId,String latitude,String longitude,
                            String address, String typeOfFaults, String userName, String gaugeFilePath, String imageFilePath, String signFilePath, String tourId) {
        if (isNetworkAvailable(this.context)) {
            JSONObject jsonObject = new JSONObject();
            String gaugeFilePathName = gaugeFilePath;
            String imageFilePathName = imageFilePath;
            String signFilePathName = signFilePath;

            try {
                jsonObject.put("txtUserId", userId);
                jsonObject.put("txtUsername", userName);
                jsonObject.put("txtNote", URLEncoder.encode(note, "utf-8"));
                jsonObject.put("txtLatitude", latitude);
                jsonObject.put("txtLongitude", longitude);
                jsonObject.put("txtAddress", address);
                jsonObject.put("txtBlock", block);
                jsonObject.put("txtVillage", URLEncoder.encode(village, "utf-8"));

                jsonObject.put("txtStatus", typeOfFaults);

                jsonObject.put("txtMobileTime", mobileTime);

                File gaugeFile = new File(gaugeFilePath);
                tourDeleteFlag = 1;

                if (!gaugeFile.exists()) {
                    tourDeleteFlag = 0;
                    gaugeFilePathName = "";
                }

                File imageFile = new File(imageFilePath);
                if (!imageFile.exists()) {
                    imageFilePathName = "";
                }

                File signFile = new File(signFilePath);
                if (!signFile.exists()) {
                    signFilePathName = "";
                }

                jsonObject.put("isDelete", tourDeleteFlag);
            } catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
            System.out.println("vault sych ...."+jsonObject.toString());
            TrustAllManager.installTrustAllSsl();



            if (!uploading.add("tour" + tourId)) {
                return;
            }
            ThreeFileMultipartRequest multipartRequest = new TourUploadRequest(this,ApiUrls.TOUR_URL,new TourErrorListener(this, "tour" + tourId),
                    new TourResponseListener(this,tourId),new File(gaugeFilePathName),new File(imageFilePathName),new File(signFilePathName),jsonObject);
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
            // Uses the same tag as activity uploads.
            MyApps.getInstance().addRequest(multipartRequest, "loginpost");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        // getReadableDatabase returns the already open writable database, so database stays
        // writable for the deletes in TourResponseListener.
        this.dbHelper = new DatabaseHelper(this.context);
        this.database = this.dbHelper.getWritableDatabase();
        this.database = this.dbHelper.getReadableDatabase();

        try
        {
            if (isNetworkAvailable(this.context))
            {
                // pending login/logout activity records
                Cursor cursor = this.database.rawQuery("select * from activity",null);
                // This first query only counts rows. The rows are read again below.
                if(cursor!=null)
                {
                    if(cursor.getCount()>0)
                    {
                        pendingActivityCount = cursor.getCount();
                    }
                    cursor.close();
                }
                 if(pendingActivityCount>0)
                 {
                     ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                     NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                     if (networkInfo != null && networkInfo.isConnected())
                     {
                         Cursor activityCursor = this.database.rawQuery("select * from activity",null);
                         if(activityCursor != null && activityCursor.getCount()>0)
                         {
                             if(activityCursor.moveToFirst())
                             {
                                 do
                                 {
                                     // Because of select *, these indexes follow the table column
                                     // order, 0 id through 13 activity type, which matches
                                     // uploadLoginPost's parameter order.
                                     this.uploadLoginPost(activityCursor.getString(0), activityCursor.getString(1), activityCursor.getString(2), activityCursor.getString(3),
                                             activityCursor.getString(4), activityCursor.getString(5),activityCursor.getString(6), activityCursor.getString(7), activityCursor.getString(8),activityCursor.getString(9),
                                             activityCursor.getString(10),activityCursor.getString(11), activityCursor.getString(12),activityCursor.getString(13));
                                 }
                                 while (activityCursor.moveToNext());
                             }

                             activityCursor.close();

                         }
                         // Reset after queuing. The next broadcast counts again from the table.
                         pendingActivityCount = 0;
                     }
                 }
                final DatabaseHelper dbHelper = new DatabaseHelper(this.context);
                dbHelper.getReadableDatabase();

                // Any unsynced timelog marks check-ins as pending.
                List list = dbHelper.getUnsyncedTimelogs();
                dbHelper.close();
                if(list.size() > 0)
                {
                    pendingCheckInCount++;
                }

                if (pendingCheckInCount > 0)
                {
                    ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected())
                    {
                        DatabaseHelper timelogHelper = new DatabaseHelper(this.context);
                        timelogHelper.getReadableDatabase();
                        List timelogs = timelogHelper.getUnsyncedTimelogs();
                        timelogHelper.close();
                        if(timelogs.size() > 0)
                        {
                            int lastIndex = 0;
                            for (int i = 0; i < timelogs.size(); ++i)
                            {
                                // A fresh record per upload, because each response listener keeps
                                // its own reference to delete that id.
                                CheckinRecord record = new CheckinRecord();
                                record.setId(((CheckinRecord) timelogs.get(i)).getId());
                                record.setUserId(((CheckinRecord) timelogs.get(i)).getUserId());
                                record.setUsername(((CheckinRecord) timelogs.get(i)).getUsername());
                                record.setMobileTime(((CheckinRecord) timelogs.get(i)).getMobileTime());
                                record.setActivityType(((CheckinRecord) timelogs.get(i)).getActivityType());
                                record.setStatus(((CheckinRecord) timelogs.get(i)).getStatus());
                                record.setMobileDetails(((CheckinRecord) timelogs.get(i)).getMobileDetails());
                                record.setFilePath(((CheckinRecord) timelogs.get(i)).getFilePath());
                                record.setLatitude(((CheckinRecord) timelogs.get(i)).getLatitude());
                                record.setLongitude(((CheckinRecord) timelogs.get(i)).getLongitude());
                                record.setDepartment(((CheckinRecord) timelogs.get(i)).getDepartment());
                                record.setAddress(((CheckinRecord) timelogs.get(i)).getAddress());
                                this.uploadCheckIn(record);
                                lastIndex = i;
                            }
                            if(timelogs.size() == lastIndex + 1)
                            {
                                pendingCheckInCount = 0;
                            }

                        }
                    }
                }
                // pending tours
                Cursor cursor1 = this.database.rawQuery("select * from tours",null);
                // Tour rows use the same pattern as activity rows: count first, then read again.
                if(cursor1!=null)
                {
                    if(cursor1.getCount()>0)
                    {
                        pendingTourCount = cursor1.getCount();
                    }
                    cursor1.close();
                }
                if(pendingTourCount>0 && isNetworkAvailable(this.context))
                {
                    Cursor tourCursor = this.database.rawQuery("select * from tours",null);
                    if(tourCursor != null && tourCursor.getCount()>0)
                    {
                        if(tourCursor.moveToFirst())
                        {
                            do
                            {
                                // Indexes follow the tours table column order. Column 11 goes into
                                // the upload's image file slot.
                                String id = tourCursor.getString(0);
                                String userId = tourCursor.getString(1);
                                String userName = tourCursor.getString(2);
                                String mobileTime = tourCursor.getString(3);
                                String block = tourCursor.getString(4);
                                String village = tourCursor.getString(5);
                                String latitude = tourCursor.getString(6);
                                String longitude = tourCursor.getString(7);
                                String address = tourCursor.getString(8);
                                String note = tourCursor.getString(9);
                                String gaugeFile = tourCursor.getString(10);
                                String meterFile = tourCursor.getString(11);
                                String signFile = tourCursor.getString(12);
                                String toursSatus = tourCursor.getString(13);

                                // Each call rechecks connectivity, so rows after a dropped
                                // connection are skipped until the next broadcast.
                                this.uploadTour(block,village,note,mobileTime,userId,latitude,longitude,address,
                                        toursSatus,userName,gaugeFile,meterFile,signFile,id);

                            } while (tourCursor.moveToNext());
                            pendingTourCount = 0;
                        }
                        tourCursor.close();
                    }
                }

            }

        }
        catch (NullPointerException exception)
        {
            // Only NullPointerException is caught. Other failures, such as SQLite errors,
            // propagate out of onReceive.
            exception.printStackTrace();
        }

    }
}
