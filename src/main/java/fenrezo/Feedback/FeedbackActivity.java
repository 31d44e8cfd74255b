/*
 * Lets the user type and send feedback, then returns to FeedbackListActivity. onCreate reads the
 * user id from the local Profile_table and widens the touch area of the back and home icons.
 * Sending posts the typed text with that id, and the reply status chooses a success or an error
 * dialog. Back and cancel go to the feedback list, home goes to Menu, and each of the three
 * finishes this activity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.belvatix.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class FeedbackActivity extends AppCompatActivity {
    @Bind(R.id.edt_feedback)
    EditText edt_feedback;
    @Bind(R.id.toolbar_title)
    TextView txt_title;
    SQLiteDatabase db;

    String feedback ;
    String u_id;
    ImageView imgarrow;
    ImageView imghome;
    Call<sendfeedbackwrapper> sendfeedbackwrapperCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // u_id must be read here because SendFeedback sends it. An empty Profile_table leaves it
        // null.
        find_UID();
        txt_title.setText("Send Feedback");
        imgarrow=(ImageView)findViewById(R.id.arrow);
        imghome=(ImageView)findViewById(R.id.home_icon);

        // The hit rectangle is read in a posted Runnable because the icon has no laid-out bounds
        // during onCreate. Read directly here, the rectangle would be empty.
        final View imgarrowParent = (View)imgarrow.getParent();
        imgarrowParent.post( new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                // Grows the touch area by 100 pixels on every side; for example, a 48x48 icon
                // becomes 248x248.
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                imgarrowParent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),FeedbackListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                // FeedbackListActivity in the task instead of stacking another copy on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(i);
                finish();
            }
        });

        final View imghomeParent = (View)imghome.getParent();
        imghomeParent.post( new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                // A view holds only one TouchDelegate, so this call replaces any delegate set
                // earlier on the same parent.
                imghomeParent.setTouchDelegate( new TouchDelegate( rect , imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Menu.class);

                startActivity(i);
                finish();
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void Send() {
        SendFeedback();
    }

    @OnClick(R.id.btn_cancel)
    public void Cancel() {

        Intent intent=new Intent(getApplicationContext(), FeedbackListActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Sends whatever is in the text box, including empty text, together with u_id. A successful
     * HTTP reply chooses the dialog by status "1". A non-success reply only hides the progress and
     * logs. A network failure hides the progress and shows a toast.
     */
    public void SendFeedback() {
        Utility.showProgressDialog(this,"Sending...");
         feedback = edt_feedback.getText().toString();


             sendfeedbackwrapperCall = ApiManager.getService().SendFeddback("1", u_id, feedback);
             sendfeedbackwrapperCall.enqueue(new Callback<sendfeedbackwrapper>() {
                @Override
                public void onResponse(Call<sendfeedbackwrapper> call, Response<sendfeedbackwrapper> response) {
                    if (response.isSuccessful()) {

                        sendfeedbackwrapper model = response.body();
                        if (model.getStatus().equals("1")) {

                            showSuccessDialog(true, "Feedback Sent ");
                        } else
                        {
                            showSuccessDialog(false, "Unable to send feedback");

                        }
                    } else {
                        Utility.hideProgressBar();
                        System.out.println("error in response");


                    }

                }

                @Override
                public void onFailure(Call<sendfeedbackwrapper> call, Throwable t) {

                    Utility.hideProgressBar();
                    Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

                }
            });
    }

    /**
     * Walks every Profile_table row, so the last row's ID is kept, and logs each ID read. The
     * cursor and database are closed before returning.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);

        if (c != null && c.moveToFirst()) {
            {
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));
                    System.out.println("user id in accept from db-->"+u_id);

                } while (c.moveToNext());
            }
        }
        c.close();
        db.close();
    }



    /**
     * true shows a success dialog whose confirm opens FeedbackListActivity and finishes this one.
     * false shows an error dialog that only dismisses, leaving the typed text in place for another
     * try.
     */
    private void showSuccessDialog(boolean value, String message){

        if (value) {


            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), FeedbackListActivity.class);
                    startActivity(intent);
                    finish();

                }
            }, AppConstants.SUCCESS, message);
        }
        else {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, AppConstants.FAILURE, message);

        }
    }


}
