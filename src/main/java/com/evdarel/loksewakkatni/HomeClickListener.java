/*
 * Starts the home screen from the home screen with a "loadactivity" extra set to "home". The
 * current screen is not finished, so it stays behind the new one.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {
    private HomeActivity activity;

    HomeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View v) {
        Intent myIndent = new Intent(activity, HomeActivity.class);
        myIndent.putExtra("loadactivity", "home");
        activity.startActivity(myIndent);
    }
}
