/*
 * Keeps local lookup tables in step with server pushes and raises notifications. onMessageReceived
 * opens the database into the shared sql field and closes it in finally, so handleDataPayload
 * works only when called from there. The data map's type key picks the path: "normal" shows its
 * record text, known table types insert rows, and unknown types change nothing.
 */
package com.evdarel.loksewakkatni;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.evdarel.database.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * For every message it opens the database, sets the "Y" flag, shows the notification body if
 * any, then applies the data payload.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Created anew for each message and closed in that message's finally block. sql is valid only
     * between those two points.
     */
    private DatabaseHelper dbHelper;
    private SQLiteDatabase sql;
    private SharedPreferences sp;

    private void showNotification(String message) {

        Intent i = new Intent(getApplicationContext(), SpleshActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the intent can open SpleshActivity once.
        // CLEAR_TOP removes any activities above an existing SpleshActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        android.support.v4.app.NotificationCompat.Builder notificationBuilder = new android.support.v4.app.NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Loksewak Raisen")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0 makes each notification replace the one already shown. A message with both a
        // body and a "normal" record therefore leaves only the second.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void handleDataPayload(JSONObject json) throws PackageManager.NameNotFoundException, JSONException {
        Log.e("MyFirebaseMsgService", "Notification JSON " + json.toString());
        // record holds a JSON array string for the table types and a plain value for version. A
        // missing key throws JSONException, which the caller catches.
        String payload = json.getString("record");
        String type = json.getString("type");
        JSONArray arr;
        int i;

        switch (type) {
            case "scheme":
                arr = new JSONArray(payload);
                for (i = 0; i < arr.length(); i++) {
                    JSONObject block = arr.getJSONObject(i);
                    String id=block.getString("id");
                    String schemes=block.getString("scheme");
                    String scheme_othe=block.getString("scheme_oth");
                    String status=block.getString("status");
                    String object=block.getString("department_code");
                    Log.e("schecm","department"+object);

                    // Values bind by position, so their order must match the table's columns:
                    // department_code is second and '' fills the fifth column. No transaction
                    // wraps the loop, so rows inserted before a bad element stay.
                    sql.execSQL("insert into scheme values(?,?,?,?,'',?)", new Object[]{id, object, schemes, scheme_othe, status});
                }
                break;

            case "block_village":
                arr = new JSONArray(payload);
                for (i = 0; i < arr.length(); i++) {
                    JSONObject block = arr.getJSONObject(i);
                    sql.execSQL("insert into block_village values(?,?,?,?,'',?)", new Object[]{block.getString("id"), block.getString("block_name"), block.getString("block_name_oth"), block.getString("area"),
                            block.getString("status")});
                }
                break;

            case "block":
                arr = new JSONArray(payload);
                for (i = 0; i < arr.length(); i++) {
                    JSONObject block = arr.getJSONObject(i);
                    sql.execSQL("insert into blocks values(?,?,?,?)", new Object[]{block.getString("id"), block.getString("block_name"), block.getString("block_name_oth"), block.getString("block_status")});
                }
                break;

            case "version":
                PackageManager pm = this.getPackageManager();
                PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                // Deleting first leaves a single row: the installed versionName beside the payload
                // value.
                sql.execSQL("delete from version");
                sql.execSQL("insert into version values(?,?)", new Object[]{version, payload});
                break;
        }

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());
        Log.d("MyFirebaseMsgService", "Notification Message Body: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null));

        dbHelper = new DatabaseHelper(this);
        sql = dbHelper.getWritableDatabase();

        // Y is set on every message before any parsing, so even a message that fails below still
        // sets it. commit writes synchronously.
        sp = getSharedPreferences("Registered", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("Y", true);
        editor.commit();

        if (remoteMessage.getNotification() != null)
            showNotification(remoteMessage.getNotification().getBody());

        JSONObject json;

        try {
            // getData() is a string map. A message with no "type" entry throws JSONException here
            // and ends after any notification shown above.
            json = new JSONObject(remoteMessage.getData());
            String header = json.getString("type");

            if (header.equals("normal"))
                showNotification(json.getString("record"));
            else
                handleDataPayload(json);

            Log.d("headers", header);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including uncaught runtime exceptions, so each message starts
            // with a fresh helper.
            dbHelper.close();
        }
    }
}
