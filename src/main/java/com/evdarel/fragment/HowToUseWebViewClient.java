/*
 * Controls the help WebView. It closes the shared ProgressDialog when a page finishes, and it
 * replaces the page with a plain offline message when loading fails. Every link click is sent back
 * to the help page.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdarel.model.ApiUrls;

final class HowToUseWebViewClient extends WebViewClient {

    private ProgressDialog progressDialog;
    private HowToUseFragment fragment;

    HowToUseWebViewClient(HowToUseFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Log.e("wev", "Finished loading URL: " + url);
        // onPageFinished also runs for the offline message page, after onReceivedError has already
        // dismissed the dialog, so visibility is checked first.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        this.progressDialog.dismiss();
        //  Offline case...
        webView.stopLoading();
        webView.loadData("This Page is NOT Available Offline", "text/html", "utf-8");
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("tags", "Processing webview url click...");
        // Whatever link is clicked, HELP_URL is reloaded; returning true stops the WebView from
        // opening the clicked url itself.
        view.loadUrl(ApiUrls.HELP_URL);

        return true;
    }

}
