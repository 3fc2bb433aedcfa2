/*
 * Closes a dialog, then acts on the action string given at construction. "act" and "tour" open
 * HomeActivity with a loadactivity extra, "checkin" opens HomeActivity with no extra, and
 * "checkout" finishes the activity's task affinity.
 */
package com.evdarel.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class DialogActionClickListener implements View.OnClickListener {
	private DialogHelper fragment;
	private String action;
	private Dialog dialog;
	
	DialogActionClickListener(DialogHelper paramHomeActivityFragment, Dialog paramDialog,String val) {
		this.fragment=paramHomeActivityFragment;
		this.dialog=paramDialog;
		this.action=val;
	}

	public final void onClick(View paramView) {
		
		// The dialog is dismissed first, so it closes whatever the action is, even one that
		// matches none of the checks below.
		this.dialog.dismiss();
		
		// Every check runs in turn and ignores case, so "ACT" also matches. A null action throws
		// NullPointerException here, after the dialog has already closed.
		if( this.action.equalsIgnoreCase("act") ) {
			Intent intent=new Intent(this.fragment.context,HomeActivity.class);
			intent.putExtra("loadactivity","activity");
			this.fragment.context.startActivity(intent);
		}

		if( this.action.equalsIgnoreCase("tour") ) {
			Intent intent=new Intent(this.fragment.context,HomeActivity.class);
			intent.putExtra("loadactivity","tour");
			this.fragment.context.startActivity(intent);
		}

		if( this.action.equalsIgnoreCase("checkin") ) {
			Intent intent=new Intent(this.fragment.context,HomeActivity.class);
			this.fragment.context.startActivity(intent);
		}

		if( this.action.equalsIgnoreCase("checkout") ) {
			// The helper's context must be an Activity here, or the cast throws ClassCastException.
			android.support.v4.app.ActivityCompat.finishAffinity((Activity) this.fragment.context);
		}

		
	}
}
