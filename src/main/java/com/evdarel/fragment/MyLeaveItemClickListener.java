/*
 * Opens a status chooser dialog when a leave row is tapped. It refills the fragment's shared
 * leaves list from the tapped record in leaveItems: Availed if the leave starts before today,
 * Withdraw if it starts after today, and also Approve when the logged-in user is the record's ro
 * and its status is applied. The options are shown through a LocationSpinnerAdapter, and a
 * LeaveStatusClickListener handles the choice.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.evdarel.loksewakkatni.LocationSpinnerAdapter;
import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

final class MyLeaveItemClickListener implements OnItemClickListener {
    final MyLeaveFragment fragment;

    MyLeaveItemClickListener(MyLeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        final Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.registration_dialogbox);
        ListView listView = (ListView) dialog.findViewById(R.id.list_item_registration);
        try {
            // The same list is reused on every tap, so it is cleared first. Without this, options
            // from earlier rows would pile up.
            fragment.leaves.clear();
            // The record's ro is compared with the session user's id. Approve can be offered only
            // on a match.
            if (((JSONObject) fragment.leaveItems.get(position)).getString("ro").equals(AppUtils.getSessionManager(fragment.getActivity()).getUserDetails().getId())) {
                String date1 = ((JSONObject) fragment.leaveItems.get(position)).getString("fromdate");
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date startDate = df1.parse(date1);
                // Today is formatted and parsed back so both dates sit at midnight and compare by
                // day only. A leave that starts today is neither before nor after, so it gets no
                // Availed or Withdraw entry.
                Date now = df1.parse(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                if (startDate.before(now))
                    fragment.leaves.add("Availed");
                if (startDate.after(now))
                    fragment.leaves.add("Withdraw");
                if (((JSONObject) fragment.leaveItems.get(position)).getString("status").equals("applied"))
                    fragment.leaves.add("Approve");
            } else {
                // Same date logic as above, but Approve is never offered to a user who is not the
                // record's ro.
                String date1 = ((JSONObject) fragment.leaveItems.get(position)).getString("fromdate");
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date startDate = df1.parse(date1);
                Date now = df1.parse(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
                if (startDate.before(now))
                    fragment.leaves.add("Availed");
                if (startDate.after(now))
                    fragment.leaves.add("Withdraw");
            }
            LocationSpinnerAdapter adapter = new LocationSpinnerAdapter(fragment.getActivity(), fragment.leaves);
            listView.setAdapter(adapter);
            dialog.show();

            TextView taluka = (TextView) dialog.findViewById(R.id.textregistration);
            taluka.setText("Select Status");
            listView.setOnItemClickListener(new LeaveStatusClickListener(this, dialog));


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Also reached after a caught exception, so the dialog still opens even if its list was
        // never given an adapter.
        dialog.show();
    }
}
