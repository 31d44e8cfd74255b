/*
 * Shows a list of years fetched from the server. In onCreate, ButterKnife first binds the list,
 * the title and the empty-state view, and then the year fetch starts. The arrow and home icons get
 * larger touch areas, and both open Menu. GetYear shows a progress dialog and sends a Retrofit
 * call. A successful HTTP reply with status "1" fills the list through YearAdapter, and any other
 * status shows the no-record text. The dialog is hidden on every path, and a failure also shows a
 * toast.
 */
package fenrezo.photos;

import android.content.Intent;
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

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class YearActivity extends AppCompatActivity {
  ImageView imghome, imgarrow;

  @Bind(R.id.list_year) ListView list_year;
  @Bind(R.id.toolbar_title) TextView txt_title;
  @Bind(R.id.txt_no_record)TextView txt_no_record;
  Call<YearlistWrapper> yearlistWrapperCall;
  List<YearlistResponse> yearlistResponseList;
  YearAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_year);
    // Must run before any bound field is used. Without it, txt_title on the next line would still
    // be null.
    ButterKnife.bind(this);
    txt_title.setText("History");
    // Starts the fetch before the icons are set up. The result arrives later through the callback.
    GetYear();
    imgarrow = (ImageView) findViewById(R.id.arrow);
    imghome = (ImageView) findViewById(R.id.home_icon);
    final View parent = (View) imgarrow.getParent();  // button: the view you want to
    // enlarge hit area
    parent.post(new Runnable() {
      public void run() {
        final Rect rect = new Rect();
        imgarrow.getHitRect(rect);
        rect.top -= 100;    // increase top hit area
        rect.left -= 100;   // increase left hit area
        rect.bottom += 100; // increase bottom hit area
        rect.right += 100;  // increase right hit area
        parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
      }
    });

    imgarrow.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent i = new Intent(getApplicationContext(), Menu.class);
        // CLEAR_TOP brings back an existing Menu and removes the activities above it. The home
        // icon below adds no such flag.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
      }
    });
    final View parent1 = (View) imghome.getParent();  // button: the view you want to
    // enlarge hit area
    parent1.post(new Runnable() {
      public void run() {
        final Rect rect = new Rect();
        imghome.getHitRect(rect);
        rect.top -= 100;    // increase top hit area
        rect.left -= 100;   // increase left hit area
        rect.bottom += 100; // increase bottom hit area
        rect.right += 100;  // increase right hit area
        parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
      }
    });
    imghome.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent i = new Intent(getApplicationContext(), Menu.class);
        startActivity(i);
        finish();
      }
    });
  }

  /**
   * Sends the year request asynchronously. Any call already held in yearlistWrapperCall is
   * replaced, not cancelled.
   */
  public void GetYear(){
    Utility.showProgressDialog(this,"Loading...");
    yearlistWrapperCall= ApiManager.getService().GetYearList("1");
    yearlistWrapperCall.enqueue(new retrofit2.Callback<YearlistWrapper>() {
      @Override public void onResponse(Call<YearlistWrapper> call, Response<YearlistWrapper> response) {

        // isSuccessful means an HTTP status in the 2xx range. Other codes take the else branch,
        // which only logs.
        if(response.isSuccessful()){
          Utility.hideProgressBar();
          YearlistWrapper model = response.body();
          if(model.getStatus().equals("1")){
            yearlistResponseList=new ArrayList<>();
            yearlistResponseList=model.getResult();
            // Each year becomes one row, inflated from row_group_year.
            adapter=new YearAdapter(YearActivity.this,R.layout.row_group_year,yearlistResponseList);
            list_year.setAdapter(adapter);

          }
          else
          {
            // The no-record text is shown for any status other than "1". The list keeps whatever
            // adapter it had, which is none on the first load.
            txt_no_record.setVisibility(View.VISIBLE);
          }
        }else {
          Utility.hideProgressBar();
          System.out.println("error in response");
        }

      }

      // Reached on transport failures only, not on HTTP error codes.
      @Override public void onFailure(Call<YearlistWrapper> call, Throwable t) {
        Utility.hideProgressBar();
        Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
      }
    });
  }


}
