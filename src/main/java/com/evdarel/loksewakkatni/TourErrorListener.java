/*
 * Handles a failed tour picture upload. A 404 shows the app-update alert, a 500 saves the picture
 * locally from the path given at construction, and any other failure only prints the trace. The
 * activity's progress dialog is dismissed in every case, so it must be set before this runs.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class TourErrorListener implements Response.ErrorListener {

    private CombineMapAndPicCaptureTourAnother activity;
    private String fallback;

    TourErrorListener(CombineMapAndPicCaptureTourAnother activity, String fallback) {
        this.activity = activity;
        this.fallback = fallback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
        if (statusCode == 404) {

            activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.app_update), activity.getResources().getString(R.string.alert));
        }
        if (statusCode == 500) {
            activity.saveTourPicture(fallback);
        }

        activity.progressDialog.dismiss();
    }
}
