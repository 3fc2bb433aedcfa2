/*
 * Shows a full-screen form where the user enters a username and a mobile number to request a
 * password reset. onCreate inflates the layout, binds the annotated fields through ButterKnife and
 * fills the header with the current date and time. SUBMIT validates both inputs and checks for an
 * active network. If the device is online, it shows a blocking progress dialog and queues a JSON
 * POST through MyApps, with response and error listeners that both receive that dialog. If it is
 * offline, it shows an alert dialog and sends nothing.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.model.ApiUrls;

public class ForgotPasswordActivity extends android.support.v7.app.AppCompatActivity {
    @Bind(R.id._userTxt)
    EditText _userTxt;
    /**
     * Created in onCreate; SUBMIT uses it to show the no-network alert, so SUBMIT must not run
     * before onCreate.
     */
    DialogHelper alertHelper;
    @Bind(R.id.textView8)
    TextView textView8;
    /**
     * Bound from R.id.calendar_date; onCreate writes the formatted current timestamp into it.
     */
    @Bind(R.id.calendar_date)
    TextView forgot_password_time_head;
    @Bind(R.id._mobileTxt)
    EditText _mobileTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_forgotpass);
        // Binding must follow setContentView so the finder can locate the views; until then every
        // @Bind field is null.
        ButterKnife.bind(ForgotPasswordActivity.this);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        alertHelper = new DialogHelper(this);
        // The pattern uses a 12-hour clock with an AM/PM marker, and Locale.ENGLISH keeps the
        // month abbreviation and marker in English whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        forgot_password_time_head.setText(currentDateandTime);
        textView8.setText(R.string.forgot_password);

    }

    @OnClick(R.id._closebtn)
    public void CLOSE(View view){
        finish();
    }

    @OnClick(R.id._submitbtn)
    public void SUBMIT(View view){
        // Only an empty field is rejected, so a username of spaces passes this check.
        if (_userTxt.getText().length()==0){
            _userTxt.setError("Please Enter Username");
            return;
        }
        // The trimmed number must be at least 10 characters; for example "98765" (5) is rejected.
        // There is no upper length limit and no check that the characters are digits.
        if (_mobileTxt.getText().length()==0 || _mobileTxt.getText().toString().trim().length()<10){
            _mobileTxt.setError("Please mobile number");
            return;
        }
        // The values are sent as typed, without the trimming used in the length check above.
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("txtMobileNo",_mobileTxt.getText().toString());
        postParams.put("txtUsername",_userTxt.getText().toString());

        String REGISTER_URL = ApiUrls.FORGOT_PASSWORD_URL;
        // The dialog is created before the connectivity check so both branches can reference it;
        // in the offline branch it was never shown.
        final ProgressDialog progressDialog = new ProgressDialog(ForgotPasswordActivity.this);
        final ConnectivityManager activeNetwork = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = activeNetwork.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so the null test must
        // come before isConnected.
        if(activeNetworkInfo != null && activeNetworkInfo.isConnected()){
            progressDialog.setMessage("Loading..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
            progressDialog.show();
            // The map becomes the JSON request body; the activity and the progress dialog are
            // handed to the listeners so they can act once the request finishes.
            JsonObjectRequest jsObjRequest = new ForgotPasswordRequest(this,
                    Request.Method.POST, REGISTER_URL,
                    new JSONObject(postParams),
                    new ForgotPasswordResponseListener(this, progressDialog),
                    new ForgotPasswordErrorListener(this, progressDialog));

            // The timeout, retry count and backoff multiplier come from shared values in MyApps,
            // so every request configured this way retries the same way.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MyApps.timeoutMillis,
                    MyApps.counter,
                    MyApps.scaleFactor));

          // The request is queued under the tag "tag" and returns at once; the result arrives
          // later through the listeners.
          MyApps.getInstance().addRequest(jsObjRequest, "tag");
        }else {
            alertHelper.showCustomDialog(ForgotPasswordActivity.this,
                    getResources().getString(R.string.network_issue),
                    getResources().getString(R.string.alert));
            progressDialog.dismiss();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
