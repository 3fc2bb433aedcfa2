/*
 * Provides a screen where the logged-in user changes their password. onCreateView binds the views,
 * applies a font, hides the date icon and fills the header from the session user. It also attaches
 * a submit click listener and a key listener that both receive this fragment. handleChangeResponse
 * acts on the server reply. On flag "Y", it stores the SHA-1 hex of the new password field in the
 * session profile and in the local app_users table, clears the "changepass" preference and shows a
 * confirmation dialog. Otherwise it toasts the server message.
 */
package com.evdarel.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.UserProfile;
import com.evdarel.utils.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangepasswordFragment extends Fragment {


    DialogHelper alertHelper;

    @Bind(R.id.calendar_date)
    TextView calendar_date;

    @Bind(R.id.username_dashboard)
    TextView username_dashboard;
    @Bind(R.id.department_designation)
    TextView department_designation;


    @Bind(R.id.heading)
    TextView heading;

    @Bind(R.id.heading_pic)
    ImageView heading_pic;

    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;

    @Bind(R.id.currentpassword)
    EditText currentpassword;

    @Bind(R.id.newpasswordid)
    EditText newpasswordid;

    @Bind(R.id.confirmnewpasswordid)
    EditText confirmnewpasswordid;

    @Bind(R.id.submitedid)
    Button submit;

    String pendingHash = "";
    /**
     * Hashes the UTF-8 bytes and formats each digest byte as two lowercase hex digits, so the
     * 20-byte SHA-1 result becomes 40 characters. Formatter adds 256 to negative bytes, so -1
     * prints as "ff" and 10 as "0a". Either caught exception leaves the result as "". A null
     * argument throws at getBytes.
     */
    private static String sha1(String stringval) {
        String sha1 = "";
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            crypt.reset();
            crypt.update(stringval.getBytes("UTF-8"));
            byte[] val = crypt.digest();
            Formatter formatter = new Formatter();
            for (byte b : val) {
                formatter.format("%02x", b);
            }
            sha1 = formatter.toString();
            formatter.close();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sha1;
    }

    Map extras;
    /**
     * Opened in onCreateView and reused by handleChangeResponse, which requires onCreateView to
     * have run first.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.changepassword, null);
        // Binding has to happen before the setTypeface calls below, which would otherwise hit null
        // fields.
        ButterKnife.bind(this, rootView);

        alertHelper = new DialogHelper(getActivity());

        // The same preferences file in which handleChangeResponse later clears the "changepass"
        // flag.
        preferences = getActivity().getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        Typeface typeFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");

        currentpassword.setTypeface(typeFont);
        newpasswordid.setTypeface(typeFont);
        confirmnewpasswordid.setTypeface(typeFont);
        submit.setTypeface(typeFont);

        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        calendar_date_layout.setVisibility(View.INVISIBLE);

        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis()));

        heading.setText(getResources().getString(R.string.change_password_header));

        heading_pic.setImageResource(R.drawable.ic_change_password);
        // A non-empty name shows "name (username)" and "department (designation)". Otherwise only
        // the username is shown.
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getName() != null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")) {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartment() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation() + ")");
        } else {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        }
        submit.setOnClickListener(new ChangePasswordSubmitClickListener(this));
        // Focus is needed for the root to get key events for ChangePasswordKeyListener.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new ChangePasswordKeyListener(this));

        return rootView;
    }

    /**
     * Example: {"flag":"Y","message":"..."} updates the profile, preferences and database, then
     * shows the dialog. Any other flag only toasts the message. On "Y", a missing "message" throws
     * before anything is stored.
     */
    public final void handleChangeResponse(JSONObject result) {
        Log.e("result", "volley" + result);
        try {
            if (result.getString("flag").equals("Y")) {
                String message = result.getString("message");

                // store the profile again with the new password hash
                AppUtils.getSessionManager(getActivity()).saveUserDetails(new UserProfile(AppUtils.getSessionManager(getActivity()).getUserDetails().getId(), AppUtils.getSessionManager(getActivity()).getUserDetails().getName(), AppUtils.getSessionManager(getActivity()).getUserDetails().getEmail(), AppUtils.getSessionManager(getActivity()).getUserDetails().getMobileNo(), ChangepasswordFragment.sha1(newpasswordid.getText().toString()), AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername(),
                        AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartment(), AppUtils.getSessionManager(getActivity()).getUserDetails().getProfileImg(), AppUtils.getSessionManager(getActivity()).getUserDetails().getTrackTime(), AppUtils.getSessionManager(getActivity()).getUserDetails().getTours(), AppUtils.getSessionManager(getActivity()).getUserDetails().getAllowEdit(), AppUtils.getSessionManager(getActivity()).getUserDetails().getLat(),
                        AppUtils.getSessionManager(getActivity()).getUserDetails().getLong(), AppUtils.getSessionManager(getActivity()).getUserDetails().getLocation(), AppUtils.getSessionManager(getActivity()).getUserDetails().getRo(), AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation(), AppUtils.getSessionManager(getActivity()).getUserDetails().getFullnameOth(), AppUtils.getSessionManager(getActivity()).getUserDetails().getArea(), AppUtils.getSessionManager(getActivity()).getUserDetails().getUsertype(),
                        AppUtils.getSessionManager(getActivity()).getUserDetails().getAllowEyeblink(), AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficeFrom(), AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficeUpto(), AppUtils.getSessionManager(getActivity()).getUserDetails().getOffTime(), AppUtils.getSessionManager(getActivity()).getUserDetails().getWeeklyOff(),
                        AppUtils.getSessionManager(getActivity()).getUserDetails().getOfficePic(), AppUtils.getSessionManager(getActivity()).getUserDetails().getIsProfileComplete(), AppUtils.getSessionManager(getActivity()).getUserDetails().getJobType(), AppUtils.getSessionManager(getActivity()).getUserDetails().getRemember()
                ));
                // commit writes synchronously, so the cleared flag is on disk before the database
                // update runs.
                preferencesEditor.putBoolean("changepass", false);
                preferencesEditor.commit();

                DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
                String userId = AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername();
                // Hashes whatever the new-password field holds when the reply arrives, so it must
                // still contain the password that was submitted.
                String password = ChangepasswordFragment.sha1(newpasswordid.getText().toString());
                SQLiteDatabase database = databaseHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("password", password);

                // Matches on the session username. If no row has that username, zero rows change
                // and no error is raised.
                database.update("app_users", contentValues, "username=?", new String[]{String.valueOf(userId)});
                // The helper and database are opened for this call only, so both are closed here.
                database.close();
                databaseHelper.close();
                alertHelper.showCustomDialog(getActivity(),getResources().getString(R.string.CHNAGE_PASSWORD_MESSAGE), getResources().getString(R.string.alert));

            } else {
                String message = result.getString("message");
                // Only the toast appears: the profile, preferences and database stay unchanged.
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            // Logged both to Logcat and to the app error log. Nothing stored changes unless the
            // exception came after those writes.
            Log.e("test", "Exception" + e);
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());
        }
    }
}
