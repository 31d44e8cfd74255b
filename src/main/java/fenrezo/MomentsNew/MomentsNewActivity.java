/*
 * Activity that fetches moments from the server when created and shows them in an expandable list.
 * onCreate inflates the layout, binds the list view, and then calls GetMoments, which shows a
 * progress dialog and enqueues an asynchronous request. The callback hides the dialog on every
 * outcome, then either installs a MomentsAdapter over the returned results or shows a toast.
 */
package fenrezo.MomentsNew;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class MomentsNewActivity extends AppCompatActivity {
    @Bind(R.id.list_expand_moment)
    ExpandableListView list_moments;
    Call<momentswrapper> momentswrapperCall;
    List<momentsrespone> momentsresponeList;
    List<momentsimage> momentsimageList;
    MomentsAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments_new);
        // Binding must come after setContentView, because the list view only exists once the
        // layout is inflated.
        ButterKnife.bind(this);
        GetMoments();
    }
    public void GetMoments(){
        Utility.showProgressDialog(MomentsNewActivity.this,"Loading...");
        momentswrapperCall= ApiManager.getService().getMoments("1");
        momentswrapperCall.enqueue(new Callback<momentswrapper>() {
            @Override
            public void onResponse(Call<momentswrapper> call, Response<momentswrapper> response) {
                // Only a 2xx HTTP response reaches the body; the status field inside it then
                // decides between showing the data and the no-record toast.
                if (response.isSuccessful()){
                    Utility.hideProgressBar();
                    momentswrapper model=response.body();
                    if (model.getStatus().equals("1")){
                        Utility.hideProgressBar();
                        momentsresponeList=new ArrayList<momentsrespone>();
                        momentsresponeList=model.getResult();
                        // Each successful load sets a new adapter over the returned results.
                        adapter = new MomentsAdapter(MomentsNewActivity.this,momentsresponeList);
                        list_moments.setAdapter(adapter);

                    }else {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(),"No record found",Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Utility.hideProgressBar();
                    System.out.println("error in server response");
                }

            }

            @Override
            public void onFailure(Call<momentswrapper> call, Throwable t) {
                // Called when no HTTP response arrives, such as on a network error, so the toast
                // blames the connection.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();

            }
        });
    }

}
