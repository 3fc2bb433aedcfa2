/*
 * Shows the signed-in user's tours for one chosen day in a RecyclerView. onCreateView binds the
 * views, opens the local database, sets searchDate to today and calls loadTours; picking a date in
 * the dialog resets searchDate and calls loadTours again. loadTours empties the shared lists and,
 * when online, posts the user and date to the server, whose reply goes through parseTours. When
 * offline, or after parseTours handles a reply, refreshList appends matching rows from the local
 * tours table and attaches a new adapter. tours, records and offlineRows are shared by these
 * methods and are emptied at the start of loadTours.
 */
package com.evdarel.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.adapter.TourAdapter;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.loksewakkatni.SessionPrefs;
import com.evdarel.loksewakkatni.TourActivity;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.Tour;
import com.evdarel.model.VaultItem;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.DividerItemDecoration;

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

/*
 * This is the fragment for showing the list of the Tours
 * */
public class TourShowFragment extends Fragment {
    @Bind(R.id.listview)
    RecyclerView listview;//It holds the list of the tours
    @Bind(R.id.addBtnLayout)
    RelativeLayout addBtnLayout;
    /**
     * Filled by refreshList with one VaultItem per matching local row, and emptied by loadTours.
     */
    ArrayList offlineRows = new ArrayList<>();
    /**
     * Holds the raw JSON object of each server tour; parseTours adds to it, and loadTours and ADD
     * clear it.
     */
    List records = new ArrayList();
    @Bind(R.id.no_record_found)
    ImageView no_record_found;
    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;//Opens the date picker
    @Bind(R.id.username_dashboard)
    TextView username_dashboard;//It holds the name of the loggedin user
    @Bind(R.id.department_designation)
    TextView department_designation;//It holds the department and designation of the loggedin user
    @Bind(R.id.heading)
    TextView heading;//It holds the heading of the fragment
    @Bind(R.id.heading_pic)
    ImageView heading_pic;//It holds the heading image of the module
    @Bind(R.id.calendar_date)
    TextView calendar_date;//Calendar date
    int pageIndex;
    int pageCount;
    int pageSize;
    String userName;
    String designation;
    String department;
    String lastLogin;
    private LinearLayoutManager layoutManager;
    ArrayList tours;//bind after getting the Tourlist
    private Tour tour;//The tour currently being built
    private static TourShowFragment instance;
    private Context context;
    String query = "";
    private TourAdapter adapter;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    DatePickerDialog datePicker;
    /**
     * Sent to the server as txtSearchDate and compared as yyyy-MM-dd text against the date part of
     * each local row in refreshList.
     */
    String searchDate;//It shows the search date of the Tour

    /**
     * The static field keeps only the most recently created fragment, until that fragment is
     * destroyed; each call replaces it.
     */
    public static TourShowFragment newInstance(Bundle args) {
        instance = new TourShowFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this fragment, so destroying
        // an older fragment does not drop a newer one stored by newInstance.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick(R.id.addbtn)
    public void ADD(View view) {
        // Only records is emptied before TourActivity opens; the visible list is rebuilt the next
        // time loadTours runs.
        records.clear();
        startActivity(new Intent(getActivity(), TourActivity.class));
    }


    /**
     * Runs a fresh load for searchDate. With no active network it shows only local rows; otherwise
     * it sends a POST and lets the reply fill tours before local rows are added. A non-cancelable
     * wait dialog covers the load and is closed by whichever comes first: the reply, the error or
     * the 10-second timer. tours is created in onCreateView, so this must not run before it.
     */
    public final void loadTours() {
        records.clear();
        offlineRows.clear();
        tours.clear();
        // tours backs the attached adapter, so the list is told it is empty now.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        JSONObject jsonObject = new JSONObject();
        final Dialog dialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        try {
            // The body carries the session username and the current searchDate. A failure here is
            // only logged, and the request still goes out with whatever keys were set.
            jsonObject.put("txtLoginUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
            jsonObject.put("txtSearchDate", searchDate);
            Log.e("datessstr", "get" + searchDate);
        } catch (Exception e) {

            e.printStackTrace();
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());
        }
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null network info counts as offline, which skips the server entirely and shows only
        // local rows.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (!isConnected) {
            dialog.dismiss();
            refreshList();


        } else {
            try {
                JsonObjectRequest gatetypesRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.GET_TOURS_URL,
                        jsonObject, response -> {
                    // A reply that comes after the screen is gone is dropped; its dialog went
                    // with it, or the delayed runnable below has closed it.
                    if (!isAdded()) {
                        return;
                    }
                    if (dialog.isShowing())
                        dialog.dismiss();
                    // parseTours appends the server rows and then calls refreshList, so local rows
                    // follow the server ones in the list.
                    parseTours(response);
                }, error -> {
                    if (!isAdded()) {
                        return;
                    }
                    if (dialog.isShowing())
                        dialog.dismiss();
                    // On a network or server error no list is rebuilt; tours stays as cleared
                    // above, and the user sees only this alert.
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            getActivity()).create();
// Setting Dialog Title
                    alertDialog.setTitle("");

// Setting Dialog Message
                    alertDialog
                            .setMessage("Server not Responding.Kindly check your connection.");

// Setting OK Button
                    alertDialog.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });

// Showing Alert Message
                    alertDialog.show();
                });
                // The timeout, retry count and backoff multiplier come from MyApps and apply to
                // this request.
                gatetypesRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                // The request is handed to MyApps under the tag gettour.
                MyApps.getInstance().addRequest(gatetypesRequest, "gettour");
                // Closes the wait dialog after 10 seconds even if no reply has arrived. A later
                // reply still fills the list as long as the fragment is attached.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, 10000);
            } catch (Exception d) {
                d.printStackTrace();
                StringWriter errors = new StringWriter();
                d.printStackTrace(new PrintWriter(errors));
                MyApps.writeErrorLog(errors.toString());
            }


        }


    }

    /**
     * Reads the server reply. When flag is exactly Y, each element of records becomes a Tour
     * marked OL and its raw object is kept in records; any other flag adds nothing. refreshList
     * then runs in both cases. A missing key or wrong type throws before refreshList, which leaves
     * tours holding the rows parsed so far without a redraw.
     */
    public final void parseTours(JSONObject result) {
        System.out.println("result.." + result);

        try {
            String flag = result.getString("flag");
            if (flag.equals("Y")) {
                JSONArray details = result.getJSONArray("records");
                for (int i = 0; i < details.length(); i++) {
                    // tour is a field reused for each element; each pass assigns a new object, so
                    // entries already added to tours are not overwritten.
                    tour = new Tour();
                    tour.setTourpic1(details.getJSONObject(i).getString("tourpic1"));
                    tour.setTourpic2(details.getJSONObject(i).getString("tourpic2"));
                    tour.setTourpic3(details.getJSONObject(i).getString("tourpic3"));
                    tour.setId(details.getJSONObject(i).getString("id"));
                    tour.setNotes(details.getJSONObject(i).getString("notes"));
                    tour.setTime(details.getJSONObject(i).getString("time"));
                    tour.setDate(details.getJSONObject(i).getString("date"));
                    tour.setDateyear(details.getJSONObject(i).getString("dateyear"));
                    // "OL" marks a tour fetched from the server
                    tour.setFlag("OL");
                    records.add(details.getJSONObject(i));
                    tours.add(tour);
                }
            }
            refreshList();
        } catch (Exception e) {
            e.printStackTrace();
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());
        }


    }

    /**
     * Adds the user's locally saved tours whose timestamp falls on searchDate to tours, then shows
     * either the list or the empty image. It does not clear tours itself, so any server rows
     * already in tours stay ahead of the local ones.
     */
    public final void refreshList() {

        VaultItem row;
        // Rows come newest first by mobile_time. Column 3 is read as the saved timestamp, 9 as
        // notes, 0 as the id and 10 to 12 as the three pictures.
        Cursor cursor = database.rawQuery("select * from tours where username=? order by mobile_time desc",
                new String[]{String.valueOf(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername())});
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String dates = "";
                    // Parsing with yyyy-MM-dd reads only the leading date of a full timestamp and
                    // ignores the rest. Formatting it back gives text in the same form as
                    // searchDate. If parsing fails, dates stays empty and the row does not match
                    // any non-empty searchDate.
                    SimpleDateFormat dfNextFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    try {
                        Date dates1 = dfNextFormat1.parse(cursor.getString(3));
                        dates = dfNextFormat1.format(dates1);
                    } catch (Exception ess) {
                        Log.e("Textmatch", "datedst" + ess);
                        StringWriter errors = new StringWriter();
                        ess.printStackTrace(new PrintWriter(errors));
                        MyApps.writeErrorLog(errors.toString());
                    }
                    if (dates.equals(searchDate)) {
                        String notes = cursor.getString(9);
                        String tourpic1 = cursor.getString(0);
                        String dateatsave = "", time = "";
                        Date dates1;
                        // The same timestamp is re-read in full to build display text. For
                        // example, a stored 14:05:00 gives the time 02:05 PM through hh:mm aa, and
                        // dateatsave takes the dd-MMM form of the day and short month name.
                        SimpleDateFormat dfNextFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        SimpleDateFormat dfNextFormat2 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                        SimpleDateFormat dfNextFormat3 = new SimpleDateFormat("dd-MMM", Locale.ENGLISH);

                        try {
                            dates1 = dfNextFormat.parse(cursor.getString(3));
                            dateatsave = dfNextFormat3.format(dates1);
                            time = dfNextFormat2.format(dfNextFormat.parse(cursor.getString(3)));
                            Log.e("test", "dates" + dates1);
                        } catch (Exception es) {
                            Log.e("test", "dates1" + es);
                            StringWriter errors = new StringWriter();
                            es.printStackTrace(new PrintWriter(errors));
                            MyApps.writeErrorLog(errors.toString());
                        }
                        tour = new Tour();
                        String pictureOne = cursor.getString(10);
                        String pictureTwo = cursor.getString(11);
                        String pictureThree = cursor.getString(12);
                        // Each matching row is recorded twice: as a VaultItem in offlineRows, and
                        // as a Tour in tours, which the adapter shows.
                        row = new VaultItem();
                        row.notes = notes;
                        row.picture1 = pictureOne;
                        row.date = dateatsave;
                        row.time = time;
                        row.tourId = tourpic1;
                        row.picture2 = pictureTwo;
                        row.picture3 = pictureThree;
                        // "OF" marks a tour stored offline in the local database
                        row.source = "OF";

                        offlineRows.add(row);
                        tour.setTourpic1(pictureOne);
                        tour.setId(tourpic1);
                        tour.setNotes( notes);
                        tour.setTime( time);
                        tour.setDate(dateatsave);
                        tour.setTourpic2(pictureTwo);
                        tour.setTourpic3(pictureThree);
                        tour.setFlag("OF");
                        tours.add(tour);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // With no tours, the adapter from the previous load stays attached, now empty, and the
        // empty image is shown.
        if (tours.size() > 0) {
            no_record_found.setVisibility(View.GONE);
            // A fresh adapter is attached on every refresh instead of updating the old one. It
            // becomes the adapter that loadTours notifies the next time it clears tours.
            adapter = new TourAdapter(getActivity(), tours);
            listview.setAdapter(adapter);
        } else {
            no_record_found.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload for the current searchDate happens only for request code 1343 with RESULT_OK;
        // other codes or outcomes leave the list unchanged.
        switch (requestCode) {
            case 1343:
                if (resultCode == getActivity().RESULT_OK) {
                    loadTours();


                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_tour, container, false);
        // ButterKnife.bind must run before any bound view is touched, and database and tours must
        // exist before loadTours is called further down.
        ButterKnife.bind(this, rootView);
        context = getActivity();
        layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(layoutManager);
        listview.addItemDecoration(new DividerItemDecoration(getActivity()));
        dbHelper = new DatabaseHelper(getActivity());
        database = dbHelper.getWritableDatabase();
        Calendar dateEnd = Calendar.getInstance();
        dateEnd.add(Calendar.MONTH, -2);
        Calendar dateStart = Calendar.getInstance();
        dateStart.add(Calendar.DATE, 0);
        tours = new ArrayList<Tour>();
        // calendar_date first shows the current date and time; a date picked later replaces it
        // with only a dd MMM yyyy date.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));
        // This dd-MM-yyyy value is replaced with the yyyy-MM-dd form before loadTours first runs,
        // so it is neither sent nor compared.
        searchDate = DateFormat.format("dd-MM-yyyy", Calendar.getInstance().getTimeInMillis()).toString();
        heading.setText(getResources().getString(R.string.tour));
        heading_pic.setImageResource(R.drawable.ic_tour_01);

        // With a non-empty display name, the header shows name (username) and department
        // (designation). Otherwise it shows only the username and leaves department_designation as
        // laid out.
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getName() != null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " ("
                    + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
            department_designation.setText(
                    AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartment() + " ("
                            + AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation() + ")");
        } else {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        }
        calendar_date_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The picker opens on today's date, not on the last chosen searchDate.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                datePicker = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker dp, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                                // java.util.Date counts years from 1900 and months from 0, which
                                // matches the picker's zero-based monthOfYear. Subtracting 1900
                                // from the year therefore rebuilds the chosen day at midnight.
                                calendar_date.setText("" + sdf.format(new Date(year - 1900, monthOfYear, dayOfMonth)));
                                // searchDate first takes the dd MMM yyyy text and is then reparsed
                                // into yyyy-MM-dd, the form refreshList compares. If the reparse
                                // fails, it keeps the dd MMM yyyy text.
                                searchDate = "" + sdf.format(new Date(year - 1900, monthOfYear, dayOfMonth));

                                SimpleDateFormat dfNextFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                try {
                                    searchDate = dfNextFormat.format(sdf.parse(searchDate));


                                } catch (Exception e) {
                                    Log.e("Text", "date" + e);
                                    StringWriter errors = new StringWriter();
                                    e.printStackTrace(new PrintWriter(errors));
                                    MyApps.writeErrorLog(errors.toString());
                                }
                                //To Show data on selection of the date
                                loadTours();
                            }
                        }, mYear, mMonth, mDay);


                datePicker.show();
            }

        });
        // Sets today in yyyy-MM-dd, the same form the date picker produces, before the first load.
        searchDate = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
        loadTours();

        // The add button is shown only when the saved lastlogout is empty or the text null and
        // lastlogin is non-empty.
        if ((SessionPrefs.getValue(getActivity(), "lastlogout").equals("") || SessionPrefs.getValue(getActivity(), "lastlogout").equals("null")) && !SessionPrefs.getValue(getActivity(), "lastlogin").equals(""))
        {
            String lastLogout=SessionPrefs.getValue(getActivity(), "lastlogout");
            if (lastLogout.equals("") || lastLogout.equals("null")||lastLogout == null) {
                addBtnLayout.setVisibility(View.VISIBLE);
            } else {
                addBtnLayout.setVisibility(View.INVISIBLE);
            }
        }
        else {
            addBtnLayout.setVisibility(View.INVISIBLE);
        }

        // The root view must be focusable and hold focus for its key listener to receive the back
        // key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is handled on release by sending the whole task to the background,
                // so this screen is not popped and the activity stays as it is.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().moveTaskToBack(true);
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }


}
