package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class ReplyJsonRequest extends com.a.a.a.o {

 ReplyJsonRequest(ContactUsReplyFragment fragment, int method, String url, JSONObject jsonobject, com.a.a.aa listener, com.a.a.z erroListener) {

  super(1, url, jsonobject, listener, erroListener);
  this.fragment = fragment;
 } 
 private ContactUsReplyFragment fragment;
 @Override
 public final Map i() {
  // Every request sends a JSON content type and a "timezone" header taken from
  // android.support.a.a.a().
  HashMap headers = new HashMap();
  headers.put("Content-Type", "application/json; charset=utf-8");
  headers.put("timezone", android.support.a.a.a());
  return headers;
 }
}
