/*
 * Volley JSON request for a ContactUsReplyFragment call that posts its JSON body and sends its own
 * header pair in place of Volley's defaults.
 */
package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.evdarel.utils.AppUtils;

final class ReplyJsonRequest extends JsonObjectRequest {

 ReplyJsonRequest(ContactUsReplyFragment fragment, int method, String url, JSONObject jsonobject, Response.Listener listener, Response.ErrorListener erroListener) {

  // Always sent as POST, whatever value the method argument holds.
  super(Request.Method.POST, url, jsonobject, listener, erroListener);
  this.fragment = fragment;
 } 
 private ContactUsReplyFragment fragment;
 @Override
 public final Map getHeaders() throws AuthFailureError {
  // Every request sends a JSON content type and a "timezone" header taken from
  // AppUtils.timeZoneId().
  HashMap headers = new HashMap();
  headers.put("Content-Type", "application/json; charset=utf-8");
  headers.put("timezone", AppUtils.timeZoneId());
  // Returning this map replaces Volley's default headers rather than adding to them.
  return headers;
 }
}
