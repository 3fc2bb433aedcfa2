/*
 * Hosts the main screen after login, swapping fragments into the realtabcontent container.
 * onCreate applies the language saved in preferences, goes full screen, registers a
 * NetworkChangeReceiver and wires the toolbar image to open a loop screen with the current
 * position. It also sets up the navigation drawer with this activity as its FragmentMarker
 * listener and opens the first screen named by the "loadactivity" extra, or HOME when that extra
 * is absent. showFragment maps AppConstants codes to fragments; many are gated on a fresh
 * connectivity check that shows an alert instead. onResume closes the activity once the session is
 * no longer logged in, and onDestroy unregisters the receiver and closes both database helpers.
 */
package com.evdarel.loksewakkatni;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evdarel.Attendence.CustomCalendarActivity;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.fragment.AttendanceFragment;
import com.evdarel.fragment.ChangepasswordFragment;
import com.evdarel.fragment.ContactUsReplyFragment;
import com.evdarel.fragment.ContactUsSupportFragment;
import com.evdarel.fragment.DialogHelper;
import com.evdarel.fragment.DownloadFragment;
import com.evdarel.fragment.FragmentDrawer;
import com.evdarel.fragment.FragmentMarker;
import com.evdarel.fragment.HelpFragment;
import com.evdarel.fragment.HolidayFragment;
import com.evdarel.fragment.HomeNewFragment;
import com.evdarel.fragment.HowToUseFragment;
import com.evdarel.fragment.LeaveFragment;
import com.evdarel.fragment.MainProfileFragment;
import com.evdarel.fragment.MessageFragment;
import com.evdarel.fragment.MyTeamFragment;
import com.evdarel.fragment.ToDoFragment;
import com.evdarel.fragment.TourShowFragment;
import com.evdarel.fragment.UserDirectoryFragment;
import com.evdarel.fragment.VaultFragment;
import com.evdarel.model.AppConstants;
import com.evdarel.services.NetworkChangeReceiver;
import com.evdarel.utils.AppUtils;

import java.util.Locale;

public class HomeActivity extends android.support.v7.app.AppCompatActivity implements FragmentMarker{
    /**
     * A snapshot of connectivity that is refreshed right before every check, so an old value is
     * never used.
     */
    private NetworkInfo activeNetworkInfo;
    private ConnectivityManager connectivityManager;
    private DialogHelper alertHelper;
    private DatabaseHelper dbHelper;
    private BroadcastReceiver networkReceiver;
    /**
     * The last position passed to showFragment, stored even when a connectivity check then blocks
     * that screen; the toolbar image sends it as the "ITEM" extra.
     */
    private int currentItem;
    private SharedPreferences loginPrefs;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * A second helper next to dbHelper; both are closed in onDestroy.
     */
    private DatabaseHelper sessionDbHelper;
    /**
     * Assigned three times in onCreate; the value that remains is the writable database of
     * sessionDbHelper.
     */
    private SQLiteDatabase database;
    private Toolbar toolbar;
    private FragmentDrawer drawerFragment;
    private int last_tab_index = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code is read from the "file_lang" preferences under "key_lang"; it falls
        // back to "en" when nothing has been saved.
        SharedPreferences sharePree = getSharedPreferences("file_lang", Context.MODE_PRIVATE);
        String sharedPref =sharePree.getString("key_lang","en");// Get set language from sharedpreferance
        // initialise locale
        Locale myLocale = new Locale(sharedPref);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // Like every window feature, this has to be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(HomeActivity.this);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo   = connectivityManager.getActiveNetworkInfo();
        alertHelper = new DialogHelper(this);
        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        database = dbHelper.getReadableDatabase();

        networkReceiver=new NetworkChangeReceiver();
        // The two version ranges together cover every API level, because N follows M directly, so
        // the receiver is always registered once; onDestroy unregisters it unconditionally and
        // relies on that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (Build.VERSION.SDK_INT <=Build.VERSION_CODES.M) {
            registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        toolbar     = (Toolbar) findViewById(R.id.toolbar);
        // The header view is cast to ImageView, so the layout must use an ImageView, or a
        // subclass, for headerlaunchid.
        View view = toolbar.findViewById(R.id.headerlaunchid);
        ImageView imageButton=(ImageView)view;
        setSupportActionBar(toolbar);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lollipop and newer open the landscape variant and older versions open
                // LoopAppActivity; both receive currentItem as a string, for example position 3
                // becomes "3".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent(HomeActivity.this, LoopAppLandscapeActivity.class);
                    intent.putExtra("ITEM", "" + currentItem);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoopAppActivity.class);
                    intent.putExtra("ITEM", "" + currentItem);
                    startActivity(intent);
                }
            }
        });
        loginPrefs       = getSharedPreferences("logincheck", MODE_PRIVATE);
        loginPrefsEditor = loginPrefs.edit();
        sessionDbHelper  = new DatabaseHelper(this);
        database         = sessionDbHelper.getWritableDatabase();
        // The drawer fragment has to be declared in activity_home. setListener(this) makes drawer
        // selections call showFragment on this activity.
        drawerFragment   = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        drawerFragment.setListener(this);
        // This runs on every onCreate, including recreation. Each comparison is separate and
        // case-sensitive; "Team" and "Teammember" both lead to TEAM. A value that matches none of
        // them opens no screen from here.
        if (getIntent().hasExtra("loadactivity")) {
            if(getIntent().getStringExtra("loadactivity").equals("tour")){
                showFragment(AppConstants.TOUR, null);
            }
            if(getIntent().getStringExtra("loadactivity").equals("route")){
                showFragment(AppConstants.ROUTE, null);
            }
            if(getIntent().getStringExtra("loadactivity").equals("profile")){
                showFragment(AppConstants.PROFILE, null);
            }
            if(getIntent().getStringExtra("loadactivity").equals("Team")){
                showFragment(AppConstants.TEAM, null);
            }
            if(getIntent().getStringExtra("loadactivity").equals("Teammember")){
                showFragment(AppConstants.TEAM, null);
            }
            if(getIntent().getStringExtra("loadactivity").equals("leave")){
                showFragment(AppConstants.LEAVE, null);
            }
            if(getIntent().getStringExtra("loadactivity").equals("home")){
                showFragment(AppConstants.HOME, null);
            }
            if(getIntent().getStringExtra("loadactivity").equals("support")){
                showFragment(AppConstants.SUPPORT, null);
            }
            if(getIntent().getStringExtra("loadactivity").equals("activity")){
                showFragment(AppConstants.ACTIVITY, null);
            }
        } else {
            // With no "loadactivity" extra, the home screen is the default.
            showFragment(AppConstants.HOME, null);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items of menu_main are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This pairs with the single registration in onCreate.
        unregisterReceiver(networkReceiver);
        dbHelper.close();
        sessionDbHelper.close();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Logout is started as a new activity and this one is not finished; onResume later closes
        // it if the session has ended.
        if (id == R.id.action_close) {
            startActivity(new Intent(HomeActivity.this, LogoutActivity.class));
        } else if (id == R.id.action_notification) {
            // Connectivity is re-read at the moment of selection.
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                showFragment(AppConstants.NOTIFICATION, null);
            } else {
                alertHelper.showCustomDialog(HomeActivity.this,
                        getResources().getString(R.string.network_issue),
                        getResources().getString(R.string.alert));
            }
        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause ();
    }
    @Override
    protected void onRestart() {
        super.onRestart ();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Close the screen when the session is no longer valid
        com.evdarel.utils.SessionManager mSession = AppUtils.getSessionManager(HomeActivity.this);
        // The session is checked on every resume, including a return from LogoutActivity, and a
        // logged-out user makes this screen finish.
        if (!mSession.isLoggedIn()) {
            finish();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public final void showFragment(int position, Bundle args) {
        // Set before the switch, so a blocked or unknown position still changes what the toolbar
        // image passes on.
        currentItem = position;
        switch (position) {
            case AppConstants.HOME:
                HomeNewFragment homeFragment = HomeNewFragment.newInstance(null);
                // HOME is the only case committed without addToBackStack, so opening it adds no
                // back-stack entry; every other fragment case can be popped with Back.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.realtabcontent, homeFragment)
                        .commit();
                break;
            case AppConstants.PROFILE:
                MainProfileFragment profileFragment = MainProfileFragment.newInstance(null);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.realtabcontent, profileFragment)
                        .addToBackStack("PROFILE")
                        .commit();
                break;
            case AppConstants.LEAVE:
                // Gated cases follow the same pattern: read connectivity fresh, replace the
                // container only when a network is connected, and otherwise show the network alert
                // and leave the current fragment in place. The break inside the if and the break
                // after the else have the same effect.
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    LeaveFragment leaveFragment = LeaveFragment.newInstance(null);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, leaveFragment)
                            .addToBackStack("LEAVE")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            // The ACTIVITY code opens HowToUseFragment under the back-stack name "NEWS".
            case AppConstants.ACTIVITY:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    HowToUseFragment recentActivityFragment = new HowToUseFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, recentActivityFragment)
                            .addToBackStack("NEWS")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            // Support opens without a connectivity check, unlike the support-reply screen below.
            case AppConstants.SUPPORT:
                ContactUsSupportFragment contactUsSupportFragment = new ContactUsSupportFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.realtabcontent, contactUsSupportFragment)
                        .addToBackStack("MESSAGE")
                        .commit();
                break;
            case AppConstants.SUPPORT_REPLY:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    ContactUsReplyFragment contactUsSupportFragment1 = new ContactUsReplyFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, contactUsSupportFragment1)
                            .addToBackStack("MESSAGENew")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            case AppConstants.CHANGE_PASSWORD:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    ChangepasswordFragment changepasswordFragment = new ChangepasswordFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, changepasswordFragment)
                            .addToBackStack("CHANGE PASSWORD")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            // Several cases reuse the back-stack name "CHANGE PASSWORD", so popping by that name
            // returns to whichever of those entries was added most recently.
            case AppConstants.VAULT:
                VaultFragment vaultFragment = VaultFragment.newInstance(null);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.realtabcontent, vaultFragment)
                        .addToBackStack("CHANGE PASSWORD")
                        .commit();
                break;
            case AppConstants.ATTENDANCE:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    AttendanceFragment attendanceFragment = AttendanceFragment.newInstance(null);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, attendanceFragment)
                            .addToBackStack("CHANGE PASSWORD")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            // TOUR and ROUTE both create a TourShowFragment; only the ROUTE instance gets the tag
            // "FragmentTag", so only it can be found by that tag.
            case AppConstants.TOUR:
                TourShowFragment toursFragment = TourShowFragment.newInstance(null);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.realtabcontent, toursFragment)
                        .addToBackStack("CHANGE PASSWORD")
                        .commit();
                break;
            case AppConstants.ROUTE:
                TourShowFragment routeFragment = TourShowFragment.newInstance(null);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.realtabcontent, routeFragment, "FragmentTag")
                        .addToBackStack("TODO")
                        .commit();
                break;
            case AppConstants.TODO:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    ToDoFragment toDoFragment = ToDoFragment.newInstance(null);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, toDoFragment)
                            .addToBackStack("TODO")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            case AppConstants.HELP:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    HelpFragment helpFragment = new HelpFragment();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, helpFragment)
                            .addToBackStack("CHANGE PASSWORD")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            // The object goes into the container through replace, so CustomCalendarActivity has to
            // be a Fragment subclass.
            case AppConstants.ATTENDANCE_CALENDAR:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    CustomCalendarActivity customCalendarActivity = new CustomCalendarActivity();
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, customCalendarActivity)
                            .addToBackStack("ATTENDANCE")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            // No connectivity check happens here; onOptionsItemSelected checks the network before
            // it calls this case, but other callers get no check.
            case AppConstants.NOTIFICATION:
                MessageFragment messageFragment = MessageFragment.newInstance(null);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.realtabcontent, messageFragment)
                        .addToBackStack("adminVaultFragment")
                        .commit();
                break;
            case AppConstants.USER_DIRECTORY:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    UserDirectoryFragment userDirectoryFragment = UserDirectoryFragment.newInstance(null);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, userDirectoryFragment)
                            .addToBackStack("adminVaultFragment")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            case AppConstants.TEAM:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    MyTeamFragment myVaultFragment1 = MyTeamFragment.newInstance(null);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, myVaultFragment1)
                            .addToBackStack("adminVaultFragment")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            case AppConstants.DOWNLOAD:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    DownloadFragment downloadFragment = DownloadFragment.newInstance(null);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, downloadFragment)
                            .addToBackStack("download")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            // This case starts AddressUpdateActivity instead of replacing the container, so the
            // current fragment stays and no back-stack entry is added.
            case AppConstants.ADDRESS_UPDATE:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    Intent intent2 = new Intent(HomeActivity.this, AddressUpdateActivity.class);
                    startActivity(intent2);
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            case AppConstants.HOLIDAY:
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    HolidayFragment holidayFragment = HolidayFragment.newInstance(null);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.realtabcontent, holidayFragment)
                            .addToBackStack("holidayFragment")
                            .commit();
                    break;
                } else {
                    alertHelper.showCustomDialog(HomeActivity.this, getResources().getString(R.string.network_issue), getResources().getString(R.string.alert));
                }
                break;
            // An unknown position changes nothing except currentItem, which was already set above.
            default:
                break;
        }

    }

}
