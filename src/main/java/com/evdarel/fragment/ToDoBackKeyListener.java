package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class ToDoBackKeyListener implements View.OnKeyListener {

    private ToDoFragment fragment;

    ToDoBackKeyListener(ToDoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Both key events of back are consumed, but HomeActivity starts only on ACTION_UP; any
        // other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.startActivity(new Intent(fragment.getActivity(), HomeActivity.class).putExtra("loadactivity", "home"));
            }

            return true;
        }

        return false;
    }
}
