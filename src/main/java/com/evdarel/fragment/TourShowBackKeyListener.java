/*
 * Handles the back key for TourShowFragment by starting HomeActivity with the extra loadactivity
 * set to home.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class TourShowBackKeyListener implements View.OnKeyListener {

    private TourShowFragment fragment;

    TourShowBackKeyListener(TourShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both key events of back are consumed, but HomeActivity starts only on ACTION_UP; other
        // keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class).putExtra("loadactivity", "home"));
            }

            return true;
        }

        return false;
    }
}
