/*
 * Key listener for the change-password screen: it intercepts the Back key and opens HomeActivity
 * with loadactivity=home instead of the default back navigation.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class ChangePasswordKeyListener implements View.OnKeyListener {
    private ChangepasswordFragment fragment;

    ChangePasswordKeyListener(ChangepasswordFragment changepasswordFragment) {
        fragment = changepasswordFragment;
    }

    @Override
    public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
        // Returning true consumes both the down and the up event of Back. Only ACTION_UP starts
        // the activity, so one press opens HomeActivity once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class).putExtra("loadactivity", "home"));
            }
            return true;
        }
        // Other keys return false and are handled by the view as usual.
        return false;
    }
}
