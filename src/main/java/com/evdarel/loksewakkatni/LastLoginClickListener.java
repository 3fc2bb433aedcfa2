/*
 * Decides what happens after the user confirms the last-login dialog for a tour picture. In "OF"
 * mode the picture is saved locally at once. Otherwise a progress dialog that cannot be cancelled
 * opens, and if connected, the picture file and tour identifiers go out as a multipart upload.
 * TourErrorListener and UploadResponseListener handle the outcome, and both receive the picture
 * path. The dialog is dismissed on every path.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.evdarel.model.ApiUrls;

import com.evdarel.utils.AppUtils;
import com.evdarel.utils.MultipartRequest;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Click handler for the last-login dialog. It continues the tour picture flow when the stored last
 * login and the tour fall on the same calendar day, or no last login is stored. Otherwise it logs
 * the user out.
 */
final class LastLoginClickListener implements View.OnClickListener {
    private CombineMapAndPicCaptureTourAnother activity;
    private Dialog dialog;

    LastLoginClickListener(CombineMapAndPicCaptureTourAnother activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        String lastDate = SessionPrefs.getValue(activity, "lastlogin");
        // Both values are parsed with the full timestamp pattern and reformatted to the date
        // alone. Two timestamps on the same day at different times therefore reduce to the same
        // yyyy-MM-dd string and compare equal.
        SimpleDateFormat serverDF = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        SimpleDateFormat compareDF = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date serverDate = null;
        Date presentDate = null;

        // Both parses share one try, so a last login that fails to parse stops the tour value from
        // being parsed too. Each failed parse leaves its date null.
        try {
            serverDate = serverDF.parse(lastDate);
            presentDate = serverDF.parse(activity.tourName);
        } catch (ParseException e) {

            e.printStackTrace();
        }

        String lastLoginDate = serverDate != null ? compareDF.format(serverDate).toString() : null;
        String presentDateStr = presentDate != null ? compareDF.format(presentDate).toString() : null;
        // A null last-login date counts as a match, so an unparseable stored value continues the
        // flow. A valid last login with an unparseable tour value compares against null, fails,
        // and logs out.
        if (lastLoginDate == null || lastLoginDate.equals(presentDateStr)) {

            if (activity.getIntent().getStringExtra("mode").equalsIgnoreCase("OF")) {

                activity.saveTourPicture(activity.statusMessage);
            } else {

                // statusMessage is used as the picture's file path. It is the file uploaded and
                // also the path both listeners and the offline save fall back to.
                String picturePath = activity.statusMessage;
                String imageId = activity.getIntent().getStringExtra("Img");
                // Stored on the activity so TourErrorListener can dismiss it when the upload
                // fails.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("Loading...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.setIndeterminate(true);
                activity.progressDialog.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.progress_dialog_circle));
                activity.progressDialog.show();
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    // A failed put is only printed, so the upload still goes out with whichever
                    // fields were added before the failure.
                    JSONObject params = new JSONObject();
                    try {
                        params.put("txtUsername", AppUtils.getSessionManager(activity).getUserDetails().getUsername());
                        params.put("txtUserId", AppUtils.getSessionManager(activity).getUserDetails().getUserId());
                        params.put("txtTourId", activity.getIntent().getStringExtra("ID"));
                        params.put("txtImageId", imageId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.out.println("vault sych ...." + params.toString());
                    MultipartRequest request = new TicketUploadRequest(activity, ApiUrls.tourImageUpload,
                            new TourErrorListener(activity, picturePath), new UploadResponseListener(activity, picturePath),
                            new File(picturePath), params);
                    // Timeout, retry count and backoff multiplier come from the shared application
                    // settings.
                    request.setRetryPolicy(new DefaultRetryPolicy(MyApps.requestTimeout, MyApps.maxRetries, MyApps.backoffMultiplier));
                    // The "loginpost" tag lets every queued request with that tag be cancelled
                    // together.
                    MyApps.getInstance().addToRequestQueue(request, "loginpost");
                } else {
                    // Without a connection the picture is kept locally
                    activity.saveTourPicture(picturePath);
                }
            }
        } else {

            SessionPrefs.setValue(activity, "login", "out");
            activity.finish();
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        dialog.dismiss();
    }
}
