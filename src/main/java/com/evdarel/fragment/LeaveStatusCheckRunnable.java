/*
 * Timeout check for the leave status update. If LeaveFragment's responseText is still empty when
 * it runs, it cancels Volley requests tagged "updatestatus", shows a fixed alert through the
 * fragment's helper and closes the dialog. Once LeaveStatusResponseListener has set responseText,
 * running it does nothing.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class LeaveStatusCheckRunnable implements Runnable {
    private LeaveFragment leaveFragment;
    private ProgressDialog dialog;

    LeaveStatusCheckRunnable(LeaveFragment leaveFragment, ProgressDialog dialog) {
        this.leaveFragment = leaveFragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // An empty response text means the status request has not answered yet.
        if (this.leaveFragment.responseText == "") {
            MyApps.getInstance().cancelAll("updatestatus");
            this.leaveFragment.helper.showCustomDialog(this.leaveFragment.getActivity(), "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", this.leaveFragment.getResources().getString(R.string.alert));
            this.dialog.dismiss();
        }
    }
}
