/*
 * Clears a synced tour from the device. When the server replies with flag "Y", it deletes the row
 * from tours by id, then removes each of up to three attached files that still exists.
 */
package com.evdarel.fragment;

import android.util.Log;

import com.android.volley.Response;

import java.io.File;

import org.json.JSONObject;

final class TourDeleteListener implements Response.Listener
{
  private FragmentDrawer drawer;
  private String tourId;
  private String firstFilePath;
  private String secondFilePath;
  private String thirdFilePath;
  
  TourDeleteListener(FragmentDrawer paramFragmentDrawer, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    this.drawer = paramFragmentDrawer;
    this.tourId = paramString1;
    this.firstFilePath = paramString2;
    this.secondFilePath = paramString3;
    this.thirdFilePath = paramString4;
  }
  
  @Override
  public final void onResponse(Object paramObject)
  {
    JSONObject localJSONObject = (JSONObject)paramObject;
    // Logs the whole reply, whatever its flag.
    Log.e("error", "edd" + localJSONObject);
    try
    {
      if (localJSONObject.getString("flag").equals("Y"))
      {
        // The row is deleted first, so a failure in any of the file steps below is caught with the
        // row already gone.
        this.drawer.database.execSQL("delete from tours where id=?", new Object[] { this.tourId });
        File localFile1 = new File(this.firstFilePath);
        File localFile2 = new File(this.secondFilePath);
        File localFile3 = new File(this.thirdFilePath);
        if (localFile1.exists())
        {
          localFile1.delete();
        }
        if (localFile2.exists())
        {
          localFile2.delete();
        }
        if (localFile3.exists())
        {
          localFile3.delete();
        }
      }
    }
    catch (Exception localException)
    {
      // A missing flag key also ends up here, so nothing is deleted in that case.
      localException.printStackTrace();
    }
  }
}
