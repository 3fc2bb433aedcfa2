/*
 * Shows the signed-in user's profile: name, contacts, department, designation, job type, tour,
 * office hours, weekly off, location, reporting officer and photo. onCreateView inflates the
 * layout, binds the views and applies a font. When a network is connected it sends a POST request
 * for the profile; otherwise showProfile fills the views at once from the session store. The
 * request's two listeners and a 10-second timeout runnable all receive this fragment and one
 * shared wait dialog. A static field tracks the latest instance from newInstance, and the edit
 * button is shown only when the stored flag is "y".
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.UserProfile;
import com.evdarel.utils.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class MainProfileFragment extends Fragment {

    /**
     * Latest instance built by newInstance; each call overwrites it.
     */
    private static MainProfileFragment sInstance;
    @Bind(R.id.capture_pic)
    Button capture_pic;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.mobile_editText)
    TextView mobile_editText;
    @Bind(R.id.email_editText)
    TextView email_editText;
    @Bind(R.id.dep_editText)
    TextView dep_editText;
    @Bind(R.id.reporting_officer)
    TextView reporting_officer;
    @Bind(R.id.camerabtn)
    ImageView camerabtn;
    @Bind(R.id.designation_editText)
    TextView designation_editText;
    @Bind(R.id.assigned_tour)
    TextView assigned_tour;
    @Bind(R.id.name_editText)
    TextView name_editText;
    DialogHelper alertHelper;
    @Bind(R.id.office_time)
    TextView office_time;
    @Bind(R.id.weekly_off)
    TextView weekly_off;
    @Bind(R.id.job_type)
    TextView job_type;

    private ConnectivityManager connectivityManager;
    private Button editButton;

    /**
     * Snapshot taken once in onCreateView; null when no network exists.
     */
    NetworkInfo activeNetwork;

    private TextView locationText;
    private String placeholder = "";
    /**
     * Points to the same view as camerabtn, since both use R.id.camerabtn; the profile photo is
     * loaded into it.
     */
    private ImageView profileImage;
    private SharedPreferences loginPrefs;
    /**
     * Read from the "file_lang" preferences in onCreateView, "en" when unset; showProfile uses it
     * only to choose the office-time wording.
     */
    private String language = "";
    String defaultText = "";
    private UserProfile userProfile;

    public MainProfileFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older fragment's destruction from clearing a reference to a
        // newer one.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    public static MainProfileFragment newInstance(Bundle arguments) {
        sInstance = new MainProfileFragment();
        sInstance.setArguments(arguments);
        return sInstance;
    }

    // Reloads the stored profile and fills the views with it
    final void showProfile() {
        // Must run after onCreateView has bound the views and set editButton, locationText and
        // profileImage, because every step below writes to them.
        userProfile = AppUtils.getSessionManager(getActivity()).getUserDetails();
        name.setText(userProfile.getName());
        name_editText.setText(userProfile.getUsername());
        // Email, mobile and assigned tour are written only when the stored text is non-empty and
        // not the literal "null"; otherwise the view keeps whatever it already shows.
        if (!userProfile.getEmail().equalsIgnoreCase(null) && !userProfile.getEmail().equalsIgnoreCase("") &&
                !userProfile.getEmail().equals("null"))
            email_editText.setText(userProfile.getEmail());
        if (!userProfile.getMobile().equalsIgnoreCase(null) && !userProfile.getMobile().equalsIgnoreCase("") &&
                !userProfile.getMobile().equals("null"))
            mobile_editText.setText(userProfile.getMobile());
        dep_editText.setText(userProfile.getDepartment());
        designation_editText.setText(userProfile.getDesignation());
        job_type.setText(userProfile.getJobType());
        if (!userProfile.getAssignedTour().equalsIgnoreCase(null) && !userProfile.getAssignedTour().equalsIgnoreCase("") && !userProfile.getAssignedTour().equals("null")) {
            assigned_tour.setText(userProfile.getAssignedTour());
        }
        // Office hours are shown only when the start is non-empty, not "null" and not "0", and the
        // end is not "00:00:00"; in any other case office_time keeps its previous text.
        if (!AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficeStart().equals("") &&
                !AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficeStart().equals("null") &&
                !AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficeStart().equals(null) &&
                !AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficeStart().equals("0")) {
            try {
                if (!AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficeEnd().equals("00:00:00")) {
                    // The stored times are re-rendered in 12-hour form. For example, "09:30:00"
                    // parsed with HH:mm:ss prints as "09:30 AM".
                    final SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm aa");
                    // Both formats use the device's default locale, so the AM/PM marker from sdf1
                    // follows that locale.
                    final SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
                    final String strStartTime =
                            sdf1.format(sdf2.parse(AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficeStart()));
                    final String strEndTime =
                            sdf1.format(sdf2.parse(AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficeEnd()));
                    // The Devanagari "से … तक है" form is used when language is not "en". "en"
                    // gets the "start to end" form.
                    if(!language.equals("en")){
                        office_time.setText(strStartTime + " से " + strEndTime + " तक है ");
                    }else {
                        office_time.setText(strStartTime + " to " + strEndTime);
                    }
                }
            } catch (final ParseException e) {
                // A start or end that does not match HH:mm:ss, such as "9:30" without seconds,
                // lands here. The trace is printed and office_time stays unchanged, even if the
                // start time parsed.
                e.printStackTrace();
            }
        }
        // Weekly off is written only when non-empty and not "null"; otherwise the previous text
        // stays.
        if (!AppUtils.getSessionManager(getActivity()).getUserDetails().getWeeklyOff().equals("")
                && !AppUtils.getSessionManager(getActivity()).getUserDetails().getWeeklyOff().equals("null")
                && !AppUtils.getSessionManager(getActivity()).getUserDetails().getWeeklyOff().equals(null))

            weekly_off.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getWeeklyOff());

        // This repeats the flag test from onCreateView, so a refresh through this method also
        // updates the edit button; matching "y" ignores case.
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getFlag().equalsIgnoreCase("y")) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
        // A missing location object clears the field, while a present object with empty or "null"
        // text leaves the old text.
        if (userProfile.getLocationObject() == null)

            locationText.setText("");
        else if (!userProfile.getLocation().equalsIgnoreCase(null) && !userProfile.getLocation().equalsIgnoreCase("") && !userProfile.getLocation().equals("null"))
            locationText.setText(userProfile.getLocation());

        // Unlike email or mobile, an empty or "null" reporting officer actively clears the view.
        if (!userProfile.getReportingOfficer().equals("") && !userProfile.getReportingOfficer().equals("null") && !userProfile.getReportingOfficer().equals(null)) {
            reporting_officer.setText(userProfile.getReportingOfficer());
        } else {
            reporting_officer.setText("");
        }

        String imageUrl=userProfile.getPhotoUrl();
        // Picasso shows the avtar drawable while the photo loads, then places the result in
        // profileImage.
        com.squareup.picasso.Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.avtar).into(profileImage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching, because the fragment manager adds the returned
        // view to container itself.
        View view = inflater.inflate(R.layout.fragment_main_profile, container, false);
        SharedPreferences sp = getActivity().getSharedPreferences("file_lang", Context.MODE_PRIVATE);
        // Read before either call to showProfile below, since that method picks the office-time
        // wording from it.
        language = sp.getString("key_lang", "en");


        locationText = (TextView) view.findViewById(R.id.location_edittext);
        editButton = (Button) view.findViewById(R.id.edit);
        alertHelper = new DialogHelper(getActivity());
        // Binding must come before the setTypeface calls below, which use fields filled here.
        // editButton and locationText are found by hand just before, because they carry no @Bind.
        ButterKnife.bind(this, view);

        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only this snapshot decides the outer branch; the request block checks connectivity again
        // before sending.
        activeNetwork = connectivityManager.getActiveNetworkInfo();


        Typeface roboto_medium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Amazon-Ember-Regular.ttf");
        locationText.setTypeface(roboto_medium);
        name.setTypeface(roboto_medium);
        dep_editText.setTypeface(roboto_medium);
        designation_editText.setTypeface(roboto_medium);
        reporting_officer.setTypeface(roboto_medium);
        assigned_tour.setTypeface(roboto_medium);
        email_editText.setTypeface(roboto_medium);
        mobile_editText.setTypeface(roboto_medium);
        editButton.setTypeface(roboto_medium);
        capture_pic.setTypeface(roboto_medium);


        loginPrefs = getActivity().getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);
        profileImage = (ImageView) view.findViewById(R.id.camerabtn);
        userProfile = AppUtils.getSessionManager(getActivity()).getUserDetails();
        if (activeNetwork != null && activeNetwork.isConnected()) {

            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // When online, this method fills no views; the response goes to
                // ProfileSuccessListener or ProfileErrorListener. If the fresh check finds no
                // connection, the stored profile is shown instead.
                if (networkInfo != null && networkInfo.isConnected()) {
                    JSONObject jsonParam = new JSONObject();
                    // The body carries only the stored username under "txtUsername".
                    jsonParam.put("txtUsername", AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
                    // The dialog cannot be cancelled by the user. It is handed to both listeners
                    // and to ProfileTimeoutRunnable, which is posted to run after 10000 ms (10 s).
                    final Dialog pDialog = AppUtils.waitDialog(getActivity(), "", "Please wait...");
                    pDialog.show();
                    pDialog.setCancelable(false);
                    JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.profileUrl, jsonParam,
                            new ProfileSuccessListener(this, pDialog), new ProfileErrorListener(this, pDialog));
                    // Volley's DefaultRetryPolicy takes the initial timeout in milliseconds, the
                    // retry count and the backoff multiplier, all read from MyApps; the request is
                    // queued under the tag "profileget".
                    jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                    MyApps.getInstance().addRequest(jsObjRequest, "profileget");
                    // The no-argument Handler uses the looper of the thread running onCreateView,
                    // the main thread, so the timeout runnable runs there too.
                    Handler handler = new Handler();
                    handler.postDelayed(new ProfileTimeoutRunnable(this, pDialog), 10000L);
                } else {
                    showProfile();
                }

            } catch (Exception e) {
                // Any failure while building or sending the request is printed, and its stack
                // trace goes as text to MyApps.writeErrorLog; the views are left unfilled on this
                // path.
                e.printStackTrace();
                StringWriter errors = new StringWriter();
                e.printStackTrace(new PrintWriter(errors));
                MyApps.writeErrorLog(errors.toString());
            }
        } else {
            // With no network at all, the stored profile is shown without any request.
            showProfile();
        }


        // The root view must be focusable and hold focus, or ProfileBackKeyListener never receives key
        // events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new ProfileBackKeyListener(this));

        // Set here as well as in showProfile, because the online path does not call showProfile in
        // this method.
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getFlag().equalsIgnoreCase("y")) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
        // Edit taps go to ProfileEditClickListener, which receives this fragment.
        editButton.setOnClickListener(new ProfileEditClickListener(this));


        return view;
    }
}
