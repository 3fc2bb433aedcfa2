/*
 * Handles a successful attendance response. It dismisses the progress dialog, stores the raw JSON
 * on the calendar view, turns paired check-in and check-out records into AttendanceDay entries,
 * and installs a new CalendarAdapter on the grid. When flag is not "Y", the grid is still rebuilt,
 * with nothing added to the record list. Any JSON or date-parse failure is logged and written to
 * the error log, and in that case no new adapter is set.
 */
package com.evdarel.Attendence;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.model.AttendanceDay;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class AttendanceResponseListener implements Response.Listener {
    private CalendarCustomView calendarView;
    private ProgressDialog progressDialog;
    private List attendanceRecords;
    AttendanceResponseListener(CalendarCustomView calendarView, ProgressDialog pDialog, List attendanceRecords) {
        this.calendarView = calendarView;
        this.progressDialog=pDialog;
        this.attendanceRecords=attendanceRecords;
    }

    public final void onResponse(Object response) {
        JSONObject json = (JSONObject)response;
        progressDialog.dismiss();
        // Stored before any parsing. NetworkTimeoutRunnable shows its slow-network alert only
        // while responseData is still empty.
        this.calendarView.responseData=json.toString();
        Log.e(CalendarCustomView.TAG,"testflag"+json);

        try {
            String flag = json.getString("flag");

            if(flag.equals("Y")) {
                JSONArray attendanceArray = json.getJSONArray("recordsIn");
                JSONArray attendanceOutArray = json.getJSONArray("recordsOut");
                // Records are paired by index: entry i of recordsIn goes with entry i of
                // recordsOut. In-records at or beyond the length of recordsOut add nothing.
                for (int i = 0; i < attendanceArray.length(); i++) {
                    JSONObject attendanceObject = attendanceArray.getJSONObject(i);
                    SimpleDateFormat receivedDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
                    SimpleDateFormat desiredDF = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                    SimpleDateFormat timeDF = new SimpleDateFormat("hh:mm aa",Locale.ENGLISH);
                    // A cinmindate holding the text "null" means the record is skipped entirely.
                    if(!"null".equals(attendanceObject.getString("cinmindate"))) {
                        Date receivedDate = receivedDF.parse(attendanceObject.getString("cinmindate"));
                        // Formatting to dd-MM-yyyy and reparsing drops the time of day, so d is
                        // midnight of the check-in day.
                        String reportDate = desiredDF.format(receivedDate);
                        Date d = CalendarCustomView.parseDate(reportDate);
                        // Times are shown in 12-hour form with an AM/PM marker.
                        String inTime = timeDF.format(receivedDate);
                        String coutTime = null;
                        if (i < attendanceOutArray.length()) {
                            if (!attendanceOutArray.getJSONObject(i).getString("coutmaxdate").equals("")) {
                                Date receivedOutDate = receivedDF.parse(attendanceOutArray.getJSONObject(i).getString("coutmaxdate"));
                                String inReportDate = desiredDF.format(receivedOutDate);
                                String outReportDate = desiredDF.format(new Date());
                                if (d == null) {
                                    d = CalendarCustomView.parseDate(reportDate);
                                }
                                coutTime = timeDF.format(receivedOutDate);
                                // Only records whose date parsed to a non-null value are added in
                                // this branch.
                                if (d != null) {
                                    attendanceRecords.add(new AttendanceDay(inTime, coutTime, d));
                                }
                            }else
                            {
                                // An empty coutmaxdate still records the day, with "NA" as the out
                                // time.
                                attendanceRecords.add(new AttendanceDay(inTime, "NA", d));
                            }
                        }

                    }

                }

                /********* Set Date ArrayList    ************/
                List dates = new ArrayList();
                // Works on a clone so the view's shown month is not moved. DAY_OF_WEEK is 1 for
                // Sunday, so if the 1st is a Wednesday (4) the start steps back 3 days to the
                // preceding Sunday.
                Calendar mCal = (Calendar) this.calendarView.calendar.clone();
                mCal.set(Calendar.DAY_OF_MONTH, 1);
                mCal.add(Calendar.DAY_OF_MONTH, -(mCal.get(Calendar.DAY_OF_WEEK) - 1));

                // 42 cells are six weeks of seven days, enough for any month layout.
                while (dates.size() < 42) {
                    dates.add(mCal.getTime());
                    mCal.add(Calendar.DAY_OF_MONTH, 1);
                }

                String sDate = this.calendarView.dateFormat.format(this.calendarView.calendar.getTime());
                // The adapter receives the same list object this listener filled.
                this.calendarView.calendarAdapter = new CalendarAdapter(this.calendarView.context, dates, this.calendarView.calendar, attendanceRecords);
                this.calendarView.calendarGrid.setAdapter(this.calendarView.calendarAdapter);
            }
            else
            {

                // Same 42-day grid as the "Y" branch. The record list is empty here, so cells show
                // no times.
                List dates = new ArrayList();
                Calendar mCal = (Calendar) this.calendarView.calendar.clone();
                mCal.set(Calendar.DAY_OF_MONTH, 1);
                mCal.add(Calendar.DAY_OF_MONTH, -(mCal.get(Calendar.DAY_OF_WEEK) - 1));

                while (dates.size() < 42) {
                    dates.add(mCal.getTime());
                    mCal.add(Calendar.DAY_OF_MONTH, 1);
                }

                this.calendarView.calendarAdapter = new CalendarAdapter(this.calendarView.context, dates, this.calendarView.calendar, attendanceRecords);
                this.calendarView.calendarGrid.setAdapter(this.calendarView.calendarAdapter);

            }

        } catch (Exception e) {
            // The exception is logged and its stack trace is sent to the app error log.
            Log.e(CalendarCustomView.TAG,"data"+e);

            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));

            MyApps.writeErrorLog(errors.toString());


        }
    }
}
