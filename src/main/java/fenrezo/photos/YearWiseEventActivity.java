/*
 * Loads and lists the events of one year. The "year" extra sets the title and is sent to
 * GetYearWiseEvent. On a status "1" reply, the events are kept in eventList and their names are
 * shown through an ArrayAdapter. Tapping a row opens MomentbyyearActivity with that event's id and
 * name. Any other reply shows the no-record text, and a failed call shows a network toast. Either
 * way the progress dialog is closed.
 */
package fenrezo.photos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

/**
 * Lists the events of the year given in the "year" extra; tapping one opens its photos.
 */
public class YearWiseEventActivity extends AppCompatActivity {
    ListView list_event;
    TextView txt_title, txt_no_record;
    ImageView imgarrow, imghome;
    String year;
    List<YearwiseEventResponse> eventList;
    /**
     * The call is kept in a field for the life of the screen.
     */
    Call<YearwiseEventWrapper> yearwiseEventWrapperCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_wise_event);
        list_event = (ListView) findViewById(R.id.list_year_event);
        txt_title = (TextView) findViewById(R.id.toolbar_title);
        txt_no_record = (TextView) findViewById(R.id.txt_no_record);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        year = getIntent().getStringExtra("year");
        // A missing extra gives null, which the TextView shows as empty. The same null year is
        // then sent to the request.
        txt_title.setText(year);
        GetEvents();

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
    }

    public void GetEvents() {
        // The dialog opened here is closed as the first step of both callbacks, so it never stays
        // up after a reply or a failure.
        Utility.showProgressDialog(this, "Loading...");
        yearwiseEventWrapperCall = ApiManager.getService().GetYearWiseEvent(year);
        yearwiseEventWrapperCall.enqueue(new Callback<YearwiseEventWrapper>() {
            @Override
            public void onResponse(Call<YearwiseEventWrapper> call, Response<YearwiseEventWrapper> response) {
                // Retrofit delivers these callbacks on the main thread, so the views can be
                // updated directly.
                Utility.hideProgressBar();
                YearwiseEventWrapper model = response.body();
                // A non-2xx code, an empty body and any status other than "1" all end in the
                // no-record branch.
                if (response.isSuccessful() && model != null && "1".equals(model.getStatus())) {
                    eventList = model.getResult();
                    // names is built in the same order as eventList, so a row's position also
                    // indexes its event. For example, row 2 shows eventList.get(2).getName().
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < eventList.size(); i++) {
                        names.add(eventList.get(i).getName());
                    }
                    // Each name is bound to the txt_event_name_ view inside a row_photoevent row.
                    list_event.setAdapter(new ArrayAdapter<String>(YearWiseEventActivity.this,
                            R.layout.row_photoevent, R.id.txt_event_name_, names));
                    // The click listener is set only when there is data. Tapping the third row
                    // sends eventList.get(2)'s id and name.
                    list_event.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent i = new Intent(getApplicationContext(), MomentbyyearActivity.class);
                            i.putExtra("event_id", eventList.get(position).getId());
                            i.putExtra("event_name", eventList.get(position).getName());
                            startActivity(i);
                        }
                    });
                } else {
                    // The list gets no adapter in this branch, so only the message is shown.
                    txt_no_record.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<YearwiseEventWrapper> call, Throwable t) {
                // This runs for transport errors such as no connection or timeout. HTTP error
                // codes arrive in onResponse instead.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
