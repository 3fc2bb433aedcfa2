/*
 * Home button handler for the capture activity: it opens HomeActivity with the extra
 * "loadactivity" set to "activity", then finishes the capture screen so Back does not return to
 * it.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

final class CaptureHomeClickListener implements View.OnClickListener {
  private CombineMapAndPicCaptureActivity activity;

  CaptureHomeClickListener(CombineMapAndPicCaptureActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(activity, HomeActivity.class);
    intent.putExtra("loadactivity", "activity");
    activity.startActivity(intent);
    activity.finish();
  }
}
