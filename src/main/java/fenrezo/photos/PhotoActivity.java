/*
 * Loads a list of photo albums from the server and shows every album's images in a three-column
 * grid, with one header before each album. In onCreate, the network check runs first and decides
 * whether the fetch starts or a toast is shown. The toolbar's arrow and home icons are then given
 * larger touch areas, and both return to Menu. getPhotosFromServer shows a progress dialog and
 * sends a Retrofit call. When the reply has status "1", it builds SimpleAdapterNew over all
 * images, wraps it in SectionedGridRecyclerViewAdapter with one section per album, and fills
 * strURL. The dialog is hidden in both callbacks.
 */
package fenrezo.photos;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.MomentsNew.SectionedGridRecyclerViewAdapter;
import fenrezo.Server.ApiManager;
import fenrezo.utils.NetworkUtils;
import fenrezo.utils.Utility;

public class PhotoActivity extends AppCompatActivity {

  private GridLayoutManager gridLayoutManager;
  RecyclerView recyclerView;
  Toolbar toolbar;
  PhotoRowItem item;
  CardView cardView;
  Call<PhotosWrapper> photosWrapperCall;
  List<Photos> rowItems;
  ArrayList<PhotoRowItem> rowItems1;
  SimpleAdapterNew adapter;
  ImageView imghome, imgarrow;
  TextView toolbar_title;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_photo);
    recyclerView = (RecyclerView) findViewById(R.id.photoimg);
    cardView = (CardView) findViewById(R.id.card_img);

    // The fetch is only queued here, and its callback runs later. The toolbar and icon setup below
    // therefore runs before any result arrives.
    if (NetworkUtils.isNetworkAvailable(PhotoActivity.this)) {
      getPhotosFromServer();
    } else {
      Toast.makeText(getApplicationContext(), "Check your network connection",
          Toast.LENGTH_SHORT).show();
    }

    toolbar = (Toolbar) findViewById(R.id.toolbar1);
    toolbar_title = (TextView) findViewById(R.id.toolbar_title);
    imgarrow = (ImageView) findViewById(R.id.arrow);
    imghome = (ImageView) findViewById(R.id.home_icon);

    toolbar_title.setText("History");
    setSupportActionBar(toolbar);
    final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
    // The hit rectangle is read inside a posted runnable so that the icon has been laid out first.
    // A view holds only one TouchDelegate, so if both icons share a parent, the later delegate
    // replaces this one.
    parent.post(new Runnable() {
      public void run() {
        final Rect rect = new Rect();
        imgarrow.getHitRect(rect);
        rect.top -= 100;    // increase top hit area
        rect.left -= 100;   // increase left hit area
        rect.bottom += 100; // increase bottom hit area
        rect.right += 100;  // increase right hit area
        parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
      }});

    imgarrow.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent i = new Intent(getApplicationContext(), Menu.class);
        // CLEAR_TOP brings back an existing Menu and removes the activities above it. finish()
        // then closes this screen as well.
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
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
      }
    });
  }

  String[] imgurl;
  public String[]strURL;

  /**
   * Sends an asynchronous request and builds the grid from the reply. Any earlier call stored in
   * photosWrapperCall is replaced, not cancelled.
   */
  void getPhotosFromServer() {
    Utility.showProgressDialog(this, "Loading...");
    photosWrapperCall = ApiManager.getService().getPhotos("1");
    photosWrapperCall.enqueue(new retrofit2.Callback<PhotosWrapper>() {
      @Override
      public void onResponse(Call<PhotosWrapper> call, Response<PhotosWrapper> response) {
        // The body is null when the HTTP reply is not successful. The status check below then
        // skips all grid work, and only the dialog is hidden.
        PhotosWrapper wrapper = response.body();

        if (wrapper != null && wrapper.getStatus() != null && wrapper.getStatus().equals("1")) {
          rowItems = wrapper.getResult();

          // With an empty album list, no adapter is set, so the grid stays empty, while strURL
          // still becomes a zero-length array.
          if(rowItems.size()>0){
            recyclerView.setHasFixedSize(true);
            List<Photos> mImages=new ArrayList<>();
            mImages = wrapper.getResult();
            // SimpleAdapterNew flattens every album's images into one list, so its item count is
            // the total number of images over all albums.
            final SimpleAdapterNew mAdapter=new SimpleAdapterNew(PhotoActivity.this,mImages);
            final List<SectionedGridRecyclerViewAdapter.Section> sections =
                new ArrayList<SectionedGridRecyclerViewAdapter.Section>();
            int sectionalPosition = 0;
            for (int j = 0;j<mImages.size(); j++){
              // The start of each section is a running total of the earlier albums' image counts.
              // For example, albums with 3, 2 and 4 images get sections at 0, 3 and 5, across 9
              // images.
              sections.add(new SectionedGridRecyclerViewAdapter.Section(sectionalPosition, mImages.get(j).getName(),mImages.get(j).getYear()));
              // next section starts after this section's images
              sectionalPosition = sectionalPosition + mImages.get(j).getImage().size();
            }
            //GALLERY
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                recyclerView.setLayoutManager(new GridLayoutManager(PhotoActivity.this, 3));

                // The array is sized to the list, so toArray fills it and returns it instead of
                // allocating another one.
                SectionedGridRecyclerViewAdapter.Section[] dummy = new SectionedGridRecyclerViewAdapter.Section[sections.size()];
                SectionedGridRecyclerViewAdapter mSectionedAdapter = new SectionedGridRecyclerViewAdapter(PhotoActivity.this,R.layout.section,R.id.section_year, R.id.section_text,recyclerView,mAdapter);
                mSectionedAdapter.setSections(sections.toArray(dummy));
                recyclerView.setAdapter(mSectionedAdapter);

              }
            });

          }

          // strURL has one entry per album, not one per image.
          strURL=new String[rowItems.size()];
          for(int i=0;i<rowItems.size();i++)
          {
            // Takes the first image of each album; an album without images gets null.
            strURL[i]=rowItems.get(i).getImage().isEmpty() ? null : rowItems.get(i).getImage().get(0);
          }

        }


        // Runs for every reply, including a null body or a status other than "1", so the dialog
        // does not stay on screen.
        Utility.hideProgressBar();
      }

      // A transport failure, such as no connection or a timeout, ends here. An HTTP error code
      // goes to onResponse instead.
      @Override public void onFailure(Call<PhotosWrapper> call, Throwable t) {
        Utility.hideProgressBar();
        Toast.makeText(getApplicationContext(), "Please check your network connection",
            Toast.LENGTH_SHORT).show();
      }
    });
  }
}
