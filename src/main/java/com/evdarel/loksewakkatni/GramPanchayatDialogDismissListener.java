/*
 * Click handler for the village picker's close icon; it only dismisses the dialog it was built
 * with.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

final class GramPanchayatDialogDismissListener implements View.OnClickListener {
    private GramPanchayatPickListener gramPanchayatPicker;
    private Dialog dialog;

    GramPanchayatDialogDismissListener(GramPanchayatPickListener gramPanchayatPicker, Dialog dialog) {
        this.gramPanchayatPicker = gramPanchayatPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The field keeps the prompt text that GramPanchayatPickListener set on opening, so
        // closing here leaves no village chosen.
        dialog.dismiss();
    }

}
