/*
 * Shows the user's notifications in a RecyclerView under a header with the current time and the
 * user's name. onCreateView binds the views, sets up the list with a MessageAdapter that shares
 * the records list, and fills the header. When connected, it sends a POST request with the
 * username while a wait dialog blocks the screen; otherwise it shows a network-issue dialog.
 * parseMessages turns a response into MessageItem entries, appends them to records and refreshes
 * the adapter, or shows the no-record image.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.evdarel.adapter.MessageAdapter;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;

import com.evdarel.model.MessageItem;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.DividerItemDecoration;
import com.evdarel.utils.RecyclerItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends Fragment {

    /**
     * Holds only the most recent instance made by newInstance, until its view is destroyed; each
     * call replaces it.
     */
    private static MessageFragment sInstance;

    @Bind(R.id.listview)
    RecyclerView listview;

    @Bind(R.id.calendar_date)
    TextView calendar_date;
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
    @Bind(R.id.no_record_found)
    ImageView no_record_found;


    DialogHelper alertHelper;
    private LinearLayoutManager layoutManager;
    private MessageAdapter adapter;

    /**
     * Shared by reference with MessageAdapter, so appending here and calling notifyDataSetChanged
     * is how new rows reach the list; nothing in this file clears it.
     */
    private List records = new ArrayList();
    String emptyText = "";


    public MessageFragment() {
    }

    public static MessageFragment newInstance(Bundle arguments) {
        sInstance = new MessageFragment();
        sInstance.setArguments(arguments);
        return sInstance;

    }


    public final void parseMessages(JSONObject response) {
        Log.e("result..", "" + response);
        try {
            // The match on "Y" is case-sensitive; any other value, including "y", shows
            // no_record_found and leaves records as they are.
            if (response.getString("flag").equals("Y")) {
                JSONArray recordsArray = response.getJSONArray("records");
                // Each element needs the keys id, message, title, date and dateY. A missing key
                // throws JSONException after earlier items were already appended, but before
                // notifyDataSetChanged runs.
                for (int i = 0; i < recordsArray.length(); i++) {
                    MessageItem messageRecord = new MessageItem();
                    // The JSON id goes into the idOrReply slot, and every parsed item gets its
                    // flag set to true.
                    messageRecord.setIdOrReply(recordsArray.getJSONObject(i).getString("id"));
                    messageRecord.setMessage(recordsArray.getJSONObject(i).getString("message"));
                    messageRecord.setFlag(true);
                    messageRecord.setTitle(recordsArray.getJSONObject(i).getString("title"));
                    messageRecord.setDate(recordsArray.getJSONObject(i).getString("date"));
                    messageRecord.setYear(recordsArray.getJSONObject(i).getString("dateY"));

                    // Each call appends, so parsing the same response twice lists each message
                    // twice.
                    records.add(messageRecord);
                }
                // One full refresh after the loop rather than one per item.
                adapter.notifyDataSetChanged();
            } else {
                no_record_found.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any error, including a response without "flag", is only printed: the adapter is not
            // notified and no_record_found is not shown.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.content_message, container, false);
        // Must come before the listview and header calls below, which use the bound fields.
        ButterKnife.bind(this, view);

        Typeface Roboto_Light = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");
        alertHelper = new DialogHelper(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(getActivity(), records);
        // The adapter receives the records list itself, which parseMessages fills later.
        listview.setAdapter(adapter);
        listview.addItemDecoration(new DividerItemDecoration(getActivity()));
        // Taps pass through RecyclerItemClickListener to MessageItemClickListener, which receives
        // this fragment.
        listview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new MessageItemClickListener(this)));


        final String forum_str_date;
        // Locale.ENGLISH keeps month names and the AM/PM marker in English whatever the device
        // locale; the text shows the moment the view was created and is not updated.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
        forum_str_date = sdf.format(Calendar.getInstance().getTimeInMillis());
        calendar_date.setText(forum_str_date);
        // INVISIBLE hides the icon but keeps its space in the layout.
        calendar_date_layout.setVisibility(View.INVISIBLE);
        heading.setText(getResources().getString(R.string.notification));
        heading_pic.setImageResource(R.drawable.ic_notification_innner);

        // A missing or empty name shows only the username and leaves department_designation
        // untouched. Otherwise the header shows the name, then the username in parentheses, so
        // name "N" and username "u7" give "N (u7)". The second line shows the designation, then
        // the department in parentheses.
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getName() == null ||
                AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals(""))

            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());

        else {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " ("
                    + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation() + " "
                    + "(" + AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartment() + ")");
        }


        HashMap<String, String> params = new HashMap();
        params.put("txtUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        try {
            FragmentActivity mContext = getActivity();
            String url = ApiUrls.notificationUrl;
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("txtUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
            Log.d("user name in mesage",""+AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // The dialog cannot be cancelled by the user. It is passed to both listeners and
                // to MessageTimeoutRunnable, which is posted to run after 10000 ms (10 s).
                ProgressDialog pDialog = new ProgressDialog(mContext);
                pDialog.setMessage("Loading..");
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
                pDialog.show();
                pDialog.setCancelable(false);
                // Sent through MessageRequest, a JsonObjectRequest subtype that also receives this
                // fragment, then queued under the "notification" tag with retry settings from
                // MyApps.
                JsonObjectRequest jsObjRequest = new MessageRequest(this, Request.Method.POST, url, jsonParam, new MessageSuccessListener(this, pDialog), new MessageErrorListener(this, pDialog));
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                MyApps.getInstance().addRequest(jsObjRequest, "notification");
                // The no-argument Handler binds to the main thread's looper here, so the timeout
                // runnable runs on the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new MessageTimeoutRunnable(this, pDialog), 10000L);
            } else {
                // Without a connection no request is sent, so the list stays empty behind the
                // network-issue dialog.
                alertHelper.showCustomDialog(getActivity(), getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
            }

        } catch (JSONException e) {
            // jsonParam.put is the only call in the block that declares JSONException; if it
            // throws, the trace is printed and no request is sent.
            e.printStackTrace();
        }


        // The root view must be focusable and hold focus, or MessageBackKeyListener never receives key
        // events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new MessageBackKeyListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps an older instance's view teardown from clearing a newer
        // instance.
        if (sInstance == this) {
            sInstance = null;
        }
    }
}
