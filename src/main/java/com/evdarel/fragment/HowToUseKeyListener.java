/*
 * Handles the back key for HowToUseFragment by starting HomeActivity with the extra loadactivity
 * set to home.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class HowToUseKeyListener implements View.OnKeyListener {

    private HowToUseFragment fragment;

    HowToUseKeyListener(HowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {

        // Both the down and up events of back are consumed, but HomeActivity starts only on
        // ACTION_UP, so one press launches it once; other keys return false and pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class).putExtra("loadactivity", "home"));
            }

            return true;
        }

        return false;
    }
}
