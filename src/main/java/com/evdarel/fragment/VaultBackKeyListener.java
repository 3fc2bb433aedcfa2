/*
 * Opens HomeActivity with "loadactivity" set to "home" when Back is released on the vault screen.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class VaultBackKeyListener implements View.OnKeyListener {
    private VaultFragment fragment;

    public VaultBackKeyListener(VaultFragment vaultFragment) {
        fragment = vaultFragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both Back events are consumed, so default Back handling never runs. Only the up event
        // starts the activity, once per press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                Intent i = new Intent(fragment.getActivity(), HomeActivity.class);
                i.putExtra("loadactivity", "home");
                fragment.startActivity(i);
            }
            return true;
        }
        return false;
    }
}
