/*
 * Replaces the local settings table with the server's records when the reply's flag is "Y". JSON
 * errors are logged and sent to MyApps.reportError.
 */
package com.evdarel.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SettingsSyncListener
  implements Response.Listener
{
  private FragmentDrawer drawer;
  
  SettingsSyncListener(FragmentDrawer paramFragmentDrawer)
  {
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final void onResponse(Object paramObject)
  {
    JSONObject localJSONObject = (JSONObject)paramObject;
    try
    {
      if (localJSONObject.getString("flag").equals("Y"))
      {
        // The table is cleared before records is read and outside any transaction. A "Y" reply
        // with no records array leaves it empty, and a bad record partway through leaves only the
        // rows inserted before it.
        this.drawer.database.execSQL("delete from settings");
        JSONArray localJSONArray = localJSONObject.getJSONArray("records");
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          JSONObject localRecord = localJSONArray.getJSONObject(i);
          String id = localRecord.getString("id");
          String opContact = localRecord.getString("op_contact");
          String techContact = localRecord.getString("tech_contact");
          String techSms = localRecord.getString("tech_sms");
          String techWa = localRecord.getString("tech_wa");
          Log.e("schecm", "department" + techWa);
          // Five columns are written in order: id, op_contact, tech_contact, tech_sms, tech_wa.
          this.drawer.database.execSQL("insert into settings values(?,?,?,?,?)", new Object[] { id, opContact, techContact, techSms, techWa });
        }
      }
    }
    catch (JSONException localJSONException)
    {
      Log.e("catch", "byme" + localJSONException);
      // The stack trace is captured as text so it can be passed to the error reporter.
      StringWriter localStringWriter = new StringWriter();
      localJSONException.printStackTrace(new PrintWriter(localStringWriter));
      MyApps.reportError(localStringWriter.toString());
    }
  }
}
