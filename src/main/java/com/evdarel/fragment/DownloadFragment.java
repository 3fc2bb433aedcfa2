/*
 * Shows the signed-in user's downloadable records in a list and fetches them from the server.
 * onCreateView inflates and binds the layout and fills the header from the session. It then
 * attaches a DownloadAdapter built over records and, only when a network is connected, posts the
 * username to the download endpoint behind a non-cancelable wait dialog. The success and error
 * listeners each receive this fragment and the dialog. handleResponse appends the returned records
 * and refreshes the adapter.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.adapter.DownloadAdapter;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.RecyclerItemClickListener;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadFragment extends Fragment {
    /**
     * Holds the most recently created fragment until it is destroyed. Each newInstance call
     * overwrites it.
     */
    private static DownloadFragment instance;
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
    @Bind(R.id.no_record_found)
    ImageView no_record_found;
    ImageView placeholderImage;
    private DownloadAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * A field rather than a local, so it outlives a recreated view. onCreateView clears it before
     * each fetch, and handleResponse appends to it.
     */
    List<JSONObject> records = new ArrayList<>();
    private Typeface typeface;
    private String languageCode;

    public static DownloadFragment newInstance(Bundle args) {
        instance = new DownloadFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * The identity check stops an older fragment's destruction from clearing a newer fragment that
     * a later newInstance call stored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Needs adapter and the bound views, so it must not run before onCreateView. When flag is Y,
     * every element of records is appended in order; a three-element array adds three entries, and
     * an empty array adds none and leaves the empty-state image hidden. A missing key or a
     * non-object element throws; the exception is logged, and any entries added before the failure
     * remain. notifyDataSetChanged runs on every path.
     */
    public final void handleResponse(JSONObject result) {
        System.out.println("result.." + result);
        try {
            if (result.getString("flag").equals("Y")) {
                JSONArray jsonArray = result.getJSONArray("records");
                for (int i = 0; i < jsonArray.length(); i++) {
                    records.add(jsonArray.getJSONObject(i));
                }
            } else {
                no_record_found.setVisibility(View.VISIBLE);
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
        View v = inflater.inflate(R.layout.content_download, container, false);
        ButterKnife.bind(this, v);

        SharedPreferences preferences = getActivity().getSharedPreferences("file_lang", Context.MODE_PRIVATE);
        languageCode = preferences.getString("key_lang", "en");

        layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(layoutManager);
        // Formats the current time in English as day, short month, year and 12-hour time with
        // AM/PM. The icon beside it is made invisible, so it still keeps its layout space.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));
        calendar_date_layout.setVisibility(View.INVISIBLE);
        heading.setText(getResources().getString(R.string.download));
        heading_pic.setImageResource(R.drawable.ic_download);
        // With a non-empty name, the header reads name (username) and the next line reads
        // department (designation). Otherwise only the username is set, and the second line is
        // left untouched.
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getName() != null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartment() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation() + ")");
        } else
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());

        adapter = new DownloadAdapter(getActivity(), records);
        listview.setAdapter(adapter);

        listview.addItemDecoration(new com.evdarel.utils.DividerItemDecoration(getActivity()));

        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");

        // Runs after the adapter is built and drops entries from an earlier view of this same
        // fragment, so a recreated view does not show them twice.
        records.clear();
        JSONObject jsonObject = new JSONObject();

        try {
            // The body carries only the username under txtUsername. If put throws, the exception
            // is logged and the request is sent without that key.
            jsonObject.put("txtUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        } catch (Exception e) {
            e.printStackTrace();
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo isConnected = connectivityManager.getActiveNetworkInfo();
        // Without a connected network, no request is made and no dialog is shown, so the list
        // stays empty and the empty-state image stays hidden.
        if (isConnected != null && isConnected.isConnected()) {
            // The dialog goes to both listeners. This method dismisses it only when building or
            // queueing the request throws.
            final Dialog customDialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
            customDialog.setCancelable(false);
            customDialog.show();

            try {
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.DOWNLOAD_DATA_URL,
                        jsonObject, new DownloadSuccessListener(this, customDialog), new DownloadErrorListener(this, customDialog));
                // Timeout, retry count and backoff multiplier are the app-wide values from MyApps.
                // The request is queued under the tag getdata.
                request.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(request, "getdata");
            } catch (Exception e) {
                customDialog.dismiss();
                e.printStackTrace();
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                MyApps.writeErrorLog(errors.toString());
            }
        }

        listview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new DownloadItemClickListener(this)));

        // Take focus so the root view receives key events
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // Key events on the root view, including back, reach BackKeyListener only while that view
        // holds focus.
        v.setOnKeyListener(new BackKeyListener(this));
        return v;
    }
}
