/*
 * First-launch intro: if FirstLaunchPrefs reports a later launch, launchMain opens MainActivity.
 * Otherwise onCreate shows three slides in a ViewPager with a dot indicator. It also checks
 * connectivity before each of four Volley POST requests (blocks, welcome data, schemes, settings)
 * and queues each through MyApps with the same retry policy; their handling lives in the listener
 * classes passed in. WelcomePageChangeListener and WelcomeNextClickListener drive page changes,
 * and launchMain clears the first-launch flag and opens MainActivity.
 */
package com.evdarel.loksewakkatni;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.ApiUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WelcomeActivity extends android.support.v7.app.AppCompatActivity {

    ViewPager viewPager;

    private WelcomePagerAdapter slideAdapter;

    private LinearLayout dotsLayout;

    /**
     * Rebuilt by every addDots call, with one bullet per slide.
     */
    private TextView[] dots;

    /**
     * Must be assigned before addDots, which sizes the dots from its length.
     */
    int[] slideLayouts;
    Button nextButton;


    private FirstLaunchPrefs firstRunChecker;

    private DatabaseHelper dbHelper;
    SQLiteDatabase database;

    // position of the slide after the one currently shown
    static int getNextItem(WelcomeActivity activity, int offset) {
        // Index of the page after the current one; for example, page 1 gives 2.
        return activity.viewPager.getCurrentItem() + 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        firstRunChecker = new FirstLaunchPrefs(this);

        // launchMain marks the first launch as done, opens MainActivity and finishes this
        // activity.
        if (!firstRunChecker.isFirstTimeLaunch()) {
            launchMain();
            finish();
        }
        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getWritableDatabase();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, the content is laid out behind the status bar; the transparent
            // status bar set below makes the slides show through it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.activity_welcome);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        nextButton = (Button) findViewById(R.id.btn_next);

        slideLayouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3,
        };
        addDots(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Left empty, so the schemes request sends an empty JSON object as its body.
        Map<String, String> parameters = new HashMap<>();
        String url = ApiUrls.blocksUrl;

        // Connectivity is checked before each request; with no active connection, that request is
        // skipped and nothing in this activity retries it.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {
            try {
                JSONObject jsonObj = new JSONObject();
                JsonObjectRequest stringRequest = new BlocksJsonRequest(WelcomeActivity.this,
                        Request.Method.POST, url, jsonObj,
                        new BlocksResponseListener(this),
                        new BlocksErrorListener(this));
                int socketTimeout = MyApps.timeoutMillis;
                // Volley's DefaultRetryPolicy takes the initial timeout in ms, the maximum number
                // of retries and the backoff multiplier, here all taken from MyApps.
                DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, MyApps.counter, MyApps.scaleFactor);
                stringRequest.setRetryPolicy(policy);
                MyApps.getInstance().addRequest(stringRequest, "tag");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // url is reused, now pointing at the welcome endpoint for the block-villages request.
        url = ApiUrls.welcomeUrl;

        NetworkInfo networkInfo6 = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected6 = networkInfo6 != null && networkInfo6.isConnected();
        if (isConnected6) {
            try {
                JSONObject jsonObj = new JSONObject();
                JsonObjectRequest stringRequest6 = new BlockVillagesJsonRequest(WelcomeActivity.this,
                        Request.Method.POST, url, jsonObj,
                        new WelcomeResponseListener(this),
                        new WelcomeErrorListener(this));
                int socketTimeout = MyApps.timeoutMillis;
                DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, MyApps.counter, MyApps.scaleFactor);
                stringRequest6.setRetryPolicy(policy);
                MyApps.getInstance().addRequest(stringRequest6, "tag");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        url = ApiUrls.schemeUrl;

        NetworkInfo networkInfo3 = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected3 = networkInfo3 != null && networkInfo3.isConnected();
        if (isConnected3) {
            try {
                JsonObjectRequest stringRequest3 = new SchemesJsonRequest(WelcomeActivity.this,
                        Request.Method.POST, url, new JSONObject(parameters),
                        new SchemeResponseListener(this),
                        new SchemeErrorListener(this));
                int socketTimeout = MyApps.timeoutMillis;
                DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, MyApps.counter, MyApps.scaleFactor);
                stringRequest3.setRetryPolicy(policy);
                MyApps.getInstance().addRequest(stringRequest3, "tag");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        NetworkInfo networkInfo2 = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected2 = networkInfo2 != null && networkInfo2.isConnected();
        if (isConnected2) {
            try {
                JsonObjectRequest stringRequest2 = new SettingsJsonRequest(WelcomeActivity.this,
                        Request.Method.POST, ApiUrls.settingsUrl, new JSONObject(),
                        new SettingsResponseListener(this),
                        new SettingsErrorListener(this));
                int socketTimeout = MyApps.timeoutMillis;
                DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, MyApps.counter, MyApps.scaleFactor);
                stringRequest2.setRetryPolicy(policy);
                MyApps.getInstance().addRequest(stringRequest2, "tag");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter is built from this activity, whose slideLayouts are already set.
        slideAdapter = new WelcomePagerAdapter(this);

        viewPager.setAdapter(slideAdapter);

        // The field initializer has already run when the activity object was constructed, so
        // pageChangeListener is non-null here.
        viewPager.addOnPageChangeListener(pageChangeListener);
        nextButton.setOnClickListener(new WelcomeNextClickListener(this));
    }

    /**
     * Clears the indicator, adds one bullet per slide in the inactive colour, then recolours the
     * bullet at currentPage. Both colour arrays are indexed by currentPage, so each needs an entry
     * for every slide position.
     */
    final void addDots(int currentPage) {
        dots = new TextView[slideLayouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // The HTML entity &#8226; renders as a bullet character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards against an empty slide array, where there would be no dot to highlight.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new WelcomePageChangeListener(this);

    final void launchMain() {
        // Clearing the flag first means later launches skip the intro, whether they start here or
        // in the splash screen.
        firstRunChecker.setFirstTimeLaunch(false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
