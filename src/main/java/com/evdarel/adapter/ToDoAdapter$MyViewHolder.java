/*
 * Holds one to-do row and handles its two actions. The constructor binds all view fields and
 * starts the details panel collapsed, and EXPAND toggles the panel and its arrow icon. SUBMIT
 * builds a status update from the row's checkbox, its remark text and the item at this holder's
 * current adapter position. It passes the update to sendUpdate, which checks the network and posts
 * it to ApiUrls.TASK_UPDATE through the app's shared request queue while a wait dialog is shown.
 * Errors are reported through adapter.alertHelper.
 */
package com.evdarel.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;

import java.util.Calendar;

import org.json.JSONObject;

    class ToDoAdapter$MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.expandview)
        LinearLayout expandview;

        @Bind(R.id.details)
        TextView details;

        @Bind(R.id.fromdateid)
        TextView fromdateid;


        @Bind(R.id.todateid)
        TextView todateid;

        @Bind(R.id.details2)
        TextView details2;

        @Bind(R.id.date)
        TextView date;

        @Bind(R.id.time)
        TextView time;

        @Bind(R.id.expandbtn)
        ImageView expandbtn;


        @Bind(R.id.detailedt)
        EditText detailedt;


        @Bind(R.id.mainaddress)
        TextView mainaddress;

        @Bind(R.id.btn2)
        LinearLayout btn2;

        @Bind(R.id.btn3)
        LinearLayout btn3;


        @Bind(R.id.btn4)
        LinearLayout btn4;


        @Bind(R.id.rb2)
        CheckBox rb2;

        @Bind(R.id.submitbtn)
        Button submitbtn;


        /**
         * This gives access to the adapter's items, activity and alertHelper. alertHelper is
         * assigned in the adapter's onCreateViewHolder right after this holder is constructed, so
         * it is set before any click reaches SUBMIT or sendUpdate.
         */
        final ToDoAdapter adapter;
        /**
         * Tracks whether expandview is showing, and starts false to match the GONE set in the
         * constructor. It is holder state, so on recycling it follows the holder, not the item.
         */
        private boolean expanded = false;

        public ToDoAdapter$MyViewHolder(ToDoAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
            // The fields are null until bind runs, so this line must follow it.
            expandview.setVisibility(View.GONE);
        }

        @OnClick(R.id.expandbtn)
        public void EXPAND(View view) {
            // On the first tap, expanded is false, so it becomes true, the panel turns VISIBLE and
            // the arrow shows ic_up. The second tap reverses all three.
            if (expanded) {
                expanded = false;
                expandview.setVisibility(View.GONE);
                expandbtn.setImageResource(R.drawable.ic_down);
            } else {
                expanded = true;
                expandview.setVisibility(View.VISIBLE);
                expandbtn.setImageResource(R.drawable.ic_up);
            }
        }

        @OnClick(R.id.submitbtn)
        public void SUBMIT(View view) {
            try {
                String status;
                // A checked rb2 maps to "completed" and an unchecked one to "in progress"; the
                // server receives this text as txtStatus.
                if (rb2.isChecked()) {
                    status = "completed";
                } else {
                    status = "in progress";
                }

                if (!status.equals("postpone")) {
                    JSONObject param = new JSONObject();
                    // getAdapterPosition returns NO_POSITION (-1) while the row is being removed
                    // or rebound. items.get then throws, and the catch below logs it and alerts the user.
                    param.put("txtId", ((JSONObject) adapter.items.get(getAdapterPosition())).getString("id"));
                    param.put("txtStatus", status);
                    param.put("txtEmpRemark", detailedt.getText().toString());
                    // The position is read again here instead of using the bind position, so a row
                    // that moved since bind still sends its current item's id and date.
                    param.put("txtToDoDate", ((JSONObject) adapter.items.get(getAdapterPosition())).getString("todo_date"));

                    sendUpdate(param);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog mDatePicker = new DatePickerDialog(adapter.activity, new ToDoDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    mDatePicker.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                adapter.alertHelper.showCustomDialog(adapter.activity, "Unable to submit. Please try again.", adapter.activity.getResources().getString(R.string.alert));
            }
        }

        public final void sendUpdate(final JSONObject params) {
            ConnectivityManager cm = (ConnectivityManager) adapter.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network, hence the null
            // check before isConnected.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isConnected()) {
                try {

                    // The same dialog instance goes to both listeners and to the delayed runnable,
                    // so whichever of them runs can act on it.
                    final Dialog loadingDialog = AppUtils.waitDialog(adapter.activity, "", "Please wait...");
                    loadingDialog.show();
                    JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, ApiUrls.TASK_UPDATE, params, new ToDoUpdateResponseListener(this, loadingDialog), new ToDoUpdateErrorListener(this, loadingDialog));

                    // Timeout, retry count and backoff come from MyApps constants shared with
                    // other requests.
                    req.setRetryPolicy(new DefaultRetryPolicy(MyApps.socketTimeout, MyApps.maxRetries, MyApps.backoffMultiplier));
                    MyApps.getInstance().addRequest(req, "taskupdate");
                    // new Handler() binds to the calling thread's looper, which is the main thread
                    // when reached from a click. The runnable is scheduled 10000 ms (10 seconds)
                    // ahead, and nothing here cancels it when the response arrives.
                    new Handler().postDelayed(new ToDoNoNetworkRunnable(this, loadingDialog), 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no connection, nothing is queued and no wait dialog is shown.
                adapter.alertHelper.showCustomDialog(adapter.activity, adapter.activity.getResources().getString(R.string.network_error), adapter.activity.getResources().getString(R.string.alert));
            }
        }

    }
