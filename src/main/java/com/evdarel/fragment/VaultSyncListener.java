/*
 * After an activity upload, deletes the activity row by id and its local file when the server's
 * reply has flag "Y". Any other reply keeps both.
 */
package com.evdarel.fragment;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;

final class VaultSyncListener
  implements Response.Listener
{
  private FragmentDrawer drawer;
  private String activityId;
  private String filePath;
  
  VaultSyncListener(FragmentDrawer paramFragmentDrawer, String paramString1, String paramString2)
  {
    this.drawer = paramFragmentDrawer;
    this.activityId = paramString1;
    this.filePath = paramString2;
  }
  
  @Override
  public final void onResponse(Object paramObject)
  {
    JSONObject localJSONObject = (JSONObject)paramObject;
    System.out.println("vault sych result...." + localJSONObject.toString());
    try
    {
      if (localJSONObject.getString("flag").equals("Y"))
      {
        DatabaseHelper localDatabaseHelper = new DatabaseHelper(this.drawer.getActivity());
        try
        {
          // The helper is closed in finally, so it is released even if the delete throws.
          localDatabaseHelper.getWritableDatabase().execSQL("delete from activity where  id=?", new Object[] { this.activityId });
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
    }
    catch (Exception localException)
    {
      // A missing flag key or a failing delete ends here, and anything not yet removed stays in
      // place.
      localException.printStackTrace();
    }
  }
}
