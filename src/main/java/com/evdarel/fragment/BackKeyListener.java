/*
 * Handles the back key inside the download fragment by opening HomeActivity with the extra
 * "loadactivity" set to "home", once the key is released.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class BackKeyListener implements View.OnKeyListener {
	private DownloadFragment fragment;

	BackKeyListener(DownloadFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {

		// The back key's down and up events both return true, so the default back handling never
		// runs. Any other key returns false and is left to the view.
		if( (keyCode == KeyEvent.KEYCODE_BACK) ){
			if (event.getAction() == KeyEvent.ACTION_UP) {
				Intent intent = new Intent(fragment.getActivity(), HomeActivity.class);
				intent.putExtra("loadactivity", "home");
				fragment.startActivity(intent);
			}
			return true;
		} else {
			return false;
		}

	}
}
