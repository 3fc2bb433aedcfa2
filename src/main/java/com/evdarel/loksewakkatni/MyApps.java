/*
 * Application class that holds process-wide state. onCreate fills the static context, preferences,
 * singleton and version name, and the static helpers read them afterwards. reportError and
 * writeErrorLog build a text report, overwrite a per-user file in internal storage with it, then
 * build a mail session and start the reporter task. addRequest tags requests and puts them on one
 * Volley queue; cancelAll removes them by tag.
 */
package com.evdarel.loksewakkatni;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import javax.mail.Session;

import org.a.a_2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evdarel.services.HarmonyJsseProvider;
import com.evdarel.utils.AppDirectories;
import com.evdarel.utils.AppUtils;

public class MyApps extends android.support.multidex.MultiDexApplication
{
    /**
     * Assigned in onCreate from the "onlyloginremeber" file. writeErrorLog reads its "mobile" key,
     * so no report can be written before onCreate runs.
     */
    public static SharedPreferences rememberPrefs;
    public static int counter;
    private static String logTag = "MyApps";
    public static int timeoutMillis = 10000;
    public static float scaleFactor = 1;
    /*
     * The retry-policy values under the names some screens read.
     */
    public static int socketTimeout = timeoutMillis;
    /**
     * These copies are taken once at class load, in textual order, so later changes to
     * timeoutMillis, counter or scaleFactor never reach them. socketTimeout and requestTimeout
     * start at 10000, maxRetries at 0 (counter's default) and backoffMultiplier at 1.
     */
    public static int requestTimeout = timeoutMillis;
    public static int maxRetries = counter;
    public static float backoffMultiplier = scaleFactor;

    public static String lineSeparator = "\n";
    private static String logFileName;
    static
    {
        // Security.addProvider appends the provider at the end of the preference list, when the
        // class loads and before onCreate. It is therefore consulted only for algorithms that
        // earlier providers lack.
        java.security.Security.addProvider(new HarmonyJsseProvider());
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static Context appContext;

    public static Context getAppContext()
    {
        return MyApps.appContext;
    }

    private static File logDirectory;
    private static String folderName = "_Katni";

    /**
     * Needs onCreate to have set appContext and rememberPrefs. It writes the report to the app's
     * private files folder, then starts an email report.
     */
    public static void writeErrorLog(String error) {
        // hh is the 12-hour hour and a appends the AM/PM marker with no space. Each banner calls
        // new Date() itself, so the start and end stamps can differ.
        SimpleDateFormat sdfDateTime = new SimpleDateFormat("dd/MM/yyyy hh:mm:ssa", Locale.ENGLISH);
        String startLog = "********************** Start Error Log (" + sdfDateTime.format(new Date()) + ") **********************\n\n";
        String userIdentity = "Mobile: " + rememberPrefs.getString("mobile", "") ;
        String SdkName = Build.BRAND;
        String DeviceName = Build.DEVICE;
        String ModelName = Build.MODEL;
        String IdName = Build.ID;
        String ProductName = Build.PRODUCT;


        String sdkversionName = Build.VERSION.SDK;
        String sdkversionSdk = Build.VERSION.RELEASE;
        String sdkversionIncremental = Build.VERSION.INCREMENTAL;

        String endLog = "********************** End Error Log (" + sdfDateTime.format(new Date()) + ") **********************\n\n\n";
        // The sections run in a fixed order: cause, user, device, firmware. The mobile value sits
        // on the line after the User ID label and is empty when the key is absent.
        String fullLog = startLog + "************ CAUSE OF ERROR ************\n\n" + error + lineSeparator +
                "\n************ USER INFORMATION ***********\nUser ID: " + lineSeparator + userIdentity +
                "\n************ DEVICE INFORMATION ***********\nBrand: " + SdkName + lineSeparator +
                "Device: " + DeviceName + lineSeparator + "Model: " + ModelName + lineSeparator +
                "Id: " + IdName + lineSeparator + "Product: " + ProductName + lineSeparator +
                "\n************ FIRMWARE ************\nSDK: " + sdkversionName + lineSeparator +
                "Release: " + sdkversionSdk + lineSeparator + "Incremental: " + sdkversionIncremental + lineSeparator + endLog;
        SimpleDateFormat df1 = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
        try {
            folderName="_Katni";
            // A username that is null, empty or the literal "null" gives Katni_Exception_.txt. A
            // username u1 gives Katni_Exception_u1.txt, so each user has one file.
            logFileName = AppUtils.getSessionManager(appContext).getUserDetails().getUsername() == null || AppUtils.getSessionManager(appContext).getUserDetails().getUsername().equals("") || AppUtils.getSessionManager(appContext).getUserDetails().getUsername().equals("null")
                    ? "Katni_Exception_"  + ".txt" :
                    "Katni_Exception_" + AppUtils.getSessionManager(appContext).getUserDetails().getUsername() + ".txt";
            // Reports go under getFilesDir()/_Katni, which is internal app storage. mkdirs creates
            // the folder on first use.
            logDirectory = new File(appContext.getFilesDir(), folderName);
            if (!logDirectory.exists()) {
                logDirectory.mkdirs();
            }
            File logFile = new File(logDirectory, logFileName);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Opening a PrintWriter truncates the file, and the FileWriter then appends. The file
            // therefore holds only the latest report, not a history.
            PrintWriter writer = new PrintWriter(logFile);
            writer.print("");
            writer.close();
            FileWriter logWriter = new FileWriter(logFile, true);
            logWriter.append(fullLog);
            logWriter.flush();
            logWriter.close();
            // The mail server comes from the system properties report.mail.host and
            // report.mail.port; without them it is smtp.gmail.com:465.
            Properties props = new Properties();
            props.put("mail.smtp.host", System.getProperty("report.mail.host", "smtp.gmail.com"));
            props.put("mail.smtp.socketFactory.port", System.getProperty("report.mail.port", "465"));
            props.put("mail.smtp.socketFactory.class",
                    "javax.net.ssl.SSLSocketFactory");
            // Auth is on, and the SSL socket factory encrypts from connect time, which fits an
            // implicit-TLS port such as the 465 default.
            props.put("mail.smtp.auth", "true");
            props.put("mail.smtp.port", System.getProperty("report.mail.port", "465"));
            // The session is kept in the public static mailSession field. The session and the
            // reporter task are created only after the file write succeeds; an IOException skips
            // both.
            mailSession = Session.getDefaultInstance(props,
                    new MailAuthenticator());
            new EmailExceptionReporter().execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Session mailSession;



    private static MyApps instance; //Singleton

    public static synchronized MyApps getInstance()
    {
        return instance;
    }

    private RequestQueue requestQueue;

    /**
     * Created on the first addRequest call and reused for every later request.
     */
    private RequestQueue getRequestQueue()
    {
        if (requestQueue == null)
        {
            // getApplicationContext() is key, it keeps you from leaking the
            // Activity or BroadcastReceiver if someone passes one in.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Tags the specified request (with the default tag if <code>tag</code> is empty)
     * and adds it to the global queue.
     */
    public final void addRequest(com.android.volley.Request req, String tag)
    {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? logTag : tag);
        getRequestQueue().add(req);
    }

    /**
     * Cancels all pending requests by the specified TAG, it is important
     * to specify a TAG so that the pending/ongoing requests can be cancelled.
     */
    public final void cancelAll(Object tag)
    {
        // Before any request has been added the queue does not exist, so this call cancels
        // nothing.
        if (requestQueue != null)
        {
            requestQueue.cancelAll(tag);
        }
    }

    public final void addToRequestQueue(com.android.volley.Request req, String tag)
    {
        addRequest(req, tag);
    }

    /**
     * Same as writeErrorLog, and it equally needs onCreate to have run first.
     */
    public static void reportError(String error)
    {
        writeErrorLog(error);
    }

    private PackageInfo packageInfo = null;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Setting the singleton first makes getInstance non-null for anything called later in this
        // method.
        instance = this;
        a_2.a(this);
        // appContext here and rememberPrefs below must be set before the catch block can call
        // writeErrorLog, which reads both of them.
        appContext = getApplicationContext();
        // Turns off HTTP keep-alive for the whole process, so each HttpURLConnection opens a fresh
        // connection.
        System.setProperty("http.keepAlive", "false");
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Point point = new Point();

        AppDirectories appDirectories = new AppDirectories(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int actualWidth = dm.widthPixels;
        int actualHeight = dm.heightPixels;

        rememberPrefs = getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);
        PackageManager pm = this.getPackageManager();
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            writeErrorLog(errors.toString());
        }
        // Stored in a static field so code in this package can read it without the instance.
        versionName = packageInfo.versionName;
    }

    static String versionName;
}
