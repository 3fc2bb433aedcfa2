/*
 * On the team attendance screen, Back opens HomeActivity with "loadactivity" set to "Team" rather
 * than "home".
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class MyTeamBackKeyListener  implements View.OnKeyListener{
    private AttendanceFragmentMyTeam fragment;

    MyTeamBackKeyListener(AttendanceFragmentMyTeam AttendanceFragmentMyTeam){
        fragment = AttendanceFragmentMyTeam;

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consuming both Back events blocks default Back handling. The activity starts on the up
        // event only, so one press launches it once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Intent i = new Intent(fragment.getActivity(), HomeActivity.class);
                i.putExtra("loadactivity", "Team");
                fragment.startActivity(i);
            }
            return true;
        }
        return false;
    }
}
