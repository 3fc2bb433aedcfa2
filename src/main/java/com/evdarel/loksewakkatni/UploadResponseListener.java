/*
 * Handles the JSON reply to a tour upload from CombineMapAndPicCaptureTourAnother. A flag of "Y"
 * dismisses progress, opens HomeActivity with loadactivity set to "tour", deletes the file at
 * filePath and finishes. Any other flag shows the try_again toast and keeps the screen open.
 */
package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import java.io.File;

import org.json.JSONObject;

import com.evdarel.utils.AppUtils;

final class UploadResponseListener implements Response.Listener {
    private CombineMapAndPicCaptureTourAnother another;
    private String filePath;

    UploadResponseListener(CombineMapAndPicCaptureTourAnother another, String filePath){
        this.another = another;
        this.filePath = filePath;
    }

    @Override
    public final void onResponse(Object response){
        // The response is cast to a JSONObject and logged in full before its flag is read.
        JSONObject jsonobj = (JSONObject) response;
        Log.e("error", "edd" + jsonobj);
        try
        {
            String result = jsonobj.getString("flag");
            // The comparison is exact and case-sensitive, so values such as "y" or " Y" count as a
            // failure.
            if(result.equals("Y"))
            {
                another.progressDialog.dismiss();
                Intent Homepage_Fragment = new Intent(another, HomeActivity.class);
                Homepage_Fragment.putExtra("loadactivity", "tour");
                another.startActivity(Homepage_Fragment);
                // The local file is removed only after a confirmed success, so after a failed
                // upload it stays on disk.
                File fdelete = new File(filePath);
                if (fdelete.exists())
                {
                    fdelete.delete();
                }
                another.finish();
            }else
            {
                Toast.makeText(another, another.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e)
        {
            // A missing flag field or any other failure here dismisses progress and finishes with
            // RESULT_OK.
            e.printStackTrace();
            another.setResult(Activity.RESULT_OK);
            another.progressDialog.dismiss();
            another.finish();
            AppUtils.showToast(another, "Error on Uploading Ticket");
        }
    }
}
