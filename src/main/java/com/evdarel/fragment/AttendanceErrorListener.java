/*
 * Handles a failed attendance request from Volley. It picks an alert by HTTP status, or shows a
 * fixed slow-network message when no HTTP reply exists. On both paths it then dismisses the
 * progress dialog opened for the request.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class AttendanceErrorListener  implements Response.ErrorListener {
    private AttendanceFragment fragment;
    private Dialog dialog;

    public AttendanceErrorListener(AttendanceFragment attendanceFragment, Dialog progressDialog) {
        fragment = attendanceFragment;
        dialog =progressDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {

        error.printStackTrace();
        try {
            // networkResponse is null when no HTTP reply arrived, for example on a timeout or with
            // no connection. Reading statusCode then throws the NullPointerException caught below.
            int statusCode = error.networkResponse.statusCode;
            // Only 404 and 500 produce a dialog; any other status just closes the progress dialog.
            if (statusCode == 404) {
                fragment.helper.showCustomDialog(fragment.getActivity(),
                        fragment.getResources().getString(R.string.app_update), fragment.getResources().getString(R.string.alert));
            }
            if (statusCode == 500) {
                fragment.helper.showCustomDialog(fragment.getActivity(),
                        fragment.getResources().getString(R.string.network_error), fragment.getResources().getString(R.string.alert));
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
            // Reached when no status code could be read. It shows a fixed message string with the
            // R.string.alert text as the last argument.
            fragment.helper.showCustomDialog(fragment.getActivity(),
                    "\u0906\u092a\u0915\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947 \u0928\u0947\u091f \u0938\u094d\u092a\u0940\u0921 \u0938\u094d\u0932\u094b \u0939\u0948 , \u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 ",
                    fragment.getResources().getString(R.string.alert));
        }
        // Placed after the try/catch, so the dialog closes whichever branch ran.
        dialog.dismiss();

    }
}
