/*
 * Before tour data is uploaded, checks whether the stored last login falls on the same calendar
 * day as the tour's mobileTime. If the days differ, the session is logged out, the tour screen
 * finishes and MainActivity opens; otherwise uploadTourData runs.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class LoginDateCheckClickListener implements View.OnClickListener {
    private CombineMapAndPicCaptureTour tour;

    LoginDateCheckClickListener(CombineMapAndPicCaptureTour tour){
        this.tour = tour;
    }

    @Override
    public final void onClick (View view){
        try {
            String current, other;
            String last_login= SessionPrefs.getValue(tour, "lastlogin");
            Date dateCurrent = null, dateOther = null;
            // Both strings are parsed with the full timestamp pattern and then reformatted with
            // the date-only pattern, so only the day is compared. For example, a login late one
            // evening and a mobile time just after midnight give different day strings.
            SimpleDateFormat dateOnly= new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
            SimpleDateFormat onlyDate= new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try
            {
                dateOther = dateOnly.parse(tour.mobileTime);
                dateCurrent = dateOnly.parse(last_login);
            }
            catch(ParseException e) {e.printStackTrace();}
            // If mobileTime parses but last_login does not, current stays null and the click falls
            // through to the upload.
            current= dateCurrent == null ? null : onlyDate.format(dateCurrent).toString();
            other= onlyDate.format(dateOther).toString();
            // a login from another day forces a new login
            if(current != null && !current.equals(other))
            {
                // The stored session is marked as logged out before MainActivity is opened.
                SessionPrefs.setValue(tour, "login", "out");
                tour.finish();
                Intent main= new Intent(tour, MainActivity.class);
                tour.startActivity(main);
            }else
            {
                tour.uploadTourData();
            }
        } catch (UnsupportedEncodingException e) { e.printStackTrace(); }
    }
}
