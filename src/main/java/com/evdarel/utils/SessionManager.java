/*
 * Keeps the login state and user profile in a private SharedPreferences file named "DTrack". It
 * stores boolean flags, the profile as Gson JSON, and a raw profile-update string. Every setter
 * writes through one editor created in the constructor and commits at once. getUserDetails and
 * getUser parse the stored JSON back into a UserProfile.
 */
package com.evdarel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdarel.model.UserProfile;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.internal.Primitives;

import java.io.StringReader;
import java.io.StringWriter;

public final class SessionManager {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;
    private int retryCount = 0;

    public SessionManager(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("DTrack", this.context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Saving a profile also marks the session as logged in and as having data. A null user is
     * stored as the JSON text null, which reads back as a null profile.
     */
    public final void saveUserDetails(UserProfile user) {
        editor.putBoolean("islogin", true);
        editor.putBoolean("haveData", true);
        Gson gson = new Gson();
        String json;
        if (user == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            gson.toJson(jsonNull, writer);
            json = writer.toString();
        } else {
            // Serialising with the runtime class includes fields that a subclass adds.
            Class type = user.getClass();
            StringWriter writer = new StringWriter();
            gson.toJson(user, type, writer);
            json = writer.toString();
        }
        editor.putString("userdetails", json);
        // commit writes synchronously, so the values are on disk before this method returns.
        editor.commit();
    }

    public final void saveProfileUpdate(String str) {
        editor.putString("profile_update", str);
        editor.commit();
    }

    public final void setLoggedIn(boolean flag) {
        editor.putBoolean("islogin", flag);
        editor.commit();
    }

    public final boolean isLoggedIn() {
        return preferences.getBoolean("islogin", false);
    }

    public final void setRemember(boolean flag) {
        editor.putBoolean("remember", flag);
        editor.commit();
    }

    public final boolean isRemembered() {
        return preferences.getBoolean("remember", false);
    }

    public final UserProfile getUserDetails() {
        Gson gson = new Gson();
        String json = preferences.getString("userdetails", "");
        Object user = json == null ? null : gson.fromJson(new StringReader(json), UserProfile.class);
        // UserProfile is not a primitive type, so wrap returns the same class. The cast only
        // checks the type and passes null through.
        return (UserProfile) Primitives.wrap(UserProfile.class).cast(user);
    }

    /*
     * The stored user under another name.
     */
    public final UserProfile getUser() {
        return getUserDetails();
    }
}
