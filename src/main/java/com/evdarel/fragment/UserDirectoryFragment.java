/*
 * Shows a staff directory screen. When the view is created it fills a header with the session
 * user's details and the current time, fetches the full directory and the department list over
 * Volley, and wires a name search box, a department spinner and a list. handleDirectoryResponse
 * turns the directory reply into rows of the local employeelist table and into autocomplete
 * suggestions. loadDepartmentPage fetches pages of a department; onScrollChange calls it when the
 * list reaches its end, and the two share pageLoading and currentPage. Network callbacks first
 * check getView and getActivity because they can arrive after onDestroyView, which also cancels
 * the dialog timer and closes the database helper.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evdarel.adapter.MutualFundAdapter;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.ApiUrls;
import com.evdarel.model.AppConstants;
import com.evdarel.model.DirectoryUser;
import com.evdarel.model.Employee;
import com.evdarel.model.UserSuggestion;
import com.evdarel.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Fragment for User Directory
public class UserDirectoryFragment extends Fragment implements View.OnScrollChangeListener
{
    //For binding all the views
    @Bind(R.id.search_user)
    AutoCompleteTextView search_user_list;
    @Bind(R.id.show_list_user)
    RecyclerView show_user_recyclerview;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar;
    @Bind(R.id.spinnerdepartment)
    Spinner spinner;
    @Bind(R.id.calendar_date_layout)
    ImageView calendar_date_layout;
    @Bind(R.id.heading)
    TextView heading;

    /**
     * Rebuilt from suggestions each time a directory reply with flag Y is handled.
     */
    private MutualFundAdapter suggestionAdapter;
    ProgressDialog searchDialog;
    DialogHelper directoryHelper;
    private ArrayList<UserSuggestion> suggestions;

    @Bind(R.id.heading_pic)
    ImageView heading_pic;

    @Bind(R.id.calendar_date)
    TextView calendar_date;

    @Bind(R.id.username_dashboard)
    TextView username_dashboard;

    @Bind(R.id.department_designation)
    TextView department_designation;

    /**
     * Set to getActivity() in onCreateView and null until then.
     */
    Context hostActivity;

    /**
     * Static, so both lists are shared by every instance of this fragment and outlive any one
     * view. onScrollChange uses the size of displayedUsers to detect the end of the list.
     */
    public static ArrayList<String> allUsers=new ArrayList<>();
    public static ArrayList<DirectoryUser> displayedUsers=new ArrayList<>();


    /**
     * Holds the instance most recently made by newInstance. onDestroyView clears it only while it
     * still points to the fragment being destroyed.
     */
    private static UserDirectoryFragment instance=null;
    private LinearLayoutManager layoutManager;
    DatabaseHelper databaseHelper;
    /**
     * Opened in onCreateView. handleDirectoryResponse uses it to empty employeelist before
     * inserting new rows.
     */
    private SQLiteDatabase database;
    private String searchQuery="";

    String departmentCodeFilter="";
    String nameFilter="";
    String designationFilter="";
    String emailFilter="";
    String lastQuery="";
    /**
     * Page number last requested by onScrollChange. It starts at 0, so the first scroll to the end
     * of the list asks for page 1.
     */
    int currentPage=0;
    String lastDepartment="";
    ProgressDialog loadingDialog;
    private Handler loadingHandler;
    /**
     * Set by onScrollChange when it sends a page request and cleared by either Volley listener in
     * loadDepartmentPage. While it is set, onScrollChange sends no further page request.
     */
    private boolean pageLoading=false;
    public static UserDirectoryFragment newInstance(Bundle bundle)
    {
        // Replaces any earlier instance held in the static field. The bundle becomes the
        // fragment's arguments.
        instance=new UserDirectoryFragment();
        instance.setArguments(bundle);
        return instance;
    }

    //Searches the directory by department and name
    void searchUsers(String departmentCode, String name, int pageNo)
    {
        // The dialog cannot be cancelled by the user, so it stays on screen until one of the
        // request's listeners dismisses it.
        searchDialog=new ProgressDialog(getActivity());
        searchDialog.setMessage("Loading...");
        searchDialog.setCancelable(false);
        searchDialog.setIndeterminate(true);
        searchDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));
        searchDialog.show();

        try
        {
            JSONObject jsonObject=new JSONObject();
            // Because a non-null JSON object is passed, Volley sends the request as a POST with
            // this object as its body.
            jsonObject.put("department_code",departmentCode);
            jsonObject.put("name",name);

            String url=ApiUrls.SEARCH_DIRECTORY_URL;
            JsonObjectRequest request=new JsonObjectRequest(url,jsonObject, response -> {
                // Both outcomes only dismiss the dialog; this method reads nothing from the reply.
                searchDialog.dismiss();
            }, error -> {
                searchDialog.dismiss();
            });

            // 15000 ms timeout with one retry. Before retrying, Volley adds the timeout times the
            // multiplier, so with 1f the retry waits 30000 ms. That makes up to about 45 s in all
            // before the error listener runs.
            DefaultRetryPolicy retryPolicy=new DefaultRetryPolicy(15000,1,1f);
            request.setRetryPolicy(retryPolicy);
            Volley.newRequestQueue(getActivity()).add(request);

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    final void loadDepartmentPage(String departmentCode, final int pageNo)
    {


        try
        {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("department_code",departmentCode);
            jsonObject.put("page",pageNo);


            // Captured so the reply can be matched against whatever department is selected when it
            // arrives.
            final String departmentCodeToCheck=departmentCode;

            JsonObjectRequest request=new JsonObjectRequest(ApiUrls.DEPARTMENT_DIRECTORY_URL,jsonObject, response -> {
                // Cleared before the view check, so even a reply that arrives after the view is
                // gone allows the next page request.
                pageLoading=false;
                if (getView() == null || getActivity() == null) return;
                // A reply for a department that is no longer selected is dropped, so changing the
                // spinner during a request does not mix another department's rows into the list.
                // The comparison ignores case.
                if(spinner.getSelectedItem().toString().equalsIgnoreCase(departmentCodeToCheck)) {

                    new PaginationResponseListener(this, departmentCodeToCheck).onResponse(response);
                }
                // The progress indicators are hidden whether or not the reply was used.
                progressBar.setVisibility(View.GONE);
                getActivity().setProgressBarIndeterminateVisibility(false);
            }, error -> {
                pageLoading=false;
                if (getView() == null || getActivity() == null) return;
                progressBar.setVisibility(View.GONE);
                getActivity().setProgressBarIndeterminateVisibility(false);
            });

            // Same timing as in searchUsers: 15000 ms first, then 30000 ms for the single retry.
            DefaultRetryPolicy retryPolicy=new DefaultRetryPolicy(15000,1,1f);
            request.setRetryPolicy(retryPolicy);
            RequestQueue requestQueue= Volley.newRequestQueue(getActivity());
            requestQueue.add(request);

        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    public final void handleDirectoryResponse(String jsonString) {
        try {

            // suggestions is replaced before parsing, even when the flag turns out not to be Y. In
            // that case the adapter built from the previous list stays on the search box.
            suggestions = new ArrayList<>();
            suggestions.clear();

            JSONObject jsonObject = new JSONObject(jsonString);
            // Each getString throws JSONException if its key is absent, which ends the parse in
            // the catch below before the table is touched. The message value itself is not kept.
            String flag = jsonObject.getString("flag");
            jsonObject.getString("message");

            // Only a flag of Y, compared without regard to case, rebuilds the table and the search
            // adapter. Any other value leaves both as they were.
            if (flag.equalsIgnoreCase("Y")) {

                ArrayList<String> myStringArray1 = new ArrayList<String>();
                try
                {
                    // Empties employeelist so the table holds only this reply's records. A failure
                    // here is ignored, and the inserts still run.
                    database.execSQL("delete from employeelist");
                }catch(Exception exp)
                {

                }
                JSONArray jsonArray = jsonObject.getJSONArray("records");
                // Every record must hold name, mobile_no, email, designation and profileimg. A
                // missing key throws, which leaves the rows inserted so far in the table and
                // leaves the adapter unchanged.
                for (int i = 0; i < jsonArray.length(); i++) {

                    //Store the employee in the local database
                    Employee employee = new Employee(jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("mobile_no"),
                            jsonArray.getJSONObject(i).getString("email"), jsonArray.getJSONObject(i).getString("designation"), jsonArray.getJSONObject(i).getString("profileimg"));
                    // For each record the writable database is opened, one row is inserted, and
                    // the database is closed again.
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("name", employee.getName());
                    // Concatenating with an empty string stores the string form of each getter's
                    // result in the column.
                    values.put("mobile", "" + employee.getMobile());
                    values.put("email", "" + employee.getEmail());
                    values.put("designation", "" + employee.getDesignation());
                    values.put("profileimg", "" + employee.getProfileImg());
                    writableDatabase.insert("employeelist", null, values);
                    writableDatabase.close();

                    myStringArray1.add(jsonArray.getJSONObject(i).getString("name"));
                    UserSuggestion mutualFundModel = new UserSuggestion();
                    mutualFundModel.setDetail("");
                    mutualFundModel.setName(jsonArray.getJSONObject(i).getString("name"));
                    suggestions.add(mutualFundModel);
                }

                // The adapter is built only after every record has parsed.
                suggestionAdapter = new MutualFundAdapter(this.getActivity(), suggestions);
                // Sets a two-character threshold, which replaces the three set in onCreateView.
                // Volley delivers this reply on the main thread after onCreateView has returned,
                // so this setting is the one that remains.
                search_user_list.setThreshold(2);
                search_user_list.setAdapter(suggestionAdapter);
            }
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_user_directory_layout,container,false);

        // Binding must come before any @Bind field is used below. It fills all ten fields through
        // UserDirectoryFragment$$ViewBinder.
        ButterKnife.bind(this,v);


        layoutManager=new LinearLayoutManager(getActivity());
        show_user_recyclerview.setLayoutManager(layoutManager);

        databaseHelper=new DatabaseHelper(getActivity());
        // Kept in database for handleDirectoryResponse. onDestroyView closes the helper.
        database=databaseHelper.getWritableDatabase();


        // From here on, scroll changes of the list drive paging through onScrollChange.
        show_user_recyclerview.setOnScrollChangeListener(this);

        hostActivity=getActivity();
        directoryHelper=new DialogHelper(getActivity());

        progressBar.setVisibility(View.VISIBLE);

        getActivity().setProgressBarIndeterminateVisibility(true);

        Typeface Amezon=Typeface.createFromAsset(getActivity().getAssets(), "fonts/Amazon-Ember-Regular.ttf");
        search_user_list.setTypeface(Amezon);
        calendar_date_layout.setVisibility(View.INVISIBLE);
        //Setting current date
        java.text.SimpleDateFormat simpledateformat=new java.text.SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
        Calendar calendarInstance = Calendar.getInstance();
        long fileLastModified = calendarInstance.getTimeInMillis();
        calendar_date.setText(simpledateformat.format(fileLastModified));

        heading.setText(getResources().getString(R.string.directory));
        heading_pic.setImageResource(R.drawable.ic_directry);

        //Set username and department
        if(!(AppUtils.getSessionManager(getActivity()).getUserDetails().getName()==null) && !AppUtils.getSessionManager(getActivity()).getUserDetails().getName().equals("") ){
            // Shows the name and username as N (u), and the designation with the department code
            // in the same pattern. For example, name N and username u give N (u).
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getName()+" ("+AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername()+")");
            department_designation.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getDesignation()+" ("+AppUtils.getSessionManager(getActivity()).getUserDetails().getDepartmentCode()+")");

        }else{
            // When the name is null or empty, only the username is shown, and
            // department_designation keeps its text from the layout.
            username_dashboard.setText(AppUtils.getSessionManager(getActivity()).getUserDetails().getUsername());
        }

        loadingDialog= new ProgressDialog(getActivity());
        loadingDialog.setIndeterminate(true);
        loadingDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialog_circle));

        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        try
        {
            //Fetching the directory when the fragment loads
            JSONObject jsonObject=new JSONObject();
            final JsonObjectRequest request=new JsonObjectRequest(ApiUrls.DIRECTORY_URL,jsonObject, response -> {
                // A reply can arrive after the view has been destroyed. Without this check the
                // bound fields would be null here.
                if (getView() == null || getActivity() == null) return;
                handleDirectoryResponse(response.toString());
                progressBar.setVisibility(View.GONE);
                getActivity().setProgressBarIndeterminateVisibility(false);
            }, error -> {
                if (getView() == null || getActivity() == null) return;
                progressBar.setVisibility(View.GONE);
                getActivity().setProgressBarIndeterminateVisibility(false);

            });

            DefaultRetryPolicy retryPolicy=new DefaultRetryPolicy(15000,1,1f);
            request.setRetryPolicy(retryPolicy);
            // One queue carries both the directory request and the department request. They run
            // independently, so either reply can arrive first.
            final RequestQueue requestQueue= Volley.newRequestQueue(getActivity());
            requestQueue.add(request);
            JsonObjectRequest departmentRequest=new JsonObjectRequest(ApiUrls.departmentListUrl,new JSONObject(), new DepartmentResponseListener(this), new DepartmentErrorListener(this));
            departmentRequest.setRetryPolicy(retryPolicy);
            requestQueue.add(departmentRequest);

            final Handler handler=new Handler();
            Runnable r=new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog.isShowing())
                    {
                        loadingDialog.hide();

                    }
                }
            };

            // The loading dialog is hidden by this timer, 10000 ms after it is shown, whether
            // or not the request has finished, and dismissed when the view is destroyed. The
            // department list's handlers also dismiss it.
            handler.postDelayed(r,10000);
            // Stored so that onDestroyView can remove the pending hide.
            loadingHandler=handler;


        }catch(Exception exp)
        {
            exp.printStackTrace();
        }


        // A three-character threshold applies until a directory reply with flag Y sets it to two.
        search_user_list.setThreshold(3);
        search_user_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id)
            {

                // The keyboard is hidden only when the box holds non-blank text. The click is
                // passed on to UserSearchItemClickListener in every case.
                if(!search_user_list.getText().toString().trim().equals(""))
                {

                    // Any failure while hiding the keyboard, such as a null activity, is printed,
                    // and the click is still handled.
                    try {
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(search_user_list.getWindowToken(), 0);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                new UserSearchItemClickListener(UserDirectoryFragment.this).onItemClick(parent, view, position, id);

            }
        });

        search_user_list.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Only onTextChanged records anything, so searchQuery holds the box's full current
                // text after each change.
                searchQuery=charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        spinner.setOnItemSelectedListener(new DepartmentSelectionListener(this));

        // The root view must be focusable and focused to receive key events, including the back
        // key handled below.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if( keyCode == KeyEvent.KEYCODE_BACK ) {

                    // Both the down and the up event of the back key are consumed, but only the up
                    // event navigates, so one press switches to the home fragment once. The host
                    // must be a HomeActivity for this cast to succeed.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP)
                        ((HomeActivity)getActivity()).showFragment(AppConstants.HOME, null);
                    return true;
                }
                return false;
            }
        });


        return v;
    }

    @Override
    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
        RecyclerView recyclerView=show_user_recyclerview;
        boolean onLastItem = false;
        // An adapter with no items never counts as being at the end of the list.
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // The next page is requested only when the last visible position equals the last index
            // of displayedUsers. A scroll callback at that position raises currentPage and
            // sends another request unless a page is already loading.
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == displayedUsers.size() - 1)
                onLastItem = true;
        }
        // For example, with 20 entries in displayedUsers and position 19 visible, the first such
        // scroll sets pageLoading, raises currentPage from 0 to 1 and requests page 1 of the
        // selected department.
        if(onLastItem && !pageLoading)
        {
            pageLoading=true;
            currentPage++;
            loadDepartmentPage(spinner.getSelectedItem().toString(),currentPage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending callbacks stops the 10000 ms hide from touching the dialog after
        // the view is gone.
        if (loadingHandler != null)
            loadingHandler.removeCallbacksAndMessages(null);
        // Dismissing, rather than hiding, releases the dialog's window together with the view.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // Closing the helper closes the database it handed out in onCreateView.
        if (databaseHelper != null)
            databaseHelper.close();
        // The field is cleared only when it still points to this fragment, so a newer instance
        // made by newInstance keeps its reference.
        if (instance == this)
            instance = null;
    }
}
