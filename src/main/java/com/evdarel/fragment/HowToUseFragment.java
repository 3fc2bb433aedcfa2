/*
 * Shows help content from ApiUrls.HELP_URL in a WebView with JavaScript enabled. A ProgressDialog
 * covers the load, and HowToUseWebViewClient closes it when the page finishes or fails. The back
 * key goes through HowToUseKeyListener, which works only because the root view is made focusable
 * and focused.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;

public final class HowToUseFragment extends android.support.v4.app.Fragment {

    private View rootView;
    private String LINE_BREAK = "\n";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotouse, null);
        WebView wv = (WebView) rootView.findViewById(R.id.loksewakhelpid);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The dialog is showing before loadUrl starts, and the client gets this same instance so
        // it can dismiss it.
        final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "Loading", "In Progress...");
        wv.setWebViewClient(new HowToUseWebViewClient(this, progressDialog));
        wv.loadUrl(ApiUrls.HELP_URL);

        // A View gets key events only while it has focus, so both calls are needed for the key
        // listener to see back.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new HowToUseKeyListener(this));

        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
