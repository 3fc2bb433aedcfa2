/*
 * Sends a click on its view to ContactUsSupportFragment.whatsappMail through Butter Knife's
 * DebouncingOnClickListener, which drops repeat clicks arriving before it re-enables on the main
 * thread.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WhatsappClickListener extends DebouncingOnClickListener {
 WhatsappClickListener(ContactUsSupportFragment$$ViewBinder viewbinder, ContactUsSupportFragment fragment){
  super();
  this.binder = viewbinder;
  this.fragment = fragment;
 }

 private ContactUsSupportFragment$$ViewBinder binder;
 private ContactUsSupportFragment fragment;

 @Override
 public final void doClick(View view) {
  fragment.whatsappMail(view);
 }
}
