package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class LeaveBackKeyListener implements View.OnKeyListener {
	private LeaveFragment fragment;

	LeaveBackKeyListener(LeaveFragment paramLeaveActivity2) {
		this.fragment = paramLeaveActivity2;
	}

	public final boolean onKey(View paramView, int paramInt,
			KeyEvent paramKeyEvent) {
		// Returning true consumes the back key, so default back handling does not run. Other keys
		// pass through.
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			if (paramKeyEvent.getAction() == KeyEvent.ACTION_UP) {
				this.fragment.startActivity(new Intent(this.fragment.getActivity(),
						HomeActivity.class)
						.putExtra("loadactivity", "home"));
			}
			return true;
		}
		return false;
	}
}
