/*
 * Handles the server's JSON reply for one CheckinRecord sent from CombineMapAndPicCapture. The
 * record is tickets at index, and path names its local image file. On flag "Y" the record's
 * timelog row is deleted, and the intent extra "FROM" chooses between the login steps (login time
 * stored, HomeActivity opened) and the logout steps (checkout stored, session marked logged out,
 * advertisement shown). Both of these cancel the countdown timer, delete the image file and upload
 * the remaining pending records. On flag "N" the server's message is shown instead.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.content.Intent;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.CheckinRecord;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppUtils;

final class MapCaptureLoginResponseListener implements Response.Listener {
    private CombineMapAndPicCapture capture;
    private ProgressDialog dialog;
    /**
     * index must be valid for this list when the reply arrives, because get(index) runs on flag
     * "Y".
     */
    private List tickets;
    private int index;
    /**
     * The image file at this path is deleted after a "Y" reply in both the login and the logout
     * branch.
     */
    private String path;


    MapCaptureLoginResponseListener(CombineMapAndPicCapture capture, ProgressDialog dialog,
                                    List tickets, int i, String path) {
        this.capture = capture;
        this.dialog = dialog;
        this.tickets = tickets;
        index = i;
        this.path = path;
    }

    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        // The raw reply is kept on the activity before any parsing, so it is stored even when the
        // flag lookup later fails.
        capture.statusMessage = object.toString();
        try {
            dialog.dismiss();
            // Only "Y" deletes the record's local timelog and changes the login state.
            if (object.getString("flag").equals("Y")) {
                DatabaseHelper helper = new DatabaseHelper(capture);
                helper.deleteTimelog(((CheckinRecord) tickets.get(index)).getTimelogId());
                // Every FROM value other than "LOGIN" takes the logout branch. A missing extra is
                // null, so equals throws into the outer catch after only the timelog delete.
                if (capture.getIntent().getStringExtra("FROM").equals("LOGIN")) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    Date date = null;
                    try {
                        // currentDateTime must match yyyy-MM-dd HH:mm:ss. If parsing fails, date
                        // stays null and the format call below throws into the outer catch.
                        date = dateFormat.parse(capture.currentDateTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    System.out.println(format.format(date));
                    // Reformatting keeps only the day part, which is what gets compared with
                    // lastLoginDate.
                    String currentDate = format.format(date).toString();

                    // Only when today's date part differs from lastLoginDate is "lastlogin" saved.
                    // The login time itself is inserted once, below.
                    if (!CombineMapAndPicCapture.lastLoginDate.equals(currentDate)) {
                        SessionPrefs.save(capture, "lastlogin", capture.currentDateTime);
                    }

                    capture.countdownTimer.cancel();
                    helper.insertLoginTime(AppUtils.getSessionManager(capture).getUserDetails().getUsername(), capture.currentDateTime);
                    SessionPrefs.save(capture, "login", "in");
                    Intent intent = new Intent(capture, HomeActivity.class);
                    capture.startActivity(intent);
                    // finish only schedules teardown, so the file delete, the pending uploads and
                    // the service stop below still run.
                    capture.finish();
                    File imgFile = new File(path);
                    if (imgFile.exists()) {
                        imgFile.delete();
                    }
                    capture.uploadPendingRecords();
                    capture.stopService(new Intent(capture, LocationService.class));
                } else {
                    capture.countdownTimer.cancel();
                    File imgFile = new File(path);
                    if (imgFile.exists()) {
                        imgFile.delete();
                    }
                    SessionPrefs.save(capture, "lastlogout", capture.currentDateTime);
                    // The login state is saved as lowercase "in" on login but uppercase "OUT"
                    // here, so any code reading "login" must compare against these exact strings.
                    SessionPrefs.save(capture, "login", "OUT");
                    helper.updateLoginCheckout(AppUtils.getSessionManager(capture).getUserDetails().getUsername(), capture.currentDateTime);
                    capture.uploadPendingRecords();
                    AppUtils.getSessionManager(capture).setLoggedIn(false);
                    capture.showAdvertisement();
                }
            }
            // The server's own "message" text is shown, and the record stays for a later upload. A
            // flag other than "Y" or "N" does nothing beyond the dismissal above.
            if (object.getString("flag").equals("N")) {
                dialog.dismiss();
                capture.dialogHelper.showMessageDialog(capture, object.getString("message"), capture.getResources().getString(R.string.alert));
            }
        } catch (Exception e) {
            // Any exception, including a missing "flag" or "message" key, dismisses the dialog
            // again and is only printed; steps after the failing one do not run.
            dialog.dismiss();
            e.printStackTrace();
        }
    }
}
