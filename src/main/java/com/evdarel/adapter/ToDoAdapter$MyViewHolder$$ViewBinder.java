package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evdarel.loksewakkatni.R;

public class ToDoAdapter$MyViewHolder$$ViewBinder implements ViewBinder<ToDoAdapter$MyViewHolder> {
  @Override public void bind(final Finder finder, final ToDoAdapter$MyViewHolder target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the row layout lacks the id, so a
    // layout that drops any of these ids fails when the holder is built.
    view = finder.findRequiredView(source, R.id.expandview, "field 'expandview'");
    target.expandview = finder.castView(view, R.id.expandview, "field 'expandview'");
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = finder.castView(view, R.id.details, "field 'details'");
    view = finder.findRequiredView(source, R.id.fromdateid, "field 'fromdateid'");
    target.fromdateid = finder.castView(view, R.id.fromdateid, "field 'fromdateid'");
    view = finder.findRequiredView(source, R.id.todateid, "field 'todateid'");
    target.todateid = finder.castView(view, R.id.todateid, "field 'todateid'");
    view = finder.findRequiredView(source, R.id.details2, "field 'details2'");
    target.details2 = finder.castView(view, R.id.details2, "field 'details2'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // The description names both the field and the method because this one view is both a bound
    // field and a click target.
    view = finder.findRequiredView(source, R.id.expandbtn, "field 'expandbtn' and method 'EXPAND'");
    target.expandbtn = finder.castView(view, R.id.expandbtn, "field 'expandbtn'");
    // The listener captures target, the final parameter, so each row's arrow toggles only the
    // expanded state of the holder it was bound with.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.EXPAND(view);
        }
      });
    view = finder.findRequiredView(source, R.id.detailedt, "field 'detailedt'");
    target.detailedt = finder.castView(view, R.id.detailedt, "field 'detailedt'");
    view = finder.findRequiredView(source, R.id.mainaddress, "field 'mainaddress'");
    target.mainaddress = finder.castView(view, R.id.mainaddress, "field 'mainaddress'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view = finder.findRequiredView(source, R.id.btn4, "field 'btn4'");
    target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    // This follows the same pattern as expandbtn: the submit button forwards clicks to SUBMIT on
    // this holder, which reads that row's checkbox and remark.
    view = finder.findRequiredView(source, R.id.submitbtn, "field 'submitbtn' and method 'SUBMIT'");
    target.submitbtn = finder.castView(view, R.id.submitbtn, "field 'submitbtn'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.SUBMIT(view);
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(ToDoAdapter$MyViewHolder target) {
    target.expandview = null;
    target.details = null;
    target.fromdateid = null;
    target.todateid = null;
    target.details2 = null;
    target.date = null;
    target.time = null;
    target.expandbtn = null;
    target.detailedt = null;
    target.mainaddress = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.rb2 = null;
    target.submitbtn = null;
  }
}
