/*
 * Shows the contact-us replies screen. onCreateView fills a header with the session user's details
 * and the current time, and attaches a ContactUsAdapter to the replies list. When a network
 * connection is active, it posts the username to the reply-list URL behind a non-cancelable
 * progress dialog. parseReplies turns a response's records into MessageItem rows in that same list
 * and refreshes the adapter, or reveals the no-record image. A delayed task dismisses a dialog
 * still showing, and the back key sends the host HomeActivity to its home screen.
 */
package com.evdarel.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.adapter.ContactUsAdapter;
import com.evdarel.loksewakkatni.ContactUsInsideActivity;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.AppConstants;
import com.evdarel.model.MessageItem;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.OnItemClickListener;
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

public class ContactUsReplyFragment extends Fragment {

    @Bind(R.id.listview)
    RecyclerView listview;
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
    @Bind(R.id.calendar_date)
    TextView calendar_date;
    @Bind(R.id.no_record_found)
    ImageView no_record_found;


    /**
     * The adapter is built on this same list, so rows appended by parseReplies appear after
     * notifyDataSetChanged. It is cleared when the view is created; each call adds to the rows already held.
     */
    private List replies = new ArrayList();
    /**
     * Created in onCreateView over replies. parseReplies calls notifyDataSetChanged on it, so
     * parseReplies must not run before the view exists.
     */
    private ContactUsAdapter adapter;
    /**
     * Shows the network-issue alert when no connection is active.
     */
    DialogHelper alertHelper;
    private LinearLayoutManager layoutManager;
    String pendingText = "";

    /**
     * Bound to addbtn; opens ContactUsInsideActivity, the same screen the addBtnLayout listener
     * opens.
     */
    @OnClick(R.id.addbtn)
    public void btnClick(View view) {
        startActivity(new Intent(getActivity(), ContactUsInsideActivity.class));
    }

    /**
     * Expects a JSON object whose "flag" is "Y" and whose "records" is an array of objects with
     * string keys message, title, date and dateY. Each record becomes one MessageItem, with
     * message stored through setIdOrReply and its flag set to true. Any other flag value shows
     * no_record_found, and nothing here hides it again.
     */
    public final void parseReplies(JSONObject object) {
        MessageItem pendingRecord;
        Log.e("result..", object + "");
        try {
            // A missing flag, records array or record key throws JSONException, caught below. Rows
            // added before the failing record stay in replies, but the adapter is not notified of
            // them.
            if (object.getString("flag").equals("Y")){
                JSONArray array = object.getJSONArray("records");
                for (int i = 0; i < array.length(); i++) {
                    pendingRecord = new MessageItem();
                    pendingRecord.setIdOrReply(array.getJSONObject(i).getString("message"));
                    pendingRecord.setTitle(array.getJSONObject(i).getString("title"));
                    pendingRecord.setFlag(true);
                    pendingRecord.setDate(array.getJSONObject(i).getString("date"));
                    pendingRecord.setYear(array.getJSONObject(i).getString("dateY"));
                    replies.add(pendingRecord);
                }
                // One refresh after the loop covers every appended row. For an empty records array
                // nothing is added and no_record_found is not shown.
                adapter.notifyDataSetChanged();
            }else {
                no_record_found.setVisibility(View.VISIBLE);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_contact_us_reply, container, false);
        ButterKnife.bind(this, view);

        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");

        // INVISIBLE hides the calendar icon but keeps its space in the layout.
        calendar_date_layout.setVisibility(View.INVISIBLE);
        heading.setText(getResources().getString(R.string.contact_us));
        // Shows day, abbreviated month, four-digit year and 12-hour time with an AM/PM marker.
        // Locale.ENGLISH keeps month names and the marker in English whatever the device language.
        // The value is the moment the view was created and is never updated.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa",
                Locale.ENGLISH).format(Calendar.getInstance()
                .getTimeInMillis()));
        heading_pic.setImageResource(R.drawable.ic_contact_us);

        // setting text data
        if(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() != null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals(""))
        {
            // The "name (username)" form and the department line are used only when getName() is non-null and
            // non-empty. Otherwise only getUsername() is shown and department_designation keeps its layout
            // text.
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName()+" ("+AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername()+")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation()+" ("+AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartmentCode()+")");
        }
        else
        {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        }


        // object of dialog helper
        alertHelper = new DialogHelper(getActivity());

        // set up the reply list
        layoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(layoutManager);

        // replies is a field and outlives the view. Clearing it before building the new adapter
        // keeps a rebuilt view from showing an earlier load's rows beside the new ones.
        replies.clear();
        adapter = new ContactUsAdapter(getActivity(), replies);
        listview.setAdapter(adapter);

       listview.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int pos)
            {
            }
        }));

       addBtnLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               startActivity(new Intent(getActivity(), ContactUsInsideActivity.class));
           }
       });

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("txtUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        try {
            final FragmentActivity ctx = getActivity();
            String url = ApiUrls.CONTACT_REPLY_LIST;
            // With no active connected network, no request is sent and only the network alert
            // appears; the list stays empty.
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Activity.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // The request body is this JSON object carrying txtLoginUsername. Its put is the only
            // call in this block that can throw the JSONException caught below.
            JSONObject obj = new JSONObject();
            obj.put("txtLoginUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
            Log.d("user name in mesage",""+AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
            if (netInfo != null && netInfo.isConnected()) {

                final ProgressDialog pDialog;
                pDialog = new ProgressDialog(ctx);
                pDialog.setMessage("Loading..");
                pDialog.setIndeterminate(true);
                pDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
                pDialog.show();
                // Non-cancelable, so the back key and outside taps cannot close it; only an
                // explicit dismiss does.
                pDialog.setCancelable(false);
                JsonObjectRequest req = new ReplyJsonRequest(this, Request.Method.POST, url, obj,
                        new ReplySuccessListener(this, pDialog), new ReplyErrorListener(this, pDialog));
                req.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));

                MyApps.getInstance().addRequest(req, "replylist");
                Handler handler = new Handler();

                // close the dialog if the request is still pending after 10 seconds
                handler.postDelayed(new Runnable() {
                    public void run() {

                        // The delayed task runs even if the request finished earlier; this check
                        // leaves an already dismissed dialog alone.
                        if (pDialog.isShowing()) {


                            pDialog.dismiss();
                        }
                    }
                }, 10000);
            } else {
                alertHelper.showCustomDialog(getActivity(), getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The root view must be focusable and hold focus to receive key events. Without this, the
        // OnKeyListener below never sees the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new android.view.View.OnKeyListener() {
            @Override
            public boolean onKey(android.view.View v, int keyCode, android.view.KeyEvent event) {

                // handle back button's click listener
                if (event.getAction() == android.view.KeyEvent.ACTION_UP && keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    ((HomeActivity) getActivity()).showFragment(AppConstants.HOME, null);
                    // Acting only on ACTION_UP handles each back press once. Returning true
                    // consumes it, so the activity's own back handling does not also run. The cast
                    // requires the host to be a HomeActivity.
                    return true;
                }
                return false;
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }
}
