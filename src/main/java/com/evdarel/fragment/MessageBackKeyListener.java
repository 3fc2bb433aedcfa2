/*
 * Catches the back key on the message screen and opens HomeActivity with loadactivity set to home
 * in place of the normal back action.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class MessageBackKeyListener implements View.OnKeyListener {
    private MessageFragment fragment;

    MessageBackKeyListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true on both down and up consumes the back key, but the activity starts only
        // on release, so one press opens it once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class).putExtra("loadactivity", "home"));
            }
            return true;
        }
        return false;
    }
}
