/*
 * Keeps the app's local SQLite data (user profile, attendance time logs, activities, tours, login
 * times and location points) and offers insert, update, query and delete helpers over it. Each
 * helper gets a handle from SQLiteOpenHelper when it is called. The insert methods close that
 * handle afterwards, and the next call reopens it. Reads map cursor columns by position, so they
 * depend on the column order declared in onCreate. The version number passed to the superclass
 * drives onUpgrade, which drops and recreates most tables and resets the login and first-launch
 * flags kept in preferences.
 */
package com.evdarel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evdarel.loksewakkatni.SessionPrefs;
import com.evdarel.loksewakkatni.FirstLaunchPrefs;
import com.evdarel.model.ActivityRecord;
import com.evdarel.model.CheckinRecord;
import com.evdarel.model.TourRecord;
import com.evdarel.model.UserRecord;
import com.evdarel.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Kept only so onUpgrade can reach the preference helpers; the superclass needs it just at
     * construction.
     */
    private Context context;

    public DatabaseHelper(Context context) {
        // Opening a new file runs onCreate. Opening a file whose stored version is lower than 19
        // runs onUpgrade first, so raising this number is how a schema change reaches installed
        // apps.
        super(context, "katni_new.db", null, 19);
        this.context = context;
    }

    /**
     * Returns the open cursor without reading it, so the caller must close it. The name is a bound
     * argument, and a null username becomes the text "null" through String.valueOf.
     */
    public final Cursor queryLoginTime(String username) {
        String sql11 = "select * from logintime where username=?";
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery(sql11, new String[]{String.valueOf(username)});
    }

    /**
     * No WHERE clause, so every logintime row for every user is removed.
     */
    public final void clearLoginTime () {
        SQLiteDatabase db2 = this.getWritableDatabase();
        db2.execSQL("DELETE FROM logintime");
    }

    /**
     * The id column autoincrements, so it is left out. SQLiteDatabase.insert returns -1 on
     * failure, and that value is discarded here, so the caller is not told when the row is not
     * stored.
     */
    public final void insertActivity (ActivityRecord ca2) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userid", ca2.getUserId());
        values.put("mobile_time", ca2.getMobileTime());
        values.put("notes", ca2.getNotes());
        values.put("image", ca2.getImage());
        values.put("username", ca2.getUsername());
        values.put("department_code", ca2.getDepartmentCode());
        values.put("latitude", ca2.getLatitude());
        values.put("longitude", ca2.getLongitude());
        values.put("address", ca2.getAddress());
        values.put("block_name", ca2.getBlockName());
        values.put("area", ca2.getArea());
        values.put("scheme", ca2.getScheme());
        values.put("status", ca2.getStatus());

        db.insert("activity", null, values);
        // Closing is allowed because SQLiteOpenHelper reopens the database on the next get call.
        db.close(); // Closing database connection
    }

    /**
     * api_version is never set and stays null. The syncStatus stored here decides whether the
     * getUnsynced queries return the row later, since they select only 'Off'.
     */
    public final void insertTimelog (CheckinRecord ca2) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userid", ca2.getUserId());
        values.put("username", ca2.getUsername());
        values.put("mobile_time", ca2.getMobileTime());
        values.put("activity_type", ca2.getActivityType());
        values.put("status_log", ca2.getStatusLog());
        values.put("mobile_details", ca2.getMobileDetails());
        values.put("employee_img", ca2.getEmployeeImg());
        values.put("latitude", ca2.getLatitude());
        values.put("longitude", ca2.getLongitude());
        values.put("address", ca2.getAddress());
        values.put("syncStatus", ca2.getSyncStatus());

        db.insert("new_timelog", null, values);
        db.close(); // Closing database connection
    }

    /**
     * Overwrites an existing app_users row and never inserts one. If no row has this username
     * nothing changes, and if several rows share it they are all updated.
     */
    public final void updateUser (UserRecord ca) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", ca.getId());
        values.put("name", ca.getName());
        values.put("mobile_no", ca.getMobileNo());
        values.put("latitude", ca.getLatitude());
        values.put("longitude", ca.getLongitude());
        values.put("password", ca.getPassword());
        values.put("department_code", ca.getDepartmentCode());
        values.put("designation", ca.getDesignation());
        values.put("fullname_oth", ca.getFullnameOth());
        values.put("location", ca.getLocation());
        values.put("email", ca.getEmail());
        values.put("area", ca.getArea());
        values.put("profile_img", ca.getProfileImg());
        values.put("track_time", ca.getTrackTime());
        values.put("ro", ca.getRo());
        values.put("block_name", ca.getBlockName());
        values.put("tour", ca.getTour());
        values.put("allow_edit", ca.getAllowEdit());
        values.put("usertype", ca.getUsertype());
        values.put("allow_eyeblink", ca.getAllowEyeblink());
        values.put("is_profile_complete", ca.getIsProfileComplete());
        values.put("office_from", ca.getOfficeFrom());
        values.put("office_upto", ca.getOfficeUpto());
        values.put("username", ca.getUsername());
        values.put("off_time", ca.getOffTime());
        values.put("weekly_off", ca.getWeeklyOff());
        values.put("office_pic", ca.getOfficePic());
        values.put("job_type", ca.getJobType());
        // An empty remember value leaves the stored flag as it was. Any other value replaces it,
        // so clearing the flag takes a non-empty value.
        if (!ca.getRemember().equals("")) {
            values.put("remember", ca.getRemember());
        }

        // username appears in both the values and the WHERE clause, so it is written back
        // unchanged.
        db.update("app_users", values, "username"+ "= ?", new String[]{String.valueOf(ca.getUsername())});

    }

    /**
     * tourid is not set and stays null; id is assigned by SQLite.
     */
    public final void insertTour (TourRecord ca) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userid", ca.getUserId());
        values.put("username", ca.getUsername());
        values.put("notes", ca.getNotes());
        values.put("latitude", ca.getLatitude());
        values.put("longitude", ca.getLongitude());
        values.put("tourlocation", ca.getTourLocation());
        values.put("block", ca.getBlock());
        values.put("blockvillage", ca.getBlockVillage());
        values.put("status", ca.getStatus());
        values.put("mobile_time", ca.getMobileTime());
        values.put("images", ca.getImages());
        values.put("tourpic2", ca.getTourPic2());
        values.put("tourpic3", ca.getTourPic3());

        db.insert("tours", null, values);
        db.close(); // Closing database connection
    }

    /**
     * checkout_time stays null until updateLoginCheckout fills it in for this username.
     */
    public final void insertLoginTime (String username, String checkin_time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("checkin_time", checkin_time);

        db.insert("logintime", null, values);
        db.close(); // Closing database connection
    }

    /**
     * The image column that onCreate declares is not written, so it stays null.
     */
    public final void insertLocation (String username, String location, String latitude, String longitude, String time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("location", location);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("time", time);

        db.insert("location", null, values);
        db.close(); // Closing database connection
    }

    /**
     * Selects rows whose remember column equals 1 and copies only seven of their fields into a
     * single record.
     */
    public final UserRecord getRememberedUser () {
        UserRecord user = new UserRecord();

        String sql3 = "select * from app_users where remember=1";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor2 = db.rawQuery(sql3, null);
        // Every row overwrites the same object, so with two remembered rows the second one's
        // values are returned. With none, the method returns a blank record rather than null.
        while (cursor2.moveToNext()) {
            new UserRecord();
            // The positions follow app_users in onCreate: 0 id, 1 username, 4 name, 6
            // department_code, 7 designation, 12 profile_img, 28 remember.
            user.setId(cursor2.getString(0));
            user.setUsername(cursor2.getString(1));
            user.setProfileImg(cursor2.getString(12));
            user.setName(cursor2.getString(4));
            user.setRemember(cursor2.getString(28));
            user.setDepartmentCode(cursor2.getString(6));
            user.setDesignation(cursor2.getString(7));
        }
        cursor2.close();
        return user;
    }

    public final boolean userExists (String username) {
        String sql2 = "select * from app_users where username=?" ;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor2 = db.rawQuery(sql2, new String[]{String.valueOf(username)});
        // On a fresh cursor moveToNext is true exactly when at least one row matched, so this is
        // an existence test that reads no columns.
        boolean exists = cursor2.moveToNext();
        cursor2.close();
        return exists;
    }

    /**
     * Narrower than getUnsyncedTimelogs: both syncStatus 'Off' and status_log 'OL' must match. The
     * list holds CheckinRecord objects in the order SQLite returns them, as there is no ORDER BY.
     */
    public final List getUnsyncedOnlineTimelogs () {
        List timelogList = new ArrayList();
        String sql10 = "SELECT  * FROM new_timelog where syncStatus='Off' and status_log='OL'";
        SQLiteDatabase db3 = this.getWritableDatabase();
        Cursor cursor10 = db3.rawQuery(sql10, null);
        // moveToFirst is false on an empty result, which skips the do-while and returns an empty
        // list instead of reading a missing row.
        if (cursor10.moveToFirst()) {
            do {
                CheckinRecord ca = new CheckinRecord();
                ca.setId(cursor10.getString(0));
                ca.setUserId(cursor10.getString(1));
                ca.setUsername(cursor10.getString(2));
                ca.setMobileTime(cursor10.getString(3));
                ca.setActivityType(cursor10.getString(4));
                ca.setLatitude(cursor10.getString(5));
                ca.setLongitude(cursor10.getString(6));
                ca.setAddress(cursor10.getString(7));
                ca.setStatusLog(cursor10.getString(8));
                ca.setMobileDetails(cursor10.getString(9));
                ca.setEmployeeImg(cursor10.getString(10));
                // Index 11 is api_version, which is skipped. Index 12 is syncStatus, per the
                // new_timelog column order in onCreate.
                ca.setSyncStatus(cursor10.getString(12));
                timelogList.add(ca);
            } while (cursor10.moveToNext());
        }
        cursor10.close();
        return timelogList;
    }
    /**
     * Returns every row still marked 'Off', whatever its status_log. Each entry carries its id so
     * the caller can pass it to deleteTimelog.
     */
    public final List getUnsyncedTimelogs () {
        List timeLogList = new ArrayList();
        String sql10 = "SELECT  * FROM new_timelog where syncStatus='Off'";
        SQLiteDatabase db3 = this.getWritableDatabase();
        Cursor cursor10 = db3.rawQuery(sql10, null);
        if (cursor10.moveToFirst()) {
            do {
                CheckinRecord ca = new CheckinRecord();
                ca.setId(cursor10.getString(0));
                ca.setUserId(cursor10.getString(1));
                ca.setUsername(cursor10.getString(2));
                ca.setMobileTime(cursor10.getString(3));
                ca.setActivityType(cursor10.getString(4));
                ca.setLatitude(cursor10.getString(5));
                ca.setLongitude(cursor10.getString(6));
                ca.setAddress(cursor10.getString(7));
                ca.setStatusLog(cursor10.getString(8));
                ca.setMobileDetails(cursor10.getString(9));
                ca.setEmployeeImg(cursor10.getString(10));
                ca.setSyncStatus(cursor10.getString(12));
                timeLogList.add(ca);
            } while (cursor10.moveToNext());
        }
        cursor10.close();
        return timeLogList;
    }

    public final List getUnsyncedTimelogsReversed () {
        List timeLogList = new ArrayList();
        String sql10 = "SELECT  * FROM new_timelog where syncStatus='Off'";
        SQLiteDatabase db3 = this.getWritableDatabase();
        Cursor cursor10 = db3.rawQuery(sql10, null);

        // Starts at the last row, so only the newest unsynced entry is read
        if (cursor10.moveToLast()) {
            // After moveToLast, moveToNext is always false, so the loop body runs once. With three
            // unsynced rows the list has one element, built from the third row returned.
            do {
                CheckinRecord ca = new CheckinRecord();
                ca.setId(cursor10.getString(0));
                ca.setUserId(cursor10.getString(1));
                ca.setUsername(cursor10.getString(2));
                ca.setMobileTime(cursor10.getString(3));
                ca.setActivityType(cursor10.getString(4));
                ca.setLatitude(cursor10.getString(5));
                ca.setLongitude(cursor10.getString(6));
                ca.setAddress(cursor10.getString(7));
                ca.setStatusLog(cursor10.getString(8));
                ca.setMobileDetails(cursor10.getString(9));
                ca.setEmployeeImg(cursor10.getString(10));
                ca.setSyncStatus(cursor10.getString(12));
                timeLogList.add(ca);
            } while (cursor10.moveToNext());
        }
        cursor10.close();
        return timeLogList;
    }

    /**
     * Updates every logintime row for this username, so all its earlier check-in rows get the same
     * checkout time.
     */
    public final void updateLoginCheckout (String username, String checkout_time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("checkout_time", checkout_time);
        db.update("logintime", values, "username=?", new String[]{String.valueOf(username)});
    }

    /**
     * Returns full UserRecord objects for matching app_users rows. With no match the list is
     * empty.
     */
    public final List getUsersByLogin (String username, String password) {
        List userList = new ArrayList();
        String sql2;
        String[] args;
        // An empty password matches on username alone. Otherwise both username and the stored
        // password text must be equal.
        if (password.equals("")) {
            sql2 = "select * from app_users where username=?" ;
            args = new String[]{String.valueOf(username)};
        }else {
            sql2 = "select * from app_users where username=? and password=?" ;
            args = new String[]{String.valueOf(username), password};
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(sql2, args);

        if (cursor.moveToFirst()) {
            do {
                UserRecord userRecord = new UserRecord();
                // Indices 0 to 28 follow the app_users column order in onCreate one to one. Adding
                // or reordering columns there shifts these reads.
                userRecord.setId(cursor.getString(0));
                userRecord.setUsername(cursor.getString(1));
                userRecord.setPassword(cursor.getString(2));
                userRecord.setRo(cursor.getString(3));
                userRecord.setName(cursor.getString(4));
                userRecord.setFullnameOth(cursor.getString(5));
                userRecord.setDepartmentCode(cursor.getString(6));
                userRecord.setDesignation(cursor.getString(7));
                userRecord.setArea(cursor.getString(8));
                userRecord.setBlockName(cursor.getString(9));
                userRecord.setMobileNo(cursor.getString(10));
                userRecord.setEmail(cursor.getString(11));
                userRecord.setProfileImg(cursor.getString(12));
                userRecord.setUsertype(cursor.getString(13));
                userRecord.setTrackTime(cursor.getString(14));
                userRecord.setLatitude(cursor.getString(15));
                userRecord.setLongitude(cursor.getString(16));
                userRecord.setLocation(cursor.getString(17));
                userRecord.setAllowEdit(cursor.getString(18));
                userRecord.setAllowEyeblink(cursor.getString(19));
                userRecord.setIsProfileComplete(cursor.getString(20));
                userRecord.setTour(cursor.getString(21));
                userRecord.setOfficeFrom(cursor.getString(22));
                userRecord.setOfficeUpto(cursor.getString(23));
                userRecord.setOffTime(cursor.getString(24));
                userRecord.setWeeklyOff(cursor.getString(25));
                userRecord.setOfficePic(cursor.getString(26));
                userRecord.setJobType(cursor.getString(27));
                userRecord.setRemember(cursor.getString(28));

                userList.add(userRecord);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return userList;
    }

    /**
     * Removes at most one row, because id is the autoincrement primary key. An unknown id deletes
     * nothing and raises no error.
     */
    public final void deleteTimelog (String id) {
        String sql = "DELETE from new_timelog where id=?";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(sql, new Object[]{id});

    }

    /**
     * Runs on a new database file and again from onUpgrade after the drops.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table IF NOT EXISTS new_timelog(id integer primary key autoincrement, userid varchar, username varchar, mobile_time varchar,activity_type varchar, latitude varchar, longitude varchar, address varchar, status_log varchar, mobile_details varchar, employee_img varchar,api_version varchar,syncStatus varchar)");
        db.execSQL("create table iF NOT EXISTS activity(id integer primary key autoincrement, userid varchar, mobile_time varchar, notes varchar, image varchar, username varchar, department_code varchar, latitude varchar,longitude varchar, address varchar, block_name varchar, area varchar, scheme varchar,status varchar)");
        db.execSQL("create table iF NOT EXISTS tours(id integer primary key autoincrement, userid varchar, username varchar, mobile_time varchar, block varchar, blockvillage varchar, latitude varchar, longitude varchar, tourlocation varchar, notes varchar, images varchar, tourpic2 varchar, tourpic3 varchar, status varchar,tourid varchar)");
        db.execSQL("create table iF NOT EXISTS app_users(id varchar, username varchar, password varchar, ro varchar, name varchar, fullname_oth varchar, department_code varchar, designation varchar, area varchar, block_name varchar, mobile_no varchar, email varchar, profile_img varchar, usertype varchar, track_time varchar, latitude varchar, longitude varchar, location varchar, allow_edit varchar, allow_eyeblink varchar, is_profile_complete varchar, tour varchar,office_from varchar,office_upto varchar,off_time varchar,weekly_off varchar,office_pic varchar,job_type varchar,remember varchar)");
        db.execSQL("create table IF NOT EXISTS userlist(id varchar,name varchar,mobile varchar,department varchar,designation varchar)");
        db.execSQL("create table IF NOT EXISTS employeelist(id integer primary key autoincrement,name varchar,mobile varchar,email varchar,designation varchar,profileimg varchar)");
        db.execSQL("create table IF NOT EXISTS logintime(id integer primary key autoincrement,username varchar,checkin_time varchar,checkout_time varchar)");
        // These four tables are created without IF NOT EXISTS, so this line would throw if the
        // table already existed. It runs only on a fresh file or right after onUpgrade has dropped
        // them.
        db.execSQL("CREATE TABLE `block_village` ( `id` int(11) NOT NULL, `block_name` varchar(51) , `block_name_oth` varchar(255), `area` varchar(100) , `area_eng` varchar(255) , `status` int(11) )");
        db.execSQL("CREATE TABLE `blocks` ( `id` int(5) NOT NULL, `block_name` varchar(100) , `block_name_oth` varchar(100) , `block_status` int(1) )");
        db.execSQL("CREATE TABLE `scheme` ( `id` int(11) , `department_code` varchar(255), `scheme` varchar(255) , `scheme_oth` varchar(255), `scheme_multi` varchar(255) , `status` tinyint(4) )");
        db.execSQL("CREATE TABLE `settings` (`id` int(11) ,`op_contact` varchar(255),`tech_contact` varchar(255),`tech_sms` varchar(255),`tech_wa` varchar(255))");
        // location and version are not in onUpgrade's drop list. IF NOT EXISTS lets onCreate run
        // again without error, and their existing rows are kept.
        db.execSQL("create table IF NOT EXISTS location(id integer primary key autoincrement,username varchar,location varchar,latitude varchar,longitude varchar,time varchar,image varchar)");
        db.execSQL("create table IF NOT EXISTS version(version varchar,record varchar)");

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The constructor always asks for version 19, so any real upgrade takes this branch. For
        // example, an upgrade from 18 to 19 has 12 < 19.
        if (12 < newVersion) {
            // Dropping discards all stored rows, including time logs not yet marked synced, before
            // the tables are recreated empty.
            db.execSQL("DROP TABLE IF EXISTS new_timelog");
            db.execSQL("DROP TABLE IF EXISTS activity");
            db.execSQL("DROP TABLE IF EXISTS tours");
            db.execSQL("DROP TABLE IF EXISTS app_users");
            db.execSQL("DROP TABLE IF EXISTS userlist");
            db.execSQL("DROP TABLE IF EXISTS employeelist");
            db.execSQL("DROP TABLE IF EXISTS logintime");
            db.execSQL("DROP TABLE IF EXISTS block_village");
            db.execSQL("DROP TABLE IF EXISTS blocks");
            db.execSQL("DROP TABLE IF EXISTS scheme");
            db.execSQL("DROP TABLE IF EXISTS settings");

            // Create tables again
            onCreate(db);
            // app_users is empty after the drops, so the saved login state is reset: the flag
            // becomes "out", the first-launch flag is set again and the session is marked logged
            // out.
            SessionPrefs.putString(context, "login", "out");
            FirstLaunchPrefs firstLaunchPrefs = new FirstLaunchPrefs(context);
            firstLaunchPrefs.setFirstTimeLaunch(true);
            AppUtils.getSessionManager(context).setLoggedIn(false);
        }
    }
}
