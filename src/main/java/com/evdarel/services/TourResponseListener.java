package com.evdarel.services;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

final class TourResponseListener implements Response.Listener
{
    private NetworkChangeReceiver receiver;
    private String tourId;
    TourResponseListener(NetworkChangeReceiver networkChangeReceiver, String tourId)
    {
        this.receiver = networkChangeReceiver;
        this.tourId = tourId;
    }

    public final void onResponse(Object object)
    {
        JSONObject jsonObject = ((JSONObject) object);
        NetworkChangeReceiver.uploading.remove("tour" + tourId);

        Log.e("error", "edd" + jsonObject);
        try
        {
            // Only flag Y deletes the row, and the toast appears only after the server accepted
            // it. Any other reply keeps the row for a later broadcast.
            if (jsonObject.getString("flag").equals("Y"))
            {
                Toast.makeText(this.receiver.context, "Sending data to server ", Toast.LENGTH_SHORT).show();
                // Uses the receiver's database handle, as set by its latest onReceive.
                this.receiver.database.execSQL("delete from tours where id=?", new Object[]{tourId});
            }

        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
