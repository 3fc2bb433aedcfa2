/*
 * Catches the back key on the leave screen and opens HomeActivity with loadactivity set to home in
 * place of the normal back action.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class MyLeaveBackKeyListener implements View.OnKeyListener {
    private MyLeaveFragment fragment;

    MyLeaveBackKeyListener(MyLeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning true on both down and up consumes the key. The activity starts only on the up
        // event, so one press opens it only once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
                intent.putExtra("loadactivity", "home");
                fragment.startActivity(intent);
            }
            return true;
        }
        return false;
    }

}
