/*
 * Shows the help page in a WebView loaded from ApiUrls.HELP_URL, with a progress dialog that
 * HelpWebViewClient closes when loading finishes or fails. The root view takes focus so
 * HelpBackKeyListener receives the Back key and returns to HomeActivity. A DatabaseHelper is
 * opened in onCreateView and closed in onDestroyView.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;

public final class HelpFragment extends Fragment {
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    private View view;
    private String newline;

    public HelpFragment() {
        this.newline = "\n";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root parameters are not resolved against a
        // container.
        this.view = inflater.inflate(R.layout.hotouse, null);
        WebView browser = (WebView) this.view.findViewById(R.id.loksewakhelpid);
        this.dbHelper = new DatabaseHelper(getActivity());
        this.database = this.dbHelper.getWritableDatabase();
        browser.getSettings().setJavaScriptEnabled(true);
        // The scrollbar overlays the page edge and takes no width.
        browser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Shown before loadUrl so the client's page callbacks find it already open.
        ProgressDialog progressBar = ProgressDialog.show(getActivity(), "Loading", "In Progress...");
        browser.setWebViewClient(new HelpWebViewClient(this, progressBar));
        browser.loadUrl(ApiUrls.HELP_URL);
        // Focus in touch mode is needed for the root view to receive key events such as Back.
        this.view.setFocusableInTouchMode(true);
        this.view.requestFocus();
        this.view.setOnKeyListener(new HelpBackKeyListener(this));
        return this.view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDestroyView() {
        // Closes the helper opened in onCreateView; a view created again later opens a new one.
        this.dbHelper.close();
        super.onDestroyView();
    }
}
