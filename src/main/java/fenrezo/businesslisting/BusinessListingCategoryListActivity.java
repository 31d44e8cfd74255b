/*
 * Shows business categories fetched from the server, either as a square-celled grid or as a list,
 * and lets the user switch between them. onCreate binds the views, enlarges the toolbar icons'
 * touch areas, records the screen size and loads the grid. GetCategory and GetCategoryList send
 * the same request and fill a new Category_adapter for the grid or the list. grid() and list()
 * swap which view and toggle icon are visible and refetch. The static height, width and flagView
 * are shared with Category_adapter, which reads them while sizing cells.
 */
package fenrezo.businesslisting;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.GridView;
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
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

/**
 * The screen reached for the business listing; its back arrow and home icon both return to Menu.
 */
public class BusinessListingCategoryListActivity extends AppCompatActivity {
    @Bind(R.id.grid_category)
    GridView grid_category;
    @Bind(R.id.list_category)
    ListView list_category;
    /**
     * Holds the most recent category request; each load overwrites it.
     */
    Call<categorywrappe> categoryWrapperCall;
    @Bind(R.id.img_grid)
    ImageView img_grid;
    @Bind(R.id.img_list)
    ImageView img_list;
    String category_id;
    List<category_response> categoryResultList;
    Category_adapter cat_adpter;
    ImageView imgarrow,imghome;
    Toolbar toolbar;
    TextView toolbar_title;
    /**
     * Static so that Category_adapter can read the screen size and current mode; they only hold
     * useful values once onCreate has run.
     */
    public static int height;
    public static String flagView;
    public static int width;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_listing_category_list);
        // Must follow setContentView, because the binder searches the inflated layout for
        // grid_category, list_category, img_grid and img_list.
        ButterKnife.bind(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome=(ImageView) findViewById(R.id.home_icon);
        final View imgarrowParent = (View) imgarrow.getParent();
        // post defers the work until the parent has been laid out, when getHitRect returns the
        // arrow's real bounds. In onCreate itself the rectangle would still be empty.
        imgarrowParent.post(new Runnable(){

            public void run() {
                Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                // Example: a 48x48 arrow at left 10, top 10 has hit rect (10,10,58,58), widened to
                // (-90,-90,158,158), a 248-pixel square whose touches the parent forwards to the
                // arrow.
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                imgarrowParent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        toolbar_title.setText("Business Listing");
        setSupportActionBar(toolbar);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP closes any activities above an existing Menu in the task instead of
                // stacking another copy. finish() also removes this screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                BusinessListingCategoryListActivity.this.startActivity(i);
                BusinessListingCategoryListActivity.this.finish();
            }
        });
        final View imghomeParent = (View) imghome.getParent();
        // Same enlargement for the home icon. A View holds a single touch delegate, so if both
        // icons share a parent this later one replaces the arrow's.
        imghomeParent.post(new Runnable(){

            public void run() {
                Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                imghomeParent.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                BusinessListingCategoryListActivity.this.startActivity(i);
                BusinessListingCategoryListActivity.this.finish();
            }
        });
        // Pixel size of the default display. Category_adapter uses width to size grid cells.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // Set before the first load because Category_adapter calls equals on flagView in every
        // getView.
        flagView="grid";
        GetCategory();
    }
    /**
     * Shows a progress dialog and enqueues the category request. Each of the callback's four
     * outcomes hides the dialog: status "1", another status, an unsuccessful HTTP response, or a
     * failure. On Android, Retrofit delivers these callbacks on the main thread, so the grid can
     * be set there directly.
     */
    public void GetCategory() {
        Utility.showProgressDialog(this, "Loading..");
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {

                // isSuccessful is true only for HTTP 2xx codes. Other codes reach the else branch,
                // which only prints to the console.
                if (response.isSuccessful()) {
                    categorywrappe model = response.body();

                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        categoryResultList = new ArrayList<>();
                        // The response's list replaces the field, and the adapter receives this
                        // same list.
                        categoryResultList = model.getResult();
                        final ArrayList<String> category = new ArrayList<>();
                        // row_grid_category is inflated for each cell, and the adapter makes its
                        // image square because flagView is "grid".
                        cat_adpter = new Category_adapter(BusinessListingCategoryListActivity.this,
                                R.layout.row_grid_category, categoryResultList);
                        grid_category.setAdapter(cat_adpter);
                    } else {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<categorywrappe> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same request and outcome handling as GetCategory, but builds the adapter with
     * row_list_category and attaches it to list_category. Changes to the response handling must be
     * made in both methods.
     */
    public void GetCategoryList() {
        Utility.showProgressDialog(this, "Loading..");
        categoryWrapperCall = ApiManager.getService().getBusinesscategory("1");
        categoryWrapperCall.enqueue(new Callback<categorywrappe>() {
            @Override
            public void onResponse(Call<categorywrappe> call, Response<categorywrappe> response) {
                if (response.isSuccessful()) {
                    categorywrappe model = response.body();
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        categoryResultList = new ArrayList<>();
                        categoryResultList = model.getResult();
                        final ArrayList<String> category = new ArrayList<>();
                        cat_adpter = new Category_adapter(BusinessListingCategoryListActivity.this,
                                R.layout.row_list_category, categoryResultList);
                        list_category.setAdapter(cat_adpter);
                    } else {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(), "No category found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in res add new prod category");
                }
            }

            @Override
            public void onFailure(Call<categorywrappe> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @OnClick(R.id.img_grid)
    public void grid(){
        list_category.setVisibility(View.GONE);
        grid_category.setVisibility(View.VISIBLE);
        img_grid.setVisibility(View.GONE);
        img_list.setVisibility(View.VISIBLE);
        GetCategory();
        flagView = "grid";
    }
    @OnClick(R.id.img_list)
    public void list(){
        list_category.setVisibility(View.VISIBLE);
        grid_category.setVisibility(View.GONE);
        img_grid.setVisibility(View.VISIBLE);
        img_list.setVisibility(View.GONE);
        GetCategoryList();
        flagView = "list";
    }
}
