/*
 * Lists holidays fetched from the server for the signed-in user's screen. onCreateView binds the
 * layout, fills the header from the session and attaches a HolidayAdapter built over holidays.
 * When a network is connected, it posts an empty JSON body to the holiday endpoint behind a
 * non-cancelable wait dialog. The response and error listeners receive this fragment and that
 * dialog. A runnable given the same dialog is scheduled ten seconds later, and handleResponse
 * appends results and refreshes the list.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.adapter.HolidayAdapter;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HolidayFragment extends Fragment {
    /**
     * Holds the fragment made by the latest newInstance call until that fragment is destroyed.
     */
    private static HolidayFragment instance;

    @Bind(R.id.username_dashboard)
    TextView username_dashboard;
    @Bind(R.id.calendar_date)
    TextView calendar_date;
    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;
    @Bind(R.id.department_designation)
    TextView department_designation;
    @Bind(R.id.heading)
    TextView heading;
    @Bind(R.id.heading_pic)
    ImageView heading_pic;
    @Bind(R.id.listview)
    RecyclerView listview;
    String response = "";
    DialogHelper helper;
    private LinearLayoutManager layoutManager;
    private HolidayAdapter adapter;
    /**
     * Stored as a field, so it survives view recreation. It is cleared before each fetch and
     * filled only by handleResponse.
     */
    private List holidays = new ArrayList<>();
    private String languageCode;

    public static HolidayFragment newInstance(Bundle args) {
        instance = new HolidayFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Clears the static reference only if it still points here, so destroying an older fragment
     * leaves a newer one registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Requires adapter from onCreateView. For flag Y, each element of records is appended in
     * order; for example, two elements add two rows. Any other flag shows the server's message as
     * a short toast. A missing flag, records or message key throws; the exception is printed and
     * written to the error log. notifyDataSetChanged still runs on every path.
     */
    public final void handleResponse(JSONObject result) {
        System.out.println("result.." + result);
        try {
            if (result.getString("flag").equals("Y")) {
                JSONArray jsonArray = result.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    holidays.add(jsonArray.getJSONObject(i));
                }
            } else {
                Toast.makeText(getActivity(), result.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.content_holiday, container, false);
        ButterKnife.bind(this, v);

        SharedPreferences preferences = getActivity().getSharedPreferences("file_lang", Context.MODE_PRIVATE);
        languageCode = preferences.getString("key_lang", "en");
        helper = new DialogHelper(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(layoutManager);
        // The timestamp uses English month names and 12-hour time with AM/PM. The icon next to it
        // becomes invisible but keeps its layout space.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));
        calendar_date_layout.setVisibility(View.INVISIBLE);
        heading.setText(getResources().getString(R.string.holiday_head));
        heading_pic.setImageResource(R.drawable.ic_holyday);
        // A non-empty name gives name (username) and department (designation). Otherwise only the
        // username is shown, and the second line is left as it was.
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getName() != null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartment() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation() + ")");
        } else
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        adapter = new HolidayAdapter(getActivity(), holidays);
        listview.setAdapter(adapter);

        listview.addItemDecoration(new com.evdarel.utils.DividerItemDecoration(getActivity()));

        // Clearing after the adapter is created removes rows left from an earlier view of this
        // fragment, so they are not duplicated.
        holidays.clear();
        JSONObject jsonObject = new JSONObject();

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo isConnected = connectivityManager.getActiveNetworkInfo();
        // Without a connected network, nothing is requested and no dialog appears, so the list
        // stays empty.
        if (isConnected != null && isConnected.isConnected()) {
            try {
                // Created inside the try, so a failure here is only logged. Both listeners and the
                // delayed runnable get this same dialog.
                final Dialog progressDialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.HOLIDAY_URL,
                        jsonObject, new HolidayResponseListener(this, progressDialog), new HolidayErrorListener(this, progressDialog));
                request.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(request, "holiday");

                // The Handler is created on the thread running onCreateView, so the runnable runs
                // on that thread's looper after 10000 ms, whether or not a response has arrived by
                // then.
                new Handler().postDelayed(new NetworkCheckRunnable(this, progressDialog), 10000L);
            } catch (Exception e) {
                e.printStackTrace();
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                MyApps.writeErrorLog(errors.toString());
            }
        }

        // Take focus so the root view receives key events
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // Back and other key events on the root view go to HolidayBackKeyListener, and only while
        // that view keeps focus.
        v.setOnKeyListener(new HolidayBackKeyListener(this));
        return v;
    }
}
