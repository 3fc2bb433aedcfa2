package com.evdarel.fragment;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.CheckinRecord;

/**
 * Removes a local timelog row and its file once the server has stored it.
 */
final class LocalRecordDeleteListener
  implements Response.Listener
{
  private FragmentDrawer drawer;
  private CheckinRecord record;
  private String filePath;
  
  LocalRecordDeleteListener(FragmentDrawer paramFragmentDrawer, CheckinRecord paramCheckinRecord, String paramString)
  {
    this.drawer = paramFragmentDrawer;
    this.record = paramCheckinRecord;
    this.filePath = paramString;
  }
  
  @Override
  public final void onResponse(Object paramObject)
  {
    JSONObject localJSONObject = (JSONObject)paramObject;
    try
    {
      // Only flag "Y" deletes the record and its file. Any other flag, or a missing "flag" key
      // through the catch, keeps both for a later upload.
      if (!localJSONObject.getString("flag").equals("Y"))
      {
        return;
      }
      DatabaseHelper localDatabaseHelper = new DatabaseHelper(this.drawer.getActivity());
      try
      {
        localDatabaseHelper.deleteTimelog(this.record.getId());
      }
      finally
      {
        localDatabaseHelper.close();
      }
      File localFile = new File(this.filePath);
      if (localFile.exists()) {
        localFile.delete();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
