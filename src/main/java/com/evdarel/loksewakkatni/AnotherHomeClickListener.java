/*
 * Home button handler for CombineMapAndPicCaptureTourAnother. It opens HomeActivity with
 * loadactivity set to "tour", then finishes the capture screen so it is not left on the back
 * stack.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

final class AnotherHomeClickListener implements View.OnClickListener {
    private CombineMapAndPicCaptureTourAnother another;

    AnotherHomeClickListener(CombineMapAndPicCaptureTourAnother another){
        this.another = another;
    }

    @Override
    public final void onClick (View view){
        Intent home = new Intent(another, HomeActivity.class);
        home.putExtra("loadactivity", "tour");
        another.startActivity(home);
        another.finish();
    }
}
