/*
 * Shows one day's activity entries (notes, image, date and time) for the logged-in user in a
 * RecyclerView, merging records from the server with rows from the local activity table.
 * onCreateView binds the views, opens the database, sets searchDate to today and calls
 * fetchRecords. With no network, fetchRecords reads the local table at once. Otherwise it posts a
 * Volley request with VaultResponseListener and VaultErrorListener, and a VaultTimeoutRunnable 10
 * seconds later. Rows from both sources collect in activityItems, which loadLocalRecords hands to
 * a new VaultAdapter. The add button opens CaptureTicketImageActivity, and a successful result
 * reloads the list.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.adapter.VaultAdapter;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.CaptureTicketImageActivity;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.loksewakkatni.SessionPrefs;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.ImageModel;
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

public class VaultFragment extends Fragment {
	String filterText = "";
	private VaultAdapter activityAdapter;
	/**
	 * Rows actually shown: server records (source "OL") followed by matching local rows (source
	 * "OF"). They are cleared only at the start of fetchRecords.
	 */
	private ArrayList activityItems = new ArrayList();
    private ArrayList imageItems;

	/**
	 * Raw JSON objects of the server records. Cleared by ADD and by fetchRecords.
	 */
	private List vaultRecords = new ArrayList();
	private VaultAdapter vaultAdapter;
	/**
	 * Holds the fragment most recently built by newInstance, until its view is destroyed; each
	 * call replaces it.
	 */
	private static VaultFragment instance;
	@Bind(R.id.listview)
	RecyclerView listview;
	@Bind(R.id.calendar_date)
	TextView calendar_date;
    @Bind(R.id.no_record_found)
    ImageView no_record_found;

	@Bind(R.id.addBtnLayout)
	RelativeLayout addBtnLayout;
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
	DatePickerDialog datePickerDialog;
	int ticketCount;
	int pendingCount;
	int selectedPosition;

    private LinearLayoutManager layoutManager;
	private String language;

    String noteText, imagePath, dateText, timeText;
	private ImageModel imageModel;

    /**
     * Day to show, as yyyy-MM-dd. It is sent to the server as txtSearchDate and compared with each
     * local row's date in loadLocalRecords.
     */
    String searchDate;

    private DatabaseHelper databaseHelper;
    /**
     * Opened in onCreateView and closed in onDestroyView. loadLocalRecords queries it, so no load
     * may run outside that span.
     */
    private SQLiteDatabase database;
	public static VaultFragment newInstance(Bundle args) {

		instance = new VaultFragment();

		instance.setArguments(args);
		return instance;
	}

	/**
	 * Request code 1343 is the one onActivityResult matches to reload the list after a capture.
	 */
	@OnClick(R.id.addbtn)
	public void ADD(View v)
	{
        vaultRecords.clear();
        startActivityForResult(new Intent(getActivity(), CaptureTicketImageActivity.class), 1343);
	}

    /**
     * Resets both lists and shows a non-cancelable wait dialog before loading records for
     * searchDate. Offline, the dialog is closed and only local rows are loaded. Online, the
     * request is queued with the tag "getdata", and the same dialog is passed to the listeners and
     * the timeout runnable.
     */
    public final String fetchRecords() {
        vaultRecords.clear();
        activityItems.clear();
        final Dialog progress = AppUtils.waitDialog(getActivity(), "", "Please wait...");
        progress.setCancelable(false);
        progress.show();

        final JSONObject jObj = new JSONObject();

        // If filling the body fails, the failure is only logged, and the request goes out with
        // whatever fields were set.
        try {
            jObj.put("txtLoginUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
            jObj.put("txtSearchDate", searchDate);
        } catch (Exception e) {
            e.printStackTrace();
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());
        }


        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as offline.
        if (netInfo == null || !netInfo.isConnected()) {
            progress.dismiss();
            loadLocalRecords();
        }
        else {

            try {
               JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, ApiUrls.vaultRecordsUrl, jObj,new VaultResponseListener(this,progress),new VaultErrorListener(this,progress));
                int socketTimeout = MyApps.socketTimeout;
                // Timeout, retry count and backoff multiplier come from MyApps, so they are set in
                // one place.
                DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, MyApps.maxRetries, MyApps.backoffMultiplier);
                jsonObjReq.setRetryPolicy(policy);
                MyApps.getInstance().addRequest(jsonObjReq, "getdata");
                // Posted to the current thread's Handler for 10000 ms later, whether or not a
                // response has come by then; nothing here removes it.
                new Handler().postDelayed(new VaultTimeoutRunnable(this,progress), 10000);
            } catch (Exception e) {
                e.printStackTrace();
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                MyApps.writeErrorLog(errors.toString());
            }
        }

        // Always returns null; results arrive only through the listeners and the list.
        return null;
    }


    /**
     * Handles a server reply. When flag is "Y", each entry of records adds its JSON to
     * vaultRecords and a VaultItem to activityItems, with date and time kept as sent and source
     * "OL". loadLocalRecords then runs for any flag value, so local rows for searchDate are
     * appended and the list is redrawn even if the server sent none. A missing flag or field
     * throws to the catch, and then local rows are not loaded.
     */
    public final void handleRecordsResponse(JSONObject response)
    {
        System.out.println("result.." + response);

        try {

            if (response.getString("flag").equals("Y")) {
                imageItems=new ArrayList();
                JSONArray jarray = response.getJSONArray("records");
                for (int i = 0; i < jarray.length(); i++) {

                    imageModel = new ImageModel();
                    imageModel.setImage(jarray.getJSONObject(i).getString("image"));
                    vaultRecords.add(jarray.getJSONObject(i));
                    VaultItem tourItem = new VaultItem();
                    tourItem.notes=(jarray.getJSONObject(i).getString("notes"));
                    tourItem.picture1=(jarray.getJSONObject(i).getString("image"));
                    tourItem.date=(jarray.getJSONObject(i).getString("date"));
                    tourItem.time= (jarray.getJSONObject(i).getString("time"));
                    tourItem.source = "OL";
                    activityItems.add(tourItem);
                    imageItems.add(imageModel);
                }

            }
            loadLocalRecords();
        } catch (Exception e) {
            e.printStackTrace();
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());

        }

    }

    /**
     * Appends this user's local rows dated searchDate to activityItems, newest first by
     * mobile_time, then redraws the list. Columns are read by index: 2 holds the yyyy-MM-dd
     * HH:mm:ss timestamp, 3 the notes and 4 the image, so the activity table's column order must
     * not change.
     */
    public final void loadLocalRecords()
    {
        Cursor jCursor = null;
        try {
            jCursor = database.rawQuery("select * from activity where username=? order by mobile_time desc", new String[]{String.valueOf(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername())});
            if (jCursor != null && jCursor.getCount() > 0) {
                imageItems=new ArrayList();
                if (jCursor.moveToFirst()) {

                    do {
                        SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd");
                        // Parsing with only yyyy-MM-dd reads the leading date and ignores the
                        // rest, so for example a time part of 14:05:00 is dropped and only the day
                        // is compared with searchDate.
                        String sdf=sd.format(sd.parse(jCursor.getString(2)));
                        if(sdf.equals(searchDate)) {
                            imageModel = new ImageModel();
                            SimpleDateFormat hms = new SimpleDateFormat("hh:mm aa", Locale.US);
                            SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // dd-MMM gives the day and short month name in the default locale;
                            // hh:mm aa with Locale.US turns 14:05:00 into 02:05 PM.
                            SimpleDateFormat date = new SimpleDateFormat("dd-MMM");
                            String notes = jCursor.getString(3);
                            Date d = sdff.parse(jCursor.getString(2));
                            String datee = date.format(d);
                            String time = hms.format(sdff.parse(jCursor.getString(2)));
                            Log.e("test", "dates" + d);

                            String image = jCursor.getString(4);
                            VaultItem tourItem = new VaultItem();
                            tourItem.notes = notes;
                            tourItem.picture1 = image;
                            tourItem.date = datee;
                            tourItem.time = time;
                            // "OF" marks a local row and "OL" a server one; VaultAdapter receives
                            // both kinds in the same list.
                            tourItem.source = "OF";
                            imageModel.setImage(image);
                            imageItems.add(imageModel);
                            activityItems.add(tourItem);
                        }


                    } while (jCursor.moveToNext());

                }
            }


            // A non-empty list gets a new VaultAdapter every time. An empty one keeps the current
            // adapter, refreshes it and shows the no-record image.
            if (activityItems.size() != 0) {

                 activityAdapter = new VaultAdapter(getActivity(), activityItems);
                listview.setAdapter(activityAdapter);
                no_record_found.setVisibility(View.GONE);
            }
            else{
                if (listview.getAdapter() != null) {
                    listview.getAdapter().notifyDataSetChanged();
                }
                no_record_found.setVisibility(View.VISIBLE);
            }
        }catch (Exception e)
        {
            // Any failure, including a timestamp that does not parse, ends the loop here and skips
            // the list update; it is only written to Log.
            Log.e("Textmatch", "datedst" + e);
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
        } finally {
            // Runs on every path, so the cursor is closed after an exception as well.
            if (jCursor != null) {
                jCursor.close();
            }
        }
    }
	/**
	 * Closes the database opened in onCreateView. instance is cleared only if it still refers to
	 * this fragment, so a newer one built by newInstance stays recorded.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (database != null) {
			database.close();
		}
		if (instance == this) {
			instance = null;
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the code ADD used, and only RESULT_OK, triggers a full reload from the server or
		// the local table.
		if (requestCode == 1343) {

			if (resultCode == getActivity().RESULT_OK) {

                fetchRecords();


			}
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.content_vault, container,
				false);

        // Must run before any bound field below is touched.
        ButterKnife.bind(this, rootView);

		SharedPreferences mPrefs1 = getActivity().getSharedPreferences("file_lang", Context.MODE_PRIVATE);
		language = mPrefs1.getString("key_lang", "en");

        layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(layoutManager);

        databaseHelper = new DatabaseHelper(getActivity());
        // Opened before fetchRecords below, because its offline path queries the database
        // immediately.
        database=databaseHelper.getWritableDatabase();


        // The header shows the current date and time in English, while searchDate gets today's
        // date alone in the yyyy-MM-dd form that both the request and loadLocalRecords use.
        String sDate = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis());
        calendar_date.setText(sDate);
        searchDate=android.text.format.DateFormat.format("yyyy-MM-dd", Calendar.getInstance().getTimeInMillis()).toString();
        heading.setText(getResources().getString(R.string.activity));
        heading_pic.setImageResource(R.drawable.ic_activity);


            // A non-empty value from getName() shows the name with getUsername() in brackets plus the department
            // line. Otherwise only getUsername() is shown and the department line keeps its layout text.
            if (AppUtils.getSessionManager(getActivity()).getUserDetails().getName() != null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")) {
                username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
                department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartmentCode() + ")");
            } else {
                username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
            }

        calendar_date_layout.setOnClickListener(new VaultDateClickListener(this));

        // Shown until loadLocalRecords installs a VaultAdapter with the merged items.
        vaultAdapter = new VaultAdapter(getActivity(), vaultRecords);
		listview.setAdapter(vaultAdapter);
        listview.addItemDecoration(new DividerItemDecoration(getActivity()));
		// searchDate is already today here, so the first load shows today's entries.
		fetchRecords();

        // The add button is only shown while logged in and not yet logged out
        if ((!SessionPrefs.getValue(getActivity(), "lastlogout").equals("") && !SessionPrefs.getValue(getActivity(), "lastlogout").equals("null")) || SessionPrefs.getValue(getActivity(), "lastlogin").equals("")) {
            addBtnLayout.setVisibility(View.INVISIBLE);
        } else {
            String lastlogout = SessionPrefs.getValue(getActivity(), "lastlogout");
            if (!lastlogout.equals("") && !lastlogout.equals("null") && lastlogout != null) {
                addBtnLayout.setVisibility(View.INVISIBLE);

            } else {
                addBtnLayout.setVisibility(View.VISIBLE);

            }
        }

		// The root view takes focus in touch mode so that VaultBackKeyListener receives key events
		// such as back.
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
		rootView.setOnKeyListener(new VaultBackKeyListener(this));

		return rootView;
	}

}
