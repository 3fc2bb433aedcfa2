/*
 * Intercepts the back key on the profile screen. On key release it opens HomeActivity with
 * loadactivity set to "home".
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class ProfileBackKeyListener implements View.OnKeyListener {

	private MainProfileFragment fragment;
	ProfileBackKeyListener(MainProfileFragment mainProfileFrg4) {
		this.fragment = mainProfileFrg4;
	}

	public final boolean onKey(View paramView, int paramInt,KeyEvent paramKeyEvent) {
			
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			if (paramKeyEvent.getAction() == KeyEvent.ACTION_UP) {
				this.fragment.startActivity( new Intent(this.fragment.getActivity(),HomeActivity.class).putExtra("loadactivity", "home"));
			}
			// Both press and release return true, so back never reaches default handling. Other
			// keys return false and pass on.
			return true;
		} 
		else {
			return false;
		}
	}
}
