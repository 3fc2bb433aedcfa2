/*
 * Switches the logout screen between checkout and logout modes when checkout_yes changes. When it
 * is checked, it shows the checkout_message_7 alert and the checkout views, then compares the
 * current time with the session's out time to decide whether a blinking checkout_message_4 warning
 * appears. When it is unchecked, it restores the checkout_message_1 text and the logout button and
 * hides every checkout view.
 */
package com.evdarel.loksewakkatni;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import java.text.ParseException;

import com.evdarel.utils.AppUtils;

final class CheckoutYesCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    private LogoutActivity activity;

    CheckoutYesCheckedListener(final LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Reads checkout_yes directly instead of the isChecked argument.
        if (this.activity.checkout_yes.isChecked()) {
            this.activity.alertHelper.showAlert(this.activity, this.activity.getString(R.string.checkout_message_7), this.activity.getResources().getString(R.string.alert));
            this.activity.checkout_message_3.setVisibility(View.VISIBLE);
            this.activity.layout_checkout_btn.setVisibility(View.VISIBLE);
            this.activity.layout_logout_btn.setVisibility(View.INVISIBLE);
            this.activity.checkout_message_6.setText(this.activity.getResources().getString(R.string.checkout_message_6));
            // An out time of "null", empty or "00:00:00" counts as no out time, so the warning
            // stays hidden and no parsing happens.
            if (AppUtils.getSessionManager(this.activity).getUserDetails().getOutTime().equals("null") || AppUtils.getSessionManager(this.activity).getUserDetails().getOutTime().equals("") || AppUtils.getSessionManager(this.activity).getUserDetails().getOutTime().equals(null) || AppUtils.getSessionManager(this.activity).getUserDetails().getOutTime().equals("00:00:00")) {
                this.activity.checkout_message_4.setVisibility(View.INVISIBLE);
                return;
            }
            try {
                // currentDate is formatted and parsed back through timeFormat, so both sides keep
                // only what timeFormat keeps. If now is not after the out time, including when
                // they are equal, the warning shows and blinks. If now is later than the out time,
                // the warning is hidden.
                if (!this.activity.timeFormat.parse(this.activity.timeFormat.format(this.activity.currentDate)).after(this.activity.timeFormat.parse(AppUtils.getSessionManager(this.activity).getUserDetails().getOutTime()))) {
                    this.activity.checkout_message_4.setVisibility(View.VISIBLE);
                    final Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.blink);
                    this.activity.checkout_message_4.startAnimation(loadAnimation);
                    return;
                }
                this.activity.checkout_message_4.setVisibility(View.INVISIBLE);
            }
            catch (ParseException ex) {
                ex.printStackTrace();
            }
            return;
        }
        this.activity.checkout_message_6.setText(this.activity.getResources().getString(R.string.checkout_message_1));
        this.activity.checkout_message_3.setVisibility(View.INVISIBLE);
        this.activity.layout_checkout_btn.setVisibility(View.INVISIBLE);
        this.activity.checkout_message_4.setVisibility(View.INVISIBLE);
        this.activity.layout_logout_btn.setVisibility(View.VISIBLE);
    }
}
