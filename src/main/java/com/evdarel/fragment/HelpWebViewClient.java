/*
 * WebViewClient for the help screen. It closes the loading dialog when a page finishes or fails,
 * and replaces a failed page with a short offline message. It keeps link clicks inside the WebView
 * by reloading the help URL.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdarel.model.ApiUrls;

final class HelpWebViewClient extends WebViewClient {
    private HelpFragment helpFragment;
    private ProgressDialog dialog;

    HelpWebViewClient(HelpFragment helpFragment, ProgressDialog dialog) {
        super();
        this.helpFragment = helpFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Log.e("wev", "Finished loading URL: " + url);
        // Guarded because onPageFinished also runs for later loads, after the dialog has already
        // been closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        dialog.dismiss();
        view.stopLoading();
        view.loadData("This Page is NOT Available Offline", "text/html", "utf-8");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("tags", "Processing webview url click...");
        // Any clicked link reloads the help start page instead of the clicked URL; returning true
        // stops the WebView from loading that url itself.
        view.loadUrl(ApiUrls.HELP_URL);
        return true;
    }
}
