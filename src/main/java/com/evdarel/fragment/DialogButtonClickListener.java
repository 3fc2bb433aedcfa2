/*
 * Acts on the button of a message dialog by comparing the dialog's message with string resources
 * and running the action for each match. Actions include finishing the activity, opening system
 * settings, logging out, or opening another screen. The tests are separate ifs, not else-ifs, so
 * one message can match several branches and run each of them in turn. The helper's context
 * supplies every resource and starts every intent, and the dialog is dismissed at the end for any
 * message.
 */
package com.evdarel.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.MainActivity;
import com.evdarel.loksewakkatni.ProfileEdit_Activity;
import com.evdarel.loksewakkatni.R;
import com.evdarel.loksewakkatni.SessionPrefs;
import com.evdarel.utils.AppUtils;

final class DialogButtonClickListener implements View.OnClickListener {
    private DialogHelper owner;
    /**
     * Text that selects the action. Some branches compare it exactly and others ignore case.
     */
    private String message;
    /**
     * Read only by the face-detection branch, which relabels it with the try_again string.
     */
    private Button button;
    private Dialog dialog;

    DialogButtonClickListener(DialogHelper dialogHelper, String message, Button button, Dialog dialog) {
        this.owner = dialogHelper;
        this.message = message;
        this.button = button;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Branches that finish cast the helper's context to Activity, so it must be one whenever
        // such a message is shown.
        if (this.message.equals(this.owner.context.getResources().getString(R.string.gps_alert))) {
            ((Activity) this.owner.context).finish();
        }
        // The airplane-mode and network_enable_check messages, like gps_alert above, only finish
        // the hosting activity; the closing dismiss follows below.
        if (this.message.equals(this.owner.context.getResources().getString(R.string.please_turn_off_airplane_mode))) {
            ((Activity) this.owner.context).finish();
        }
        if (this.message.equals(this.owner.context.getResources().getString(R.string.network_enable_check))) {
            ((Activity) this.owner.context).finish();
        }
        // face_detect_more also matches a later branch, so for that message the button is
        // relabelled, then the dialog is dismissed and the activity finished. face_detect_no only
        // relabels and dismisses.
        if (this.message.equals(this.owner.context.getResources().getString(R.string.face_detect_more)) || this.message.equals(this.owner.context.getResources().getString(R.string.face_detect_no))) {
            this.button.setText(this.owner.context.getResources().getString(R.string.try_again));
            this.dialog.dismiss();
        }
        if (this.message.equals(this.owner.context.getResources().getString(R.string.gps_retry))) {
            ((Activity) this.owner.context).finish();
            // finish does not end this method, so the system date settings screen still opens from
            // this context after the activity is asked to close.
            this.owner.context.startActivity(new Intent("android.settings.DATE_SETTINGS"));
            this.dialog.dismiss();
        }
        if (this.message.equals(this.owner.context.getResources().getString(R.string.auto_time_zone))) {
            ((Activity) this.owner.context).finish();
            this.owner.context.startActivity(new Intent("android.settings.DATE_SETTINGS"));
            this.dialog.dismiss();
        }
        if (this.message.equals(this.owner.context.getResources().getString(R.string.network_issue))) {
            this.dialog.dismiss();
        }
        if (this.message.equals(this.owner.context.getResources().getString(R.string.CHNAGE_PASSWORD_MESSAGE))) {
            // Marks the session as logged out in preferences before it opens MainActivity. This
            // branch leaves the current activity running.
            SessionPrefs.savePreference(this.owner.context, "login", "out");
            Intent intent = new Intent(this.owner.context, MainActivity.class);
            this.owner.context.startActivity(intent);
        }
        // Finishes the activity and opens the system location settings, leaving the dismissal to
        // the final line.
        if (this.message.equals(this.owner.context.getResources().getString(R.string.location_retry_alert))) {
            ((Activity) this.owner.context).finish();
            this.owner.context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
        if (this.message.equals(this.owner.context.getResources().getString(R.string.face_detect_more))) {
            this.dialog.dismiss();
            ((Activity) this.owner.context).finish();
        }
        // Matched ignoring case. It opens ProfileEdit_Activity without finishing the current
        // activity.
        if (this.message.equalsIgnoreCase(this.owner.context.getResources().getString(R.string.profile_not_complete))) {
            this.owner.context.startActivity(new Intent(this.owner.context, ProfileEdit_Activity.class));
            this.dialog.dismiss();
        }
        // This is the only branch matched against a literal sentence instead of a resource,
        // ignoring case. It logs out, finishes this activity and those below it with the same
        // affinity, and then has the helper clear its cache files.
        if (this.message.equalsIgnoreCase("Loksewak App Database Updated Successfully.")) {
            SessionPrefs.savePreference(this.owner.context, "login", "out");
            android.support.v4.app.ActivityCompat.finishAffinity((Activity) this.owner.context);
            this.owner.clearCacheFiles();
            this.dialog.dismiss();
        }
        if (this.message.equalsIgnoreCase(this.owner.context.getResources().getString(R.string.slow_network))) {
            this.dialog.dismiss();
            Intent intent2 = new Intent(this.owner.context, HomeActivity.class);
            // Reopens HomeActivity with loadactivity set to "activity", while the back key handler
            // passes "home".
            intent2.putExtra("loadactivity", "activity");
            this.owner.context.startActivity(intent2);
        }
        // For the contactus message, both the dialog and the hosting activity are closed.
        if (this.message.equalsIgnoreCase(this.owner.context.getResources().getString(R.string.contactus))) {
            this.dialog.dismiss();
            ((Activity) this.owner.context).finish();
        }
        // checkout_message_7 and network_issue only dismiss, which the final line would also do.
        if (this.message.equals(this.owner.context.getResources().getString(R.string.checkout_message_7))) {
            this.dialog.dismiss();
        }
        // app_update logs out in two places, the preferences and the session manager. It neither
        // finishes the activity nor opens another screen.
        if (this.message.equalsIgnoreCase(this.owner.context.getResources().getString(R.string.app_update))) {
            SessionPrefs.savePreference(this.owner.context, "login", "out");
            AppUtils.getSessionManager(this.owner.context).setLoggedIn(false);
        }
        // Runs for every message, including ones no branch matched, so the dialog always closes
        // after a tap.
        this.dialog.dismiss();
    }
}
