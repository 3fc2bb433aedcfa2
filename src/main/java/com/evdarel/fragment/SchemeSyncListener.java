/*
 * Replaces the local scheme table with the server's list when the reply's flag is "Y", then closes
 * the progress dialog. The delete and all inserts run in one transaction on the drawer's database,
 * so a JSON error partway through the list rolls back to the old rows.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.util.Log;

import com.android.volley.Response;
import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SchemeSyncListener
  implements Response.Listener
{
  private FragmentDrawer drawer;
  private Dialog dialog;
  
  SchemeSyncListener(FragmentDrawer paramFragmentDrawer, Dialog paramDialog)
  {
    this.drawer = paramFragmentDrawer;
    this.dialog = paramDialog;
  }
  
  @Override
  public final void onResponse(Object paramObject)
  {
    JSONObject localJSONObject = (JSONObject)paramObject;
    try
    {
      // A missing flag key throws JSONException and is reported below. Any flag other than "Y"
      // changes nothing.
      if (localJSONObject.getString("flag").equals("Y"))
      {
        // records is read before the delete and the rows are replaced in a transaction, so a
        // missing key leaves the table as it was.
        JSONArray localJSONArray = localJSONObject.getJSONArray("records");
        this.drawer.database.beginTransaction();
        this.drawer.database.execSQL("delete from scheme");
        for (int i = 0; i < localJSONArray.length(); i++)
        {
          JSONObject localRecord = localJSONArray.getJSONObject(i);
          String id = localRecord.getString("id");
          String scheme = localRecord.getString("scheme");
          String schemeOther = localRecord.getString("scheme_oth");
          String status = localRecord.getString("status");
          String departmentCode = localRecord.getString("department_code");
          Log.e("schecm", "department" + departmentCode);
          // Columns are written in the order id, department_code, scheme, scheme_oth, empty
          // string, status. For example, a record with id "5", scheme "A", scheme_oth "B", status
          // "1" and department_code "D" becomes the row (5, D, A, B, '', 1).
          this.drawer.database.execSQL("insert into scheme values(?,?,?,?,'',?)", new Object[] { id, departmentCode, scheme, schemeOther, status });
        }
        this.drawer.database.setTransactionSuccessful();
        this.drawer.database.endTransaction();
      }
    }
    catch (JSONException localJSONException)
    {
      Log.e("catch", "byme" + localJSONException);
      StringWriter localStringWriter = new StringWriter();
      localJSONException.printStackTrace(new PrintWriter(localStringWriter));
      MyApps.reportError(localStringWriter.toString());
      // Ending without setTransactionSuccessful rolls the changes back. The inTransaction check
      // covers errors thrown before beginTransaction.
      if (this.drawer.database.inTransaction())
      {
        this.drawer.database.endTransaction();
      }
    }
    // This runs after the success path and after a JSONException alike, so the dialog closes in
    // both cases.
    this.dialog.dismiss();
  }
}
