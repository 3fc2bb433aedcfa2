/*
 * Click handler for the headquarter picker's close icon that dismisses the dialog without changing
 * the selection.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

final class HeadquarterDismissListener implements View.OnClickListener {
    private HeadquarterPickListener headquarterPicker;
    private Dialog dialog;

    HeadquarterDismissListener(HeadquarterPickListener headquarterPicker, Dialog dialog) {
        this.headquarterPicker = headquarterPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
