/*
 * Confirms leaving the tour picture screen. The dialog is dismissed before the activity finishes,
 * so it is not left open on a closing window.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

final class ExitDialogClickListener implements View.OnClickListener {
    private CombineMapAndPicCaptureTourAnother activity;
    private Dialog dialog;

    ExitDialogClickListener(CombineMapAndPicCaptureTourAnother activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        dialog.dismiss();
        activity.finish();

    }
}
