package com.evdarel.fragment;

import android.app.Dialog;

import com.evdarel.loksewakkatni.MyApps;

/**
 * Delayed check for the tour request. If query is still empty, it refreshes the list, cancels
 * requests tagged "gettour" and closes the loader.
 */
final class TourShowTimeoutRunnable implements Runnable {
    private TourShowFragment fragment;
    private Dialog dialog;

    TourShowTimeoutRunnable(TourShowFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        //  If there is no response we will stop loading page....
        if (fragment.query == "") {
            fragment.refreshList();
            //  Cancel the task request....
            MyApps.getInstance().cancelAll("gettour");
            dialog.dismiss();
        }
    }
}
