/*
 * Home button handler for CombineMapAndPicCapture: it starts HomeActivity with no extras, then
 * finishes the capture screen.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

final class MapCaptureHomeClickListener implements View.OnClickListener {
  private CombineMapAndPicCapture capture;

  MapCaptureHomeClickListener(CombineMapAndPicCapture activity) {
    this.capture = activity;
  }

  public final void onClick(View view) {
    Intent intent = new Intent(capture, HomeActivity.class);
    capture.startActivity(intent);
    capture.finish();
  }
}
