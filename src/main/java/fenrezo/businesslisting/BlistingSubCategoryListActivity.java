/*
 * Shows the subcategories of one business category, taken from the launching intent's extras, in
 * either a grid or a list. onCreate fills the header, enlarges the hit areas of the toolbar's back
 * and home icons, records the screen size and starts the list-layout request. grid() and list()
 * switch which of the two views is visible, and each re-requests the data. getSubCategory uses the
 * grid row layout and getSubCategoryList the list row layout; the matching callback gives the
 * adapter to one view and clears the other's. The static flagView records the mode last chosen.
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

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class BlistingSubCategoryListActivity extends AppCompatActivity {

    /**
     * Replaced by each successful response, and the current adapter is built over it.
     */
    List<subcategory_response> subcategory_responseList;
    sub_cat_adapter adapter;
    @Bind(R.id.grid_subcategory)
    GridView grid_subcategory;
    @Bind(R.id.list_subcategory)
    ListView list_subcategory;
    @Bind(R.id.txt_no_record)
    TextView txt_no_record;
    @Bind(R.id.img_grid)
    ImageView img_grid;
    @Bind(R.id.img_list)
    ImageView img_list;

    @Bind(R.id.category_img)
    ImageView img_category;

    @Bind(R.id.category_name)
    TextView txt_category_name;

    /**
     * category_id is never assigned in this class; the requests send Category_id, which is read
     * from the extras.
     */
    String category_id;

    /**
     * Each fetch overwrites this reference with its new request, and the earlier request is not
     * cancelled.
     */
    Call<subcategory_wrapper> subcategory_wrapperCall;

    /**
     * Static, so the screen size from the latest onCreate is shared with any other code reading
     * these fields.
     */
    public static int height, width;

    /**
     * Static mode marker, "grid" or "list", written by onCreate, grid() and list().
     */
    public static String flagView;

    String Category_id,category_name,category_img;


    //toolbar..........

    Toolbar toolbar;
    TextView toolbar_title;
    ImageView imgarrow, imghome;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blisting_sub_category_list);
        ButterKnife.bind(this);

        //..............toolbar code...................

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        // Without extras the three values stay null; Category_id is still passed to the request
        // and category_img to Glide.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Category_id = bundle.getString("category_id");
            category_img = bundle.getString("category_img");
            category_name = bundle.getString("category_name");
        }

        Glide.with(getApplicationContext()).load(category_img).into(img_category);
        txt_category_name.setText(category_name);

        // Posted to the parent so the runnable runs after layout, when getHitRect returns real
        // bounds. The rectangle then grows by 100 px per side, so an icon at (10,10)-(58,58) gets
        // a touch area of (-90,-90)-(158,158), handled by the parent.
        final View arrowParent = (View) imgarrow.getParent();
        arrowParent.post(new Runnable() {
            public void run() {
                Rect r = new Rect();
                imgarrow.getHitRect(r);

                r.top -= 100;    // increase top hit area
                r.left -= 100;   // increase left hit area
                r.bottom += 100; // increase bottom hit area
                r.right += 100;  // increase right hit area

                arrowParent.setTouchDelegate(new TouchDelegate(r, imgarrow));
            }
        });

        toolbar_title.setText("Business Listing");

        setSupportActionBar(toolbar);


        // The home icon gets the same 100 px enlargement through its own parent.
        final View homeParent = (View) imghome.getParent();
        homeParent.post(new Runnable() {
            public void run() {
                Rect r = new Rect();
                imghome.getHitRect(r);

                r.top -= 100;    // increase top hit area
                r.left -= 100;   // increase left hit area
                r.bottom += 100; // increase bottom hit area
                r.right += 100;  // increase right hit area

                homeParent.setTouchDelegate(new TouchDelegate(r, imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing Menu back to the top by removing the
                // activities above it, and finish() also ends this one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        // The mode starts as "grid" while the first request is the list variant, whose callback
        // puts the adapter on list_subcategory.
        flagView = "grid";
        getSubCategoryList();

    }

    @OnClick(R.id.arrow)
    public void back() {
        super.onBackPressed();

    }


    /**
     * Grid variant: fetches the subcategories and, on status "1", attaches a row_grid_category
     * adapter to grid_subcategory and removes the list's adapter.
     */
    public void getSubCategory() {
        Utility.showProgressDialog(BlistingSubCategoryListActivity.this, "Loading...");


        subcategory_wrapperCall =
                ApiManager.getService().getBusinessSubcategory("1", Category_id);
        subcategory_wrapperCall.enqueue(new Callback<subcategory_wrapper>() {
            @Override
            public void onResponse(Call<subcategory_wrapper> call, Response<subcategory_wrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    subcategory_wrapper model = response.body();
                    // Any status other than "1" only shows the no-record text; nothing in this
                    // class hides it again, so it stays visible after a later successful fetch.
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        subcategory_responseList = new ArrayList<>();
                        subcategory_responseList = model.getResult();
                        System.out.println("subcatname" + subcategory_responseList.get(0).getSubCategoryName());


                        adapter = new sub_cat_adapter(BlistingSubCategoryListActivity.this, R.layout.row_grid_category, subcategory_responseList);
                        grid_subcategory.setAdapter(adapter);
                        list_subcategory.setAdapter(null);
                    } else {
                        Utility.hideProgressBar();
                        txt_no_record.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx HTTP response only closes the dialog and logs; the views keep
                    // whatever they showed before.
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<subcategory_wrapper> call, Throwable t) {
                // Network or parsing failures land here: the dialog is closed and a toast asks the
                // user to check the connection.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * List variant, also used for the first load from onCreate: same request as getSubCategory,
     * but rows use row_list_category and the adapter goes to list_subcategory.
     */
    public void getSubCategoryList() {
        Utility.showProgressDialog(BlistingSubCategoryListActivity.this, "Loading...");


        subcategory_wrapperCall =
                ApiManager.getService().getBusinessSubcategory("1", Category_id);
        subcategory_wrapperCall.enqueue(new Callback<subcategory_wrapper>() {
            @Override
            public void onResponse(Call<subcategory_wrapper> call, Response<subcategory_wrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    subcategory_wrapper model = response.body();
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        subcategory_responseList = new ArrayList<>();
                        subcategory_responseList = model.getResult();

                        adapter = new sub_cat_adapter(BlistingSubCategoryListActivity.this, R.layout.row_list_category, subcategory_responseList);
                        list_subcategory.setAdapter(adapter);
                        // Clearing the grid's adapter keeps only one of the two views bound to
                        // data at a time.
                        grid_subcategory.setAdapter(null);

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
            public void onFailure(Call<subcategory_wrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Shows the grid and swaps the toggle icons so only img_list is offered next, then re-fetches
     * instead of reusing subcategory_responseList.
     */
    @OnClick(R.id.img_grid)
    public void grid() {
        list_subcategory.setVisibility(View.GONE);
        grid_subcategory.setVisibility(View.VISIBLE);
        img_grid.setVisibility(View.GONE);
        img_list.setVisibility(View.VISIBLE);
        getSubCategory();
        flagView = "grid";

    }

    /**
     * Mirror of grid(): shows the list, offers img_grid as the next toggle and re-fetches through
     * getSubCategoryList.
     */
    @OnClick(R.id.img_list)
    public void list() {
        list_subcategory.setVisibility(View.VISIBLE);
        grid_subcategory.setVisibility(View.GONE);
        img_grid.setVisibility(View.VISIBLE);
        img_list.setVisibility(View.GONE);
        getSubCategoryList();
        flagView = "list";

    }
}
