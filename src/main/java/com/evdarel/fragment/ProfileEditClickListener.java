/*
 * Opens ProfileEdit_Activity only when the fragment's activeNetwork is non-null and connected.
 * Otherwise it shows the network_issue alert through alertHelper.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.view.View;

import com.evdarel.loksewakkatni.ProfileEdit_Activity;
import com.evdarel.loksewakkatni.R;

final class ProfileEditClickListener implements View.OnClickListener{

	private MainProfileFragment fragment;

	ProfileEditClickListener(MainProfileFragment mainProfileFrg3) {
		this.fragment = mainProfileFrg3;
	}

	public final void onClick(View paramView) {
		
		// This reads whatever network info the fragment last stored. The listener does not query
		// the network itself.
		if( fragment.activeNetwork != null && fragment.activeNetwork.isConnected() )
		{
			Intent lIntent=new Intent(this.fragment.getActivity(),ProfileEdit_Activity.class);
			this.fragment.startActivity(lIntent);
			return;
		}
		this.fragment.alertHelper.showCustomDialog( this.fragment.getActivity() , this.fragment.getResources().getString(R.string.network_issue) , this.fragment.getResources().getString(R.string.alert) );
		
	}

}
