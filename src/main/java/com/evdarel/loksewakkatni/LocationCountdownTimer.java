/*
 * Counts down the time allowed on the map screen. Every second it writes the minutes and seconds
 * into the activity and into a TextView, and it opens HomeActivity when the time runs out.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

final class LocationCountdownTimer extends CountDownTimer {

    private MapTrackingForActivity activity;
    private TextView timerText;

    LocationCountdownTimer(MapTrackingForActivity activity, long millisInFuture, long countDownInterval, TextView timerText) {
        // Ticks every 1000 ms whatever countDownInterval is passed in.
        super(millisInFuture, 1000);
        this.activity = activity;
        this.timerText = timerText;
    }

    @Override
    public final void onFinish() {
        // The map activity is not finished here. ConfirmLocationClickListener cancels the timer so
        // that this does not fire after a confirm.
        this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // For example, 125400 ms left gives 125 s, so counterStep is 2 and counterStart is 5,
        // shown as "02:05". counterStart keeps only the seconds part.
        this.activity.counterStart = ((int)(millisUntilFinished / 1000));
        this.activity.counterStep = this.activity.counterStart / 60;
        this.activity.counterStart %= 60;
        this.timerText.setText(String.format("%02d", this.activity.counterStep) + ":" + String.format("%02d", this.activity.counterStart));
    }
}
