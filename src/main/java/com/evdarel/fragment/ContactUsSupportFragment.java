/*
 * Shows the contact-support screen. onCreateView reads the first row of the local settings table
 * into support text, contact, hours and a WhatsApp number. It shows the support text and fills the
 * same user header the reply screen uses. A tap on the whatsapp image shows a not-available alert
 * when the stored number is empty, and otherwise opens a wa.me link with a prefilled message. A
 * tap on the mail image asks the host HomeActivity to show its mail screen. The whatsapp handler
 * depends on the settings read in onCreateView.
 */
package com.evdarel.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.AppConstants;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.SystemUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ContactUsSupportFragment extends Fragment {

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
    @Bind(R.id.whatsapp)
    ImageView whatsapp;
    @Bind(R.id.mail)
    ImageView mail;
    @Bind(R.id.link_com)
    TextView tv;
    @Bind(R.id.main_op_support)
    TextView main_op_support;

    // object of dialog helper
    private DialogHelper alertHelper;

    private List pendingItems = new ArrayList();
    /**
     * Separator placed between the device-information lines.
     */
    private static String lineBreak = "\n";

    /**
     * Set from the settings row in onCreateView; they stay null when the table has no rows.
     */
    private String supportInfo, supportContact, whatsappNumber, supportHours;
    private SQLiteDatabase database;
    private DatabaseHelper databaseHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contatc_sopport_detail, container, false);
        ButterKnife.bind(this, view);

        // The URL is set as the text of tv, and LinkMovementMethod makes any link spans in that
        // text respond to taps.
        Spanned domain = Html.fromHtml("https://portal.example");
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(domain);

        // database helper object
        databaseHelper = new DatabaseHelper(getActivity());
        // Used here only for the settings query below.
        database = databaseHelper.getWritableDatabase();
        // object of dialog helper
        alertHelper = new DialogHelper(getActivity());

        // Columns are read by position 1 to 4, so the table's column order decides which value
        // lands in which field. Column 0 is skipped, and only the first row is used.
        Cursor cur = database.rawQuery("select * from settings", null);
        if (cur.moveToNext()) {
            supportInfo = cur.getString(1);
            supportContact = cur.getString(2);
            supportHours = cur.getString(3);
            whatsappNumber = cur.getString(4);
        }
        cur.close();
        // With an empty table supportInfo is null, which TextView shows as empty text.
        main_op_support.setText(supportInfo);

        calendar_date_layout.setVisibility(View.INVISIBLE);
        heading.setText(getResources().getString(R.string.contact_us));
        // Same format as the reply screen: English month names and AM/PM marker, fixed at the time
        // the view is created.
        calendar_date.setText(new SimpleDateFormat("dd MMM yyyy hh:mm aa",
                Locale.ENGLISH).format(Calendar.getInstance()
                .getTimeInMillis()));
        heading_pic.setImageResource(R.drawable.ic_contact_us);

        // setting text data
        if (AppUtils.getSessionManager(getActivity()).getUserDetails().getName() != null && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("")) {
            // The "name (username)" form and the department line are used only when getName() is non-null and
            // non-empty. Otherwise only getUsername() is shown.
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + ")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation() + " (" + AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartmentCode() + ")");
        } else {
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        }


        return view;
    }

    @OnClick(R.id.whatsapp)
    public void whatsappMail(View view) {

        // An empty stored number means the feature is off, and only the alert appears.
        if (whatsappNumber.equalsIgnoreCase("")) {

            alertHelper.showCustomDialog(getActivity(), "This facility is not available with your plan", getResources().getString(R.string.alert));
        } else {
            String appversion = "\n";
            appversion = appversion + "************ DEVICE INFORMATION ***********\n";
            appversion = appversion + "Brand: ";
            appversion = appversion + Build.BRAND;
            appversion = appversion + lineBreak + "Device: ";
            appversion = appversion + Build.DEVICE;
            appversion = appversion + lineBreak + "Model: ";
            appversion = appversion + Build.MODEL;
            appversion = appversion + lineBreak + "Id: ";
            appversion = appversion + Build.ID;
            appversion = appversion + lineBreak + "Product: ";
            appversion = appversion + Build.PRODUCT;
            appversion = appversion + lineBreak;
            // The message is appended unencoded, spaces included, and Uri.parse takes it as given.
            // It carries getUsername(), brand, model, SDK level and app version.
            String url = "https://wa.me/91" + whatsappNumber + "/?text=My Self " + AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername() + "-Sample Portal , My Mobile : " + Build.BRAND + " " + Build.MODEL + ", android - " + Build.VERSION.SDK_INT + " , app-version : " + SystemUtils.getAppVersion(getActivity()) + " ,I%20need%20your%20help ";
            // ACTION_VIEW on an https link lets the system pick an app that handles it. The stored
            // number follows a fixed 91 prefix in that link.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    @OnClick(R.id.mail)
    public void msilSend(View view) {

        // The cast requires the host activity to be a HomeActivity. showFragment is given
        // MAIL_SCREEN and null.
        HomeActivity activity = (HomeActivity) getActivity();
        activity.showFragment(AppConstants.MAIL_SCREEN, null);
    }
}
