/*
 * Counts down in one-second steps, shows the time left as MM:SS and opens the home screen when it
 * runs out.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

//Session timer
final class SessionCountDownTimer extends CountDownTimer {

    private CombineMapAndPicCapture capture;
    private TextView timerText;

    SessionCountDownTimer(CombineMapAndPicCapture combineMapAndPicCapture, long l, long l2, TextView textView) {
        // The tick interval is fixed at 1000 ms here.
        super(l, 1000);
        capture = combineMapAndPicCapture;
        timerText = textView;
    }

    @Override
    public final void onFinish() {
        capture.startActivity(new Intent(capture, HomeActivity.class));
    }

    @Override
    public final void onTick(long l) {
        // For example, 125400 ms left gives 125 s, so retryCount is 2 and attemptCount is 5, shown
        // as "02:05". The two activity fields serve as minute and second values.
        capture.attemptCount = (int) (l / 1000);
        capture.retryCount = capture.attemptCount / 60;
        capture.attemptCount = capture.attemptCount % 60;
        String s = String.format("%02d", new Object[]{Integer.valueOf(capture.retryCount)}) + ":" + String.format("%02d", new Object[]{Integer.valueOf(capture.attemptCount)});
        timerText.setText(s);
    }
}
