/*
 * Appends one page of directory users to the shared displayedUsers list. It hides the progress bar
 * and parses the reply. For a "Y" flag it builds a DirectoryUser from each record's name,
 * mobile_no, email, designation and profileimg, adds these after the users already listed, and
 * binds the whole list to the recycler view through a new adapter. Other flags leave the list
 * untouched.
 */
package com.evdarel.fragment;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.evdarel.adapter.DepartmentROListAdapter;
import com.evdarel.model.DirectoryUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class  PaginationResponseListener implements Response.Listener {
    private UserDirectoryFragment fragment;
    private String value;
    PaginationResponseListener(UserDirectoryFragment fragment1,   String valueLocal) {
        fragment = fragment1;
        value = valueLocal;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // Hidden first, so the bar goes away even when the reply fails to parse.
        fragment.progressBar.setVisibility(View.GONE);
        String response1 = json.toString();
        try {
            JSONObject loadJSON = new JSONObject(response1);
            String flag = loadJSON.getString("flag");
            // The value is unused, but reading it makes "message" required: without it, a
            // JSONException skips the whole page.
            loadJSON.getString("message");
            if (flag.equalsIgnoreCase("Y")) {
                JSONArray records = loadJSON.getJSONArray("records");
                Log.d("pageination ", "" + records);
                // Every field is read with getString, so one record missing a key stops the loop.
                // The records added before it stay in displayedUsers, and the adapter is not
                // replaced.
                for (int i = 0; i < records.length(); i++) {
                    DirectoryUser item = new DirectoryUser();
                    JSONObject record = records.getJSONObject(i);
                    String name = record.getString("name");
                    String mobile = record.getString("mobile_no");
                    String email = record.getString("email");
                    String designation = record.getString("designation");
                    String profileImage = record.getString("profileimg");
                    item.setName(name);
                    item.setMobile(mobile);
                    item.setEmail(email);
                    item.setDesignation(designation);
                    item.setImageUrl(profileImage);
                    // The list is appended to, not cleared, so each page follows the last: 10
                    // users shown plus a page of 10 gives 20 in the new adapter.
                    // DepartmentSelectionListener and UserSearchItemClickListener clear it when a
                    // new listing starts.
                    UserDirectoryFragment.displayedUsers.add(item);
                }
                DepartmentROListAdapter PageROListAdapter = new DepartmentROListAdapter(fragment.getActivity(), UserDirectoryFragment.displayedUsers);
                fragment.show_user_recyclerview.setAdapter(PageROListAdapter);
            }
        } catch (JSONException e) {
            // Parse errors are logged only; the user sees nothing.
            Log.e("pageination ", "Could not parse page response", e);
        }
    }
}
