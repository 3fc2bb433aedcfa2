/*
 * Closes the unit picker dialog when its close icon is tapped, without choosing a unit, so the
 * unit field keeps what it showed.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

//Unit dialog close click
final class UnitDialogDismissListener implements View.OnClickListener {
    private UnitSpinnerClickListener parent;
    private Dialog dialog;

    UnitDialogDismissListener(UnitSpinnerClickListener unitspinnerclicklistener, Dialog dialog1) {
        parent = unitspinnerclicklistener;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
