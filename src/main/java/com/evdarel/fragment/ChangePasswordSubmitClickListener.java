/*
 * Submit handler for the change-password form. It validates the three text fields, puts the
 * request body into the fragment's extras map and, when a network is connected, shows a progress
 * dialog, queues a ChangePasswordRequest tagged "changepassword" and posts a
 * ChangePasswordTimeoutTask ten seconds later. The success, error and timeout objects share the
 * same dialog and fragment. The timeout task reads the fragment's pendingHash, which the success
 * listener sets, to tell whether a reply has arrived.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class ChangePasswordSubmitClickListener implements View.OnClickListener {
    private ChangepasswordFragment fragment;

    ChangePasswordSubmitClickListener(ChangepasswordFragment changepasswordFragment) {
        fragment = changepasswordFragment;
    }

    @Override
    public void onClick(final View v) {
        String curr_pass = fragment.currentpassword.getText().toString();
        final String new_pass1 = fragment.newpasswordid.getText().toString();
        String username = AppUtils.getSessionManager(fragment.getActivity()).getUserDetails().getUsername();
        final String newpassconfirm = fragment.confirmnewpasswordid.getText().toString();
        // extras is replaced on every click, even when validation then fails, so a rejected
        // attempt leaves an empty map rather than the previous values.
        fragment.extras = new HashMap<>();
        // Checks run in order and stop at the first failure, so one field shows an error per
        // click. For example, a blank current password combined with mismatched new passwords
        // flags only the current-password field.
        if (curr_pass.equals("")) {
            fragment.currentpassword.setError("Current Password can't be blank");
        } else if (new_pass1.equals("")) {
            fragment.newpasswordid.setError("New Password can't be blank");
        } else if (newpassconfirm.equals("")) {
            fragment.confirmnewpasswordid.setError("Confirm Password can't be blank");
        } else if (!new_pass1.equals(newpassconfirm)) {
            // A mismatch is reported on the new-password field, not on the confirmation field.
            fragment.newpasswordid.setError("Password not match");
        } else {
            fragment.extras.put("currentpassword", curr_pass);
            fragment.extras.put("newpassword", new_pass1);
            fragment.extras.put("username", username);

            final Context context = fragment.getActivity();
            final String url = ApiUrls.changePasswordUrl;
            final Map params = fragment.extras;
            final NetworkInfo netInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // With no active connection nothing is queued and only the network_issue alert
            // appears.
            if (netInfo != null && netInfo.isConnected()) {
                final ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("Loading..");
                dialog.setIndeterminate(true);
                dialog.setIndeterminateDrawable(fragment.getResources().getDrawable(R.drawable.progress_dialog_circle));
                dialog.show();
                final JsonObjectRequest request = new ChangePasswordRequest(fragment, Request.Method.POST, url, new JSONObject(params),
                        new ChangePasswordSuccessListener(fragment, dialog),
                        new ChangePasswordErrorListener(fragment, dialog));
                request.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter,
                        MyApps.scaleFactor));
                MyApps.getInstance().addRequest(request, "changepassword");
                // This task is not removed when a reply arrives; it relies on pendingHash to
                // decide whether to act.
                new Handler().postDelayed(new ChangePasswordTimeoutTask(fragment, dialog), 10000);
            } else {
                fragment.alertHelper.showCustomDialog(fragment.getActivity(),
                        fragment.getResources().getString(R.string.network_issue),
                        fragment.getResources().getString(R.string.alert));
            }
        }
    }
}
