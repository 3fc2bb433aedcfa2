/*
 * Closes the inside contact reason dialog when its close icon is tapped. The activity's selected
 * issue is left unchanged.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

final class InsideDialogDismissListener implements View.OnClickListener {

    private InsideReasonClickListener parentListener;
    private Dialog dialog;

    InsideDialogDismissListener(InsideReasonClickListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
