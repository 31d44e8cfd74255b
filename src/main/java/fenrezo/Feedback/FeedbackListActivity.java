/*
 * Shows the feedback entries for the user whose id is stored in the local profile table, fetched
 * from the server. onCreate binds the views, reads the user id through find_UID, then calls
 * getFeedback; this order matters because the request sends u_id. getFeedback shows a progress
 * dialog and enqueues an asynchronous call. On success it either fills the list through a
 * FeedbackAdapter or reveals the no-record text. The back and home icons get enlarged touch areas
 * and both lead to Menu, while the add icon opens FeedbackActivity.
 */
package fenrezo.Feedback;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class FeedbackListActivity extends AppCompatActivity {


    @Bind(R.id.list_feedback)
    ListView list_feedback;
    @Bind(R.id.toolbar_title)
    TextView txt_title;
    @Bind(R.id.txt_no_record)
    TextView txt_no_record;

    /**
     * Assigned only when the server reports status "1"; it holds the result list that is handed to
     * the adapter.
     */
    List<feedbackresponse> feedbackresponseList;
    FeedbackAdapter adapter;
    ImageView imgarrow, imghome;
    String u_id;

    /**
     * Holds the last enqueued request, replaced on each getFeedback call.
     */
    Call<feedbackwrapper> feedbackwrapperCall;
    SQLiteDatabase db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);
        txt_title.setText("Feedback");
        find_UID();
        getFeedback();

        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        // Image Back Button

        final View arrowParent = (View) imgarrow.getParent();
        // The hit rect is only valid after layout, so the expansion is posted to run once the
        // parent has placed the icon. Example: a 48x48 icon at (10,10) has the hit rect
        // (10,10)-(58,58), which grows to (-90,-90)-(158,158) in pixels.
        arrowParent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                arrowParent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP finishes any activities above an existing Menu in the task. The home
                // icon below starts Menu without this flag.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                homeParent.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });

    }

    @OnClick(R.id.img_add_fedback)
    public void addfeddback() {

        Intent intent = new Intent(getApplicationContext(), FeedbackActivity.class);
        startActivity(intent);
    }

    public void getFeedback()
    {
        Utility.showProgressDialog(this, "Loading...");

        // The first argument is always the literal "1". u_id is whatever find_UID left in it,
        // which is null if the profile table had no rows.
        feedbackwrapperCall = ApiManager.getService().GetFeedback("1", u_id);

        // On Android, Retrofit runs the request off the main thread and delivers these callbacks
        // on the main thread, which is why they can touch views directly.
        feedbackwrapperCall.enqueue(new retrofit2.Callback<feedbackwrapper>() {
            @Override
            public void onResponse(Call<feedbackwrapper> call, Response<feedbackwrapper> response) {

                // isSuccessful is true only for HTTP 2xx codes. Any other code skips the list
                // entirely and only closes the dialog.
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    feedbackwrapper model = response.body();
                    // A status of "1" builds a fresh adapter from the result. Any other status
                    // leaves the list as it was and shows the no-record text instead.
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        feedbackresponseList = new ArrayList<>();
                        feedbackresponseList = model.getResult();
                        adapter = new FeedbackAdapter(FeedbackListActivity.this,R.layout.row_feedback,feedbackresponseList);
                        list_feedback.setAdapter(adapter);

                    } else {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }

                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<feedbackwrapper> call, Throwable t) {
                // Network errors and body conversion errors both arrive here. The dialog is closed
                // and a toast is shown, but the no-record text is not.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }

        });
    }

    public void find_UID() {

        // Opens the app-private database by name; AppConstants declares the same name as
        // DATABASE_NAME, but it is not used here.
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        String sql = "select * from Profile_table";
        Cursor mCursor = db.rawQuery(sql, null);
        // Move to first row
        if (mCursor != null && mCursor.moveToFirst()) {
            // Each row overwrites u_id, so with several rows the last row's ID is kept. An empty
            // table skips the loop and leaves u_id unchanged.
            do {
                u_id = (mCursor.getString(mCursor.getColumnIndex("ID")));

                System.out.println("user id in accept from db-->" + u_id);


            } while (mCursor.moveToNext());


        }

        // Both handles are closed before returning, so only u_id carries the result out of this
        // method.
        mCursor.close();
        db.close();
    }
}
