/*
 * GridView adapter that draws one cell per date in the supplied list. Dates outside the calendar's
 * month are shaded grey, and the in and out times of a matching AttendanceDay are written into the
 * cell. Count, items and positions all come from the dates list rather than from ArrayAdapter's
 * own storage, which stays empty.
 */
package com.evdarel.Attendence;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evdarel.loksewakkatni.R;
import com.evdarel.model.AttendanceDay;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public  class CalendarAdapter extends ArrayAdapter {
    private Context context;
    private List dates;
    private List events;
    private Calendar calendar;
    private LayoutInflater inflater;
    public CalendarAdapter(Context context, List dates, Calendar calendar, List events) {
        // Only the layout id goes to super. The item list is held in this class and read by the
        // overrides below.
        super(context, R.layout.single_cell_layout);
        this.dates = dates;
        this.context = context;
        this.calendar = calendar;
        this.events = events;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public int getPosition(Object item) {
        return dates.indexOf(item);
    }

    static final String TAG = CalendarAdapter.class.getSimpleName();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Date mDate = (Date) dates.get(position);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(mDate);
        int dayValue = dateCal.get(Calendar.DAY_OF_MONTH);
        int displayMonth = dateCal.get(Calendar.MONTH) + 1;
        int displayYear = dateCal.get(Calendar.YEAR);
        // calendar is the month being shown, so cells from the leading and trailing weeks of other
        // months take the grey branch.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentYear = calendar.get(Calendar.YEAR);

        View view = convertView;

        // Recycled cells are reused, so background, texts, colours and typefaces are all set again
        // on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.single_cell_layout, parent, false);
        }

        if (displayMonth == currentMonth && displayYear == currentYear) {
            view.setBackgroundResource(R.drawable.calendarcellback);
        } else {
            view.setBackgroundColor(Color.parseColor("#cccccc"));
        }

        TextView dayView = (TextView) view.findViewById(R.id.calendar_date_id);
        dayView.setText(String.valueOf(dayValue));

        TextView attendanceView = (TextView) view.findViewById(R.id.event_id);
        TextView attendanceView2 = (TextView) view.findViewById(R.id.event_id2);
       Typeface roboto = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Light.ttf");
        dayView.setTypeface(roboto);
        attendanceView2.setTypeface(roboto);
        attendanceView.setTypeface(roboto);

        // Cleared first so a recycled cell never keeps times from the date it showed before.
        attendanceView.setText("");
        attendanceView2.setText("");
        Calendar eventCalendar = Calendar.getInstance();
        // Every record is scanned for each cell. If several records fall on the same day, the last
        // one in the list wins.
        for (int i = 0; i < events.size();i++) {
            eventCalendar.setTime(((AttendanceDay)events.get(i)).getDate());
                    // The match is on day, month and year only, so the time part of the record's
                    // date is ignored.
                    if (dayValue == eventCalendar.get(Calendar.DAY_OF_MONTH) && displayMonth == (eventCalendar.get(Calendar.MONTH) + 1) && displayYear == eventCalendar.get(Calendar.YEAR) ) {
                            attendanceView.setText(((AttendanceDay) events.get(i)).getInTime());
                            attendanceView.setTextColor(Color.parseColor("#ffa500"));
                            attendanceView2.setTextColor(Color.parseColor("#228B22"));
                            attendanceView2.setText(((AttendanceDay) events.get(i)).getOutTime());
                    }

        }
        return view;
    }
}
