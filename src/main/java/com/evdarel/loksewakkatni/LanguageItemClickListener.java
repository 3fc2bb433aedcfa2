/*
 * Handles a tap in a language list shown in a dialog: it copies the chosen label into
 * languageText, switches the locale by position, then closes the dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    private Dialog dialog;
    private MainActivity activity;

    LanguageItemClickListener(MainActivity a, Dialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.activity.languageText.setText((CharSequence) this.activity.languages.get(i));
        // Only positions 0 ("en") and 1 ("hi") change the language; any other position updates the
        // label only.
        switch (i) {
            case 0: {
                this.activity.changeLanguage("en");
                break;
            }
            case 1: {
                this.activity.changeLanguage("hi");
                break;
            }
        }
        this.dialog.dismiss();

    }
}
