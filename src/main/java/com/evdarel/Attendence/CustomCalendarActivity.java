/*
 * Fragment for the attendance report screen. It inflates activity_custom_calendar and binds its
 * header views with ButterKnife. It then fills the header with the current date and time, the
 * report heading and the logged-in user's details, and installs BackKeyListener so the back key
 * opens HomeActivity.
 */
package com.evdarel.Attendence;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomCalendarActivity extends Fragment {
    @Bind(R.id.calendar_date)
    TextView calendar_date ;
    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;
    @Bind(R.id.username_dashboard)
    TextView username_dashboard;
    @Bind(R.id.department_designation)
    TextView department_designation;
    @Bind(R.id.heading)
    TextView heading;
    @Bind(R.id.heading_pic)
    ImageView heading_pic;
    private View rootView;
    public CustomCalendarActivity() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_custom_calendar, null);
        // Has to run before the bound fields are used below, because
        // CustomCalendarActivity$$ViewBinder assigns them here.
        ButterKnife.bind(this,rootView);
        rootView.findViewById(R.id.custom_calendar);

        // The date is formatted as day, short month, year and 12-hour time, in English.
        SimpleDateFormat mdformat = new SimpleDateFormat("dd MMM yyyy hh:mm aa",Locale.ENGLISH);
        long dateInMillis = Calendar.getInstance().getTimeInMillis();
        String strDate = mdformat.format(dateInMillis);
        calendar_date.setText(strDate);
        calendar_date_layout.setVisibility(View.INVISIBLE);
        heading.setText(getResources().getString(R.string.report_head));
        heading_pic.setImageResource(R.drawable.ic_report_01);
        // With a non-empty name, the header shows name (username) and department (designation).
        // Otherwise only the username is set, and department_designation keeps its layout text.
        if(AppUtils.getSessionManager(getActivity()).getUserDetails().getName()!= null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartment()+" ("+AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation()+")");
        }else
        {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        }
        // The root view must be focusable and hold focus to receive key events, which
        // BackKeyListener relies on.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new BackKeyListener(this));
        return rootView;
    }
}
