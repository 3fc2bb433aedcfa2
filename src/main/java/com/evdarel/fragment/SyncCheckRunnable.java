/*
 * Timeout check run after the login-data request. If pendingText is still empty,
 * LoginDataResponseListener has not answered, so this closes the dialog, cancels Volley requests
 * tagged "login" and shows a fixed alert. If an answer has arrived and syncType is "synch", it
 * starts each upload whose count is above zero.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class SyncCheckRunnable implements Runnable {
    private HomeNewFragment fragment;
    private ProgressDialog dialog;
    private String syncType;

    SyncCheckRunnable(HomeNewFragment fragment, ProgressDialog dialog, String syncType) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.syncType = syncType;
    }

    @Override
    public final void run() {
        // An empty response text means the login request has not answered yet.
        if (this.fragment.pendingText == "") {
            this.dialog.dismiss();
            MyApps.getInstance().cancelAll("login");
            this.fragment.alerts.showCustomDialog(this.fragment.getActivity(), "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", this.fragment.getResources().getString(R.string.alert));
        } else if (!this.fragment.pendingText.equalsIgnoreCase("") && this.syncType.equals("synch")) {
            if (this.fragment.pendingCount > 0) {
                this.fragment.syncCheckins();
            }
            if (this.fragment.activityCount > 0) {
                this.fragment.syncActivities();
            }
            if (this.fragment.tourCount > 0) {
                this.fragment.syncTours();
            }
        }
    }
}
