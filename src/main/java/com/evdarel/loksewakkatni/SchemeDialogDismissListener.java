/*
 * Closes the scheme picker dialog when its close icon is tapped, without writing any scheme choice
 * to the activity.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

//sc close
final class SchemeDialogDismissListener implements View.OnClickListener {
    private SchemeSpinnerClickListener parent;
    private Dialog dialog;

    SchemeDialogDismissListener(SchemeSpinnerClickListener schemespinnerclicklistener, Dialog dialog1) {
        parent = schemespinnerclicklistener;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
