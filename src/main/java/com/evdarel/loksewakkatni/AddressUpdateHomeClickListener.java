/*
 * Click handler that leaves the address update screen. It opens HomeActivity with loadactivity set
 * to "home" and then finishes the current activity.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

final class AddressUpdateHomeClickListener implements View.OnClickListener {
    private AddressUpdateActivity activity;

    AddressUpdateHomeClickListener(AddressUpdateActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick (View view){
        Intent home = new Intent(activity, HomeActivity.class);
        home.putExtra("loadactivity", "home");
        // finish() comes after startActivity, so the address screen is removed from the back stack
        // and Back from home does not return to it.
        activity.startActivity(home);
        activity.finish();
    }
}
