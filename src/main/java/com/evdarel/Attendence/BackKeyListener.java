/*
 * Intercepts the back key on the attendance fragment's root view and opens HomeActivity with
 * loadactivity set to home.
 */
package com.evdarel.Attendence;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class BackKeyListener implements View.OnKeyListener {
    private CustomCalendarActivity activity;

    BackKeyListener(CustomCalendarActivity activity) {
        this.activity = activity;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Starting only on key-up opens the activity once per press. Returning true for both
            // down and up consumes the whole back event.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                this.activity.startActivity(new Intent(this.activity.getActivity(), HomeActivity.class).putExtra("loadactivity", "home"));
            }
            return true;
        } else {
            return false;
        }
    }
}
