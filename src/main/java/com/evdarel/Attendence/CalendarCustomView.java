/*
 * Compound LinearLayout that shows a month grid of attendance. The two-argument constructor
 * inflates calendar_layout, wires the grid and month-button listeners, and requests the current
 * month. loadAttendance posts the username and the yyyy-MM month through Volley. The response and
 * error listeners then fill the grid or show an alert, and a runnable 10 seconds later cancels the
 * request if responseData is still empty. refreshCalendar, called by the month listeners, builds a
 * 42-day grid at once from the list loadAttendance returns. The response listener later fills that
 * same list and replaces the adapter.
 */
package com.evdarel.Attendence;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;


import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class CalendarCustomView extends LinearLayout {
    GridView calendarGrid;
    TextView currentDateView;
    ImageView previousButton;
    private DatabaseHelper databaseHelper;
    private SQLiteDatabase database;
    private ImageView nextButton;
    /**
     * Format for the header text: full English month name and year.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(
            "MMMM yyyy", Locale.ENGLISH);
    /**
     * The month being shown. The month listeners move it, and the adapter compares cells against
     * its month and year.
     */
    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
    Context context;
    CalendarAdapter calendarAdapter;
    Boolean isLoaded=false;
    /**
     * Set to the response JSON by AttendanceResponseListener. NetworkTimeoutRunnable shows its
     * alert only while this is empty.
     */
    String responseData="";
    DialogHelper alertDialogHelper;
    static final String TAG = CalendarCustomView.class.getSimpleName();
    /**
     * Only the two-argument constructor sets context, the dialog helper, the layout and the
     * listeners. Views built with this or the three-argument constructor leave them null.
     */
    public CalendarCustomView(Context context) {
        super(context);
    }

    public CalendarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
       this.context=context;
        alertDialogHelper = new DialogHelper(context);
        databaseHelper = new DatabaseHelper(context);
        database = databaseHelper.getReadableDatabase();
        database = databaseHelper.getWritableDatabase();
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.calendar_layout, this);
        currentDateView = (TextView) view.findViewById(R.id.display_current_date);
        calendarGrid = (GridView) view.findViewById(R.id.calendar_grid);
        SimpleDateFormat mdformat = new SimpleDateFormat("MMMM yyyy",Locale.ENGLISH);
        long dateInMillis = Calendar.getInstance().getTimeInMillis();
        String strDate = mdformat.format(dateInMillis);
        // The header starts on today's month, matching calendar, which was also initialised to
        // now.
        currentDateView.setText(strDate);
        previousButton = (ImageView)view.findViewById(R.id.previous_month);
        nextButton = (ImageView)view.findViewById(R.id.next_month);
        calendarGrid.setOnItemClickListener(new GridItemClickListener(this));
        previousButton.setOnClickListener(new PreviousMonthListener(this));
        nextButton.setOnClickListener(new NextMonthListener(this));
        // The grid stays empty until the response listener installs an adapter.
        loadAttendance(new Date());
    }

    public CalendarCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null when the text is not in dd-MM-yyyy form, after logging the failure and writing
     * its stack trace to the error log. Callers must handle null.
     */
    static Date parseDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date parsed = null;
        try {
            parsed =  inputFormat.parse(date);
            Log.e(TAG, "testing" + parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e(TAG,"add"+e);
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));

            MyApps.writeErrorLog(errors.toString());

        }

        return parsed;
    }

    /**
     * Returns the list the response listener will fill. It is still empty when this method
     * returns, because the request is asynchronous. Without an active network no request is sent.
     */
    private List loadAttendance(Date date) {
        List attendanceRecords = new ArrayList();
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        // Only the year and month of date are sent, in yyyy-MM form.
        String strDate = mdformat.format(date);
        Map params = new HashMap();
        params.put("txtUsername",AppUtils.getSessionManager(context).getUserDetails().getUsername());
        params.put("txtDate",strDate);

        ConnectivityManager connectivityManager = (ConnectivityManager)  context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            Log.e(TAG, "datafound");
            // The dialog is non-cancelable. It is closed by the response listener, the error
            // listener or the timeout runnable.
            final ProgressDialog pDialog = new ProgressDialog(context);
            pDialog.setMessage("Loading..");
            pDialog.setCancelable(false);
            pDialog.show();
            pDialog.setIndeterminate(true);
            pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
            try {
                JSONObject jsObjRequest = new JSONObject(params);

                AttendanceRequest jsonObjReq = new AttendanceRequest(CalendarCustomView.this, Request.Method.POST, ApiUrls.attendanceUrl, jsObjRequest,
                        new AttendanceResponseListener(CalendarCustomView.this, pDialog,attendanceRecords), new AttendanceErrorListener(CalendarCustomView.this,pDialog));

                // retry policy for the request
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis,MyApps.counter,MyApps.scaleFactor));
                // Adding request to request queue
                MyApps.getInstance().addRequest(jsonObjReq, "attendance");
                // After 10 seconds, NetworkTimeoutRunnable checks responseData and cancels
                // requests tagged "attendance" if it is still empty.
                new Handler().postDelayed(new NetworkTimeoutRunnable(CalendarCustomView.this,pDialog), 10000);
            } catch (Exception e) {
                e.printStackTrace();

                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));

                MyApps.writeErrorLog(errors.toString());
            }
        } else {
            List dates = new ArrayList();

            // With no dates the adapter reports zero cells, so the grid is blank.
            calendarAdapter = new CalendarAdapter(context, dates, calendar, attendanceRecords);
            calendarGrid.setAdapter(calendarAdapter);
        }
        return attendanceRecords;
    }

    /**
     * Expects view.calendar to have been moved already. date is used only by loadAttendance, for
     * its year and month. The grid built here has the new month's days but no times until the
     * response listener swaps in its own adapter.
     */
    static void refreshCalendar(CalendarCustomView view, Date date)
    {
        List dates = new ArrayList();
        List attendanceRecords = view.loadAttendance(date);
        Calendar mCal = (Calendar) view.calendar.clone();

        // determine the cell for current month's beginning
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on Thursday (5) steps back 4 days to
        // the preceding Sunday.
        mCal.add(Calendar.DAY_OF_MONTH, -(mCal.get(Calendar.DAY_OF_WEEK) - 1));
        // 42 cells always cover the month. A 31-day month starting on Saturday needs 6 + 31 = 37.
        while (dates.size() < 42) {
            dates.add(mCal.getTime());
            mCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        Log.e(TAG,"Number of date "+dates.size());
        String sDate = view.dateFormat.format(view.calendar.getTime());
        view.currentDateView.setText(sDate);
        view.calendarAdapter = new CalendarAdapter(view.context, dates, view.calendar, attendanceRecords);
        view.calendarGrid.setAdapter(view.calendarAdapter);
    }
}
