package com.evdarel.fragment;

import android.app.Dialog;

/**
 * On a request error, closes the loader and calls refreshList, the same step the timeout takes.
 */
final class TourShowErrorListener implements com.a.a.z {
    private TourShowFragment fragment;
    private Dialog dialog;

    TourShowErrorListener(TourShowFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void a(com.a.a.af error) {
        dialog.dismiss();
        fragment.refreshList();
    }
}
