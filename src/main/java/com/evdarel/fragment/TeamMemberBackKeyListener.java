/*
 * Handles the back key for TeamMemberFragment by starting HomeActivity with the extra loadactivity
 * set to Teammember.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class TeamMemberBackKeyListener implements View.OnKeyListener {

    private TeamMemberFragment fragment;

    TeamMemberBackKeyListener(TeamMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Both key events of back are consumed, but HomeActivity starts only on ACTION_UP, so one
        // press starts it once; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Intent i = new Intent(fragment.getActivity(), HomeActivity.class);
                i.putExtra("loadactivity", "Teammember");
                fragment.startActivity(i);
            }

            return true;
        }

        return false;
    }
}
