/*
 * Shows a single directory user picked from the search suggestions, read from the local
 * employeelist table. It empties displayedUsers and the list, and takes the search box text as
 * emailFilter. It then queries rows whose name equals that text exactly, copies the first match
 * into a DirectoryUser and the filter fields, and binds the result through a new adapter. With no
 * match, the list stays empty.
 */
package com.evdarel.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;

import com.evdarel.adapter.DepartmentROListAdapter;
import com.evdarel.model.DirectoryUser;

final class UserSearchItemClickListener implements AdapterView.OnItemClickListener {
    private UserDirectoryFragment fragment;

    UserSearchItemClickListener(UserDirectoryFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Cleared and rebound at once, so the old results disappear before the query runs.
        UserDirectoryFragment.displayedUsers.clear();
        DepartmentROListAdapter PageROListAdapter = new DepartmentROListAdapter(fragment.getActivity(), UserDirectoryFragment.displayedUsers);
        fragment.show_user_recyclerview.setAdapter(PageROListAdapter);
        fragment.emailFilter = fragment.search_user_list.getText().toString();


        SQLiteDatabase db = fragment.databaseHelper.getReadableDatabase();//get readable database

        // The name must match exactly, so partial text finds no row.
        Cursor courses = db.rawQuery("select * from employeelist where name=?", new String[]{fragment.emailFilter});
        //reading the first matching user
        if (courses.moveToNext()) {

            DirectoryUser item = new DirectoryUser();
            //adding data
            String name= courses.getString(1);
            fragment.departmentCodeFilter = courses.getString(2);
            fragment.nameFilter = courses.getString(3);
            fragment.designationFilter= courses.getString(4);

            String imagepath = courses.getString(5);
            item.setName(name);
            item.setMobile(fragment.departmentCodeFilter);
            item.setEmail(fragment.nameFilter);
            item.setDesignation(fragment.designationFilter);

            item.setImageUrl(imagepath);
            UserDirectoryFragment.displayedUsers.add(item);
        }
        // Closed whether or not a row matched.
        courses.close();
        // A new adapter is built again so the list shows the row just added.
        PageROListAdapter = new DepartmentROListAdapter(fragment.getActivity(), UserDirectoryFragment.displayedUsers);
        fragment.show_user_recyclerview.setAdapter(PageROListAdapter);
    }
}
