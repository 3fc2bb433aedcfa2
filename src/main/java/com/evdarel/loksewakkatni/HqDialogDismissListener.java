/*
 * Closes the HQ picker dialog when its close icon is tapped, without recording any choice on the
 * activity.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

//hq sp close
final class HqDialogDismissListener implements View.OnClickListener {
    private HqSpinnerClickListener parent;
    private Dialog dialog;

    HqDialogDismissListener(HqSpinnerClickListener hqspinnerclicklistener, Dialog dialog1) {
        parent = hqspinnerclicklistener;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
