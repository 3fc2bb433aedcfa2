/*
 * Key listener for the help screen's root view that turns the Back key into a return to
 * HomeActivity with extra loadactivity "home".
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class HelpBackKeyListener implements View.OnKeyListener {
    private HelpFragment helpFragment;

    HelpBackKeyListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Other keys return false so their normal handling still runs.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back arrives as both a down and an up event. Both are consumed by returning true, but
        // only the up event starts the activity, so it starts once per press.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            this.helpFragment.startActivity(new Intent(this.helpFragment.getActivity(), HomeActivity.class).putExtra("loadactivity", "home"));
        }
        return true;
    }
}
