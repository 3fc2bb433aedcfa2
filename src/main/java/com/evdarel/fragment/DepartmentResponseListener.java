/*
 * Fills the department spinner from a successful reply. It stores the raw reply in lastDepartment,
 * which NetworkErrorRunnable checks, and closes the loading dialog. If the view still exists, it
 * parses the JSON. A "Y" flag rebuilds the shared static allUsers list as a placeholder followed
 * by each record's department_name, then binds it to the spinner through a new ArrayAdapter. Any
 * other flag shows the server's message as a toast.
 */
package com.evdarel.fragment;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

final class DepartmentResponseListener  implements Response.Listener {
    private UserDirectoryFragment fragment;
    DepartmentResponseListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        String response1 = json.toString();
        // Stored before the view check, so the timeout runnable sees that a reply came even if the
        // view is already gone.
        fragment.lastDepartment = json.toString();
        fragment. loadingDialog.dismiss();
        // Returns early without a view or activity, since the adapter and toasts need a live
        // activity.
        if (fragment.getView() == null || fragment.getActivity() == null) return;
        //filling the department spinner
        try {
            // A missing "flag" or "message" key throws JSONException and ends in the catch below.
            JSONObject loadJSON = new JSONObject(response1);
            String flag = loadJSON.getString("flag");
            String message = loadJSON.getString("message");
            // The comparison ignores case, so "y" also counts.
            if (flag.equalsIgnoreCase("Y")) {
                JSONArray records = loadJSON.getJSONArray("records");
                // allUsers is static, so it is cleared first to keep a second load from
                // duplicating entries. The placeholder at index 0 is the text
                // DepartmentSelectionListener and SearchTextWatcher compare against. Example: two
                // records named A and B give ["Select Department","A","B"].
                UserDirectoryFragment.allUsers.clear();
                //add default dept
                UserDirectoryFragment.allUsers.add(0, "Select Department");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);
                    // The id value is dropped, but reading it makes "id" a required key: a record
                    // without it throws JSONException and stops the loop.
                    c.getString("id");
                    String department_name = c.getString("department_name");
                    UserDirectoryFragment.allUsers. add(department_name);

                }


                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>
                        (fragment.hostActivity, android.R.layout.simple_spinner_dropdown_item, UserDirectoryFragment.allUsers);
                fragment.spinner.setAdapter(dataAdapter);
            } else {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Any parse failure produces one generic toast.
            Toast.makeText(fragment.getActivity(), "Could not load departments", Toast.LENGTH_SHORT).show();
        }
    }


}
