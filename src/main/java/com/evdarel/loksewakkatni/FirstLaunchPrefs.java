/*
 * Keeps a single first-launch flag in a private SharedPreferences file, which the constructor
 * opens along with one shared editor.
 */
package com.evdarel.loksewakkatni;

import android.content.Context;
import android.content.SharedPreferences;

public final class FirstLaunchPrefs {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private Context context;
	private int	launchCount = 0;

	public FirstLaunchPrefs(Context context) {
		this.context = context;
		prefs = this.context.getSharedPreferences("androidhive-welcome", Context.MODE_PRIVATE);
		editor = prefs.edit();	
	}

	public final void setFirstTimeLaunch(boolean isFirstTime) {

		editor.putBoolean("IsFirstTimeLaunch", isFirstTime);
		// commit writes synchronously, so the flag is stored before the method returns.
		editor.commit();
	}
	public final boolean isFirstTimeLaunch() {

		// Defaults to true, so a fresh install reads as a first launch until false is stored.
		return prefs.getBoolean("IsFirstTimeLaunch", true);

	}
}
