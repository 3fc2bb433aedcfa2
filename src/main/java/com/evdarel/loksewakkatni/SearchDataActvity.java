/*
 * Opens a list screen that, on create, takes a writable database from DatabaseHelper and starts an
 * empty items list; onDestroy closes that database before the superclass teardown.
 */
package com.evdarel.loksewakkatni;

import android.app.ListActivity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.evdarel.database.DatabaseHelper;

import java.util.ArrayList;

public class SearchDataActvity extends ListActivity {
	private SQLiteDatabase database;
	private DatabaseHelper dbHelper;
	private ArrayList items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getListView();
		items = new ArrayList();

		dbHelper = new DatabaseHelper(SearchDataActvity.this);
		database = dbHelper.getWritableDatabase();
	}

	@Override
	protected void onDestroy() {
		// The null check covers a destroy where onCreate never reached the database assignment.
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}
}
