/*
 * Shows the contact form to a signed-in user and posts the message as JSON to ApiUrls.contactUs.
 * onCreate sets up a toolbar with an up button and binds the header views. It fills the username,
 * mobile and header from AppUtils' session user, routes submit to onClick and looks for a location
 * fix, trying GPS before the network provider. onClick validates every field, appends device
 * details, queues the request through MyApps with ContactUsInsideResponseListener and
 * ContactUsInsideErrorListener, and schedules NetworkCheckRunnable ten seconds later with the same
 * progress dialog. The back key and any options item close the screen with finish().
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.ApiUrls;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;


public class ContactUsInsideActivity extends  android.support.v7.app.AppCompatActivity implements
        View.OnClickListener {


    @Bind(R.id.username_dashboard)
    TextView username_dashboard;

    @Bind(R.id.department_designation)
    TextView department_designation;

    @Bind(R.id.heading)
    TextView heading;

    @Bind(R.id.heading_pic)
    ImageView heading_pic;

    /**
     * Declared as an ImageView and hidden in onCreate, while the date text beside it is still
     * filled.
     */
    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;

    @Bind(R.id.calendar_date)
    TextView calendar_date;

    /**
     * Acts as the reason picker: its clicks go to InsideReasonClickListener. Its displayed text,
     * not selectedIssue, is sent as txtissue.
     */
    TextView typeOfIssue;

    private LocationService locationHelper;
     private Location lastLocation;
    private EditText usernameField;
    private EditText mobileField;
    private EditText messageField;
    private Button submitButton;
    private SharedPreferences preferences ;
    private String[] issueLabels = {"संपर्क करने का प्रयोजन ","लॉगिन नहीं हो रहा है ","गतिविधि दर्ज नहीं हो रही है","अटेंडेंस नहीं दिख रही है","लॉगआउट नहीं हो रहा है","टूर दर्ज नहीं हो रहा है","प्रोफाइल डाटा सुधार हेतु","तकनीकी समस्या","एप के बारे मे अधिक जानकारी दें","बेहतर बनाने के लिए सुझाव दें","अन्य जगह एप लगवाने हेतु संपर्क करें"};
    private String[] issueValues = {"","login issue","activity issue","Attndnc not showing","attendance issue","logout issue","tour issue",
            "profile issue","tech issue","more info","suggestion", "lead"};
    /**
     * Sent unencoded as txtlatlonglocation. It starts empty and this class never changes it.
     */
    String latLonLocation = "";
    Typeface typeface;
    private Toolbar toolbar;

    /**
     * Only the submit button's id is handled; other clicks do nothing.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.submitid) {


            // call api

            try {
                // All four checks run even after one fails, so one tap marks every bad field
                // together.
                boolean isvalid = true;

                // A trimmed length under 10 fails, for example "98765", while " 9876543210 "
                // passes. Digits are not checked, and this applies to the prefilled session number
                // too.
                if (mobileField.getText().toString().trim().length() == 0 || (mobileField.getText().toString().trim().length() < 10)) {
                    mobileField.setError("Please enter valid mobile number");
                    isvalid = false;
                }

                // Not trimmed, so spaces alone pass here and in the message check below.
                if (usernameField.getText().toString().equals("")) {
                    usernameField.setError("Please enter username");
                    isvalid = false;
                }

                if (messageField.getText().toString().equals("")) {
                    messageField.setError("Please enter message");
                    isvalid = false;
                }

                // This class never assigns selectedIssue, so the check passes only after other
                // code in the package sets it.
                if(selectedIssue.equals("")){

                    typeOfIssue.setError("Please select issue");
                    isvalid = false;
                }

                if (isvalid) {


                    String mobileNo = mobileField.getText().toString().trim();
                    String description = messageField.getText().toString().trim();
                    String username = usernameField.getText().toString();

                    // For example, message "Hi", stored version V and username u give "Hi(*)
                    // [V],[UserName:u],[Device:d],[Model:m],[Product Name:p],[android
                    // version:N],[Brand:b]". A missing "version" preference leaves "[]".
                    description = description + "(*) [" + preferences.getString("version","") + "]," + "[UserName:" + username + "]," + "["
                            + "Device:" + Build.DEVICE + "],["
                            + "Model:" + Build.MODEL + "],["
                            + "Product Name:" + Build.PRODUCT + "],["
                            + "android version:" + Build.VERSION.SDK_INT + "],"
                            + "[Brand:" + Build.BRAND + "]";

                    Map<String, String> params = new HashMap<String, String>();
                    Log.e("username","testing");
                    params.put("txtUsername", username);
                    // Encoded values inside the JSON have spaces turned into "+" and non-ASCII
                    // text into %XX UTF-8 sequences. The username, mobile number and device fields
                    // go as typed.
                    params.put("txaDesc", URLEncoder.encode(description,"utf-8"));
                    params.put("txamob", mobileNo);

                    // Holds the trimmed message alone; txaDesc holds it with the device suffix.
                    params.put("description", URLEncoder.encode(messageField.getText().toString().trim(), "utf-8"));
                    params.put("version", preferences.getString("version",""));
                    params.put("device", Build.DEVICE);
                    params.put("model",Build.MODEL);
                    params.put("product_name", Build.PRODUCT);
                    params.put("android_version", Build.VERSION.SDK_INT+"");
                    params.put("brand",Build.BRAND);
                    params.put("txtissue",URLEncoder.encode(typeOfIssue.getText().toString(),"utf-8"));

                    params.put("txtlatlonglocation",latLonLocation);



                    String newPassUrl = ApiUrls.contactUs;
                    final ProgressDialog progressDialog;
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // Without a connected active network nothing is queued, no delayed check is
                    // scheduled, and an alert dialog is shown instead.
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        Log.e("calldata", "datafound");
                        progressDialog = new ProgressDialog(ContactUsInsideActivity.this);
                        progressDialog.setMessage("Loading..");
                        progressDialog.setIndeterminate(true);
                        Drawable drawable = getResources().getDrawable(R.drawable.progress_dialog_circle);
                        progressDialog.setIndeterminateDrawable(drawable);

                        progressDialog.show();
                        // Non-cancelable, so back and outside touches cannot dismiss it. The
                        // listeners and NetworkCheckRunnable are the only holders of it outside
                        // this method.
                        progressDialog.setCancelable(false);

                        JsonObjectRequest customRequest = new ContactUsInsideRequest(ContactUsInsideActivity.this, Request.Method.POST, newPassUrl, new JSONObject(params),
                               new ContactUsInsideResponseListener(ContactUsInsideActivity.this, progressDialog), new ContactUsInsideErrorListener(ContactUsInsideActivity.this, progressDialog));
                        // Timeout, retry count and backoff multiplier come from MyApps constants.
                        customRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter,
                                MyApps.scaleFactor));
                       // The request is queued under the tag "contactus".
                       MyApps.getInstance().addRequest(customRequest, "contactus");

                        // The Handler is created on the UI thread during the click, so the
                        // runnable runs there 10000 ms (10 s) later, whether or not a response has
                        // arrived.
                        new Handler().postDelayed(new NetworkCheckRunnable(ContactUsInsideActivity.this,progressDialog),10000);

                    } else {
                        dialogHelper.showCustomDialog(ContactUsInsideActivity.this,getResources().getString(R.string.network_issue),getResources().getString(R.string.alert));
                    }

                }

            }

            catch (UnsupportedEncodingException e) {
                // Only URLEncoder.encode throws this, before anything is queued. The trace goes to
                // the log and, as text, to MyApps.writeErrorLog.
                e.printStackTrace();
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                e.printStackTrace(printWriter);
                String errorLog = writer.toString();
                MyApps.writeErrorLog(errorLog);
            }


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, because Android rejects them
        // once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.contactusfragment_inside);
        // Runs after setContentView so that every @Bind id exists in the inflated layout.
        ButterKnife.bind(this);
        typeface = Typeface.createFromAsset(getAssets(),  "fonts/Roboto-Light.ttf");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must come first so that the getSupportActionBar calls below return
        // this toolbar's bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The "version" entry of this preferences file is read again at every submit.
        preferences = getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);

        typeOfIssue = (TextView) findViewById(R.id.type_of_issue);
        usernameField = (EditText) findViewById(R.id.username);

        mobileField = (EditText) findViewById(R.id.mobilenoid);

        messageField = (EditText) findViewById(R.id.message);

        submitButton = (Button) findViewById(R.id.submitid);

        submitButton.setOnClickListener(this);

        // This local variable hides the field, but both load the same asset, so the form views get
        // the same font.
        Typeface typeface =  Typeface.createFromAsset(getAssets(),  "fonts/Roboto-Light.ttf");

        typeOfIssue.setTypeface(typeface);
        usernameField.setTypeface(typeface);
        mobileField.setTypeface(typeface);
        messageField.setTypeface(typeface);
        submitButton.setTypeface(typeface);

        // Prefilled values remain editable and are still validated on submit. The username equals
        // the getUsername() shown in the header below.
        usernameField.setText(AppUtils.getSessionManager(this).getUserDetails().getUsername());

        // Prefilled from the session in the same way as the username.
        mobileField.setText(AppUtils.getSessionManager(this).getUserDetails().getMobileNo());

        // INVISIBLE still keeps the view's space in the layout, unlike GONE.
        calendar_date_layout.setVisibility(View.INVISIBLE);
        // Uses a 12-hour clock with AM/PM and English month names whatever the device locale. The
        // time is taken once, when the screen opens.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
        String formattedDate = df.format(Calendar.getInstance().getTimeInMillis());
        calendar_date.setText(formattedDate);
        heading.setText(getResources().getString(R.string.contact_us));
        heading_pic.setImageResource(R.drawable.ic_contact_us);

        // When getName() is non-null and non-empty, the header reads "getName() (getUsername())", for example "A (B)",
        // and the department line reads "getDesignation() (getDepartmentCode())". Otherwise only getUsername() is shown and the
        // department line keeps its layout text.
        if(AppUtils.getSessionManager(this).getUserDetails().getName() != null && !AppUtils.getSessionManager(this).getUserDetails().getName().equals("")){
            username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getName()+" ("+ AppUtils.getSessionManager(this).getUserDetails().getUsername()+")");
            department_designation.setText(AppUtils.getSessionManager(this).getUserDetails().getDesignation()+" ("+ AppUtils.getSessionManager(this).getUserDetails().getDepartmentCode()+")");
        }else{
            username_dashboard.setText(AppUtils.getSessionManager(this).getUserDetails().getUsername());
        }

        typeOfIssue.setOnClickListener(new InsideReasonClickListener(this));

        dialogHelper = new DialogHelper(this);
        locationHelper = new LocationService(this);

        // try GPS first, then fall back to the network provider
        Location  location = locationHelper.getLocation(LocationManager.GPS_PROVIDER);
        lastLocation  = location;
        // If both providers return null, no address task starts and lastLocation stays null.
        if (lastLocation != null) {
            new ContactUsInsideAddressTask(this, lastLocation).execute();
        } else {
            location = locationHelper.getLocation(LocationManager.NETWORK_PROVIDER);
            lastLocation = location;
            if (lastLocation != null) {
                new ContactUsInsideAddressTask(this, lastLocation).execute();
            }
        }

    }

    // selected contact reason; empty until one is chosen
    String selectedIssue = "";
    DialogHelper dialogHelper;
    String remarks ="";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // finish() runs on key-down for back, and the event still reaches the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        // Every options item closes the screen, not only the toolbar's up arrow.
        finish();

        return super.onOptionsItemSelected(item);
    }


}
