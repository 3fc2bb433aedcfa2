/*
 * Shows a support contact form and posts the message as JSON to ApiUrls.contactUs. onCreate must
 * run first: it inflates the layout, binds the header views, looks up the form fields, routes the
 * submit button to onClick and looks for a location fix, trying GPS before the network provider.
 * onClick validates every field, appends device details to the message, and queues the request
 * through MyApps only when a network is connected. The reply and any failure go to
 * ContactUsResponseListener and ContactUsErrorListener, which also receive the progress dialog.
 * selectedIssue and latLonLocation are package-visible, start empty, are read at submit time, and
 * this class never changes them.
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
import android.util.Log;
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
import com.evdarel.utils.SystemUtils;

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


public class ContactUsActivity extends  android.support.v7.app.AppCompatActivity implements
        View.OnClickListener {


    @Bind(R.id.calendar_date)
    TextView calendar_date;

    @Bind(R.id.heading)
    TextView heading;
    @Bind(R.id.heading_pic)
    ImageView heading_pic;

    /**
     * Acts as the reason picker: its clicks go to ContactReasonClickListener. Its displayed text,
     * not selectedIssue, is what is sent as txtissue.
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
     * Sent as txtlatlonglocation without encoding, so with no fix it goes out as an empty string.
     */
    String latLonLocation = "";
    Typeface typeface;

    /**
     * Only the submit button's id is handled; any other view's click does nothing.
     */
    public void onClick(View v) {

        if (v.getId() == R.id.submitid) {


            // call api

            try {
                // All four checks run even after one fails, so a single tap marks every bad field
                // at once.
                boolean isvalid = true;

                // A trimmed length under 10 fails, for example "98765", while " 9876543210 " trims
                // to 10 characters and passes; characters are not checked for digits.
                if (mobileField.getText().toString().trim().length() == 0 || (mobileField.getText().toString().trim().length() < 10)) {
                    mobileField.setError("Please enter valid mobile number");
                    isvalid = false;
                }

                // This check is not trimmed, so a username of only spaces passes. The same holds
                // for the message, whose trimmed text can then be empty.
                if (usernameField.getText().toString().equals("")) {
                    usernameField.setError("Please enter username");
                    isvalid = false;
                }

                if (messageField.getText().toString().equals("")) {
                    messageField.setError("Please enter message");
                    isvalid = false;
                }

                // Passes only once other code in the package has set selectedIssue to something
                // other than "".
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

                    // txaDesc, description and txtissue are URL-encoded before going into the JSON
                    // body, so a space becomes "+" and non-ASCII text becomes %XX UTF-8 sequences.
                    // The other values are sent as typed.
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("txtUsername", username);
                    params.put("txaDesc", URLEncoder.encode(description,"utf-8"));
                    params.put("txamob", mobileNo);
                    // Carries the trimmed message alone, while txaDesc carries it with the device
                    // suffix.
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
                    // Without a connected active network nothing is sent and an alert dialog is
                    // shown instead; the form keeps its text.
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        Log.e("calldata", "datafound");
                        // The dialog is made non-cancelable, so back and outside touches cannot
                        // dismiss it. The two listeners are the only holders of it outside this
                        // method.
                        progressDialog = new ProgressDialog(ContactUsActivity.this);
                        progressDialog.setMessage("Loading..");
                        progressDialog.setIndeterminate(true);
                        Drawable drawable = getResources().getDrawable(R.drawable.progress_dialog_circle);
                        progressDialog.setIndeterminateDrawable(drawable);
                        progressDialog.show();
                        progressDialog.setCancelable(false);

                        // The map's entries become the JSON body of a POST.
                        JsonObjectRequest customRequest = new ContactUsRequest(ContactUsActivity.this, Request.Method.POST, newPassUrl, new JSONObject(params),
                                new ContactUsResponseListener(ContactUsActivity.this, progressDialog), new ContactUsErrorListener(ContactUsActivity.this, progressDialog));
                        // Timeout, retry count and backoff multiplier all come from MyApps
                        // constants.
                        customRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter,
                                MyApps.scaleFactor));
                        // The request is queued under the tag "tag".
                        MyApps.getInstance().addRequest(customRequest, "tag");
                    } else {
                        dialogHelper.showCustomDialog(ContactUsActivity.this,getResources().getString(R.string.network_issue),getResources().getString(R.string.alert));
                    }

                }

            }

            catch (UnsupportedEncodingException e) {
                // Only URLEncoder.encode throws this. It happens before the request is built, so
                // nothing is sent and no dialog is shown. The trace goes to the log and, as text,
                // to MyApps.writeErrorLog.
                e.printStackTrace();
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                e.printStackTrace(printWriter);
                String errorLog = writer.toString();
                MyApps.writeErrorLog(errorLog);
            }


        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, because Android rejects feature
        // requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.contactusfragment_main);
        typeface = Typeface.createFromAsset(getAssets(),  "fonts/Roboto-Light.ttf");
        // Runs after setContentView so that the @Bind ids exist in the inflated layout.
        ButterKnife.bind(this);

        // The "version" entry of this preferences file is read again at every submit.
        preferences = getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);

        typeOfIssue = (TextView) findViewById(R.id.type_of_issue);
        usernameField = (EditText) findViewById(R.id.username);

        mobileField = (EditText) findViewById(R.id.mobilenoid);

        messageField = (EditText) findViewById(R.id.message);

        submitButton = (Button) findViewById(R.id.submitid);

        submitButton.setOnClickListener(this);

        // This local variable hides the typeface field, so the form views get
        // SystemUtils.loadFont's font rather than the asset loaded above.
        Typeface typeface = SystemUtils.loadFont(this);

        typeOfIssue.setTypeface(typeface);
        usernameField.setTypeface(typeface);
        mobileField.setTypeface(typeface);
        messageField.setTypeface(typeface);
        submitButton.setTypeface(typeface);


        // Uses a 12-hour clock with an AM/PM marker and English month abbreviations whatever the
        // device locale. The time is taken once when the screen opens and is not refreshed.
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
        String formattedDate = df.format(Calendar.getInstance().getTimeInMillis());
        calendar_date.setText(formattedDate);
        heading.setText(getResources().getString(R.string.contact_us));
        heading_pic.setImageResource(R.drawable.ic_contact_us);

        typeOfIssue.setOnClickListener(new ContactReasonClickListener(this));

        dialogHelper = new DialogHelper(this);
        locationHelper = new LocationService(this);

        // try GPS first, then fall back to the network provider
        Location  location = locationHelper.getLocation(LocationManager.GPS_PROVIDER);
        lastLocation  = location;
        // If both providers return null, no address task starts and latLonLocation keeps its
        // starting value.
        if (lastLocation != null) {
            new ContactUsAddressTask(this, lastLocation).execute();
        } else {
            location = locationHelper.getLocation(LocationManager.NETWORK_PROVIDER);
            lastLocation = location;
            if (lastLocation != null) {
                new ContactUsAddressTask(this, lastLocation).execute();
            }
        }

    }

    // selected contact reason; empty until one is chosen
    String selectedIssue = "";
    DialogHelper dialogHelper;

}
