/*
 * Runs a paged directory screen: a search box, a list of directory entries and previous/next
 * buttons that move a shared offset in steps of 20. Tapping an entry copies its fields from
 * rowitems into an Intent and opens DirectoryDetailsActivity, finishing this screen. The back
 * arrow and every options menu item return to Menu. Network checks only show a toast; prev and
 * next still change the offset without a connection.
 */
package fenrezo;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvatix.R;

import java.util.List;

import fenrezo.Directory.DirectoryAdapter;
import fenrezo.Directory.DirectoryDetailsActivity;
import fenrezo.Directory.Directory_RowItems;
import fenrezo.utils.NetworkUtils;

public class demo1 extends AppCompatActivity {

    String name,phone,email,imgurl,search,dob,doa,company,companyemail;
    ListView list_dir;
    Directory_RowItems item;
    Button btnSearch,btnprev,btnnext;
    /**
     * Static, so the position is shared by every demo1 instance and survives this activity being
     * finished; the buttons move it in steps of 20.
     */
    public static int offset=0;
    List<Directory_RowItems> rowitems;
    DirectoryAdapter adapter;
    SQLiteDatabase db;
    EditText edit_search;
    ImageView imgarrow;
    Toolbar toolbar;
    TextView toolbar_title;
    public static String flag;
    String compnyPhone,rajAddr,spouse,resiCity,resiAddr,u_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo1);

        list_dir = (ListView)findViewById(R.id.list_dir);
        btnSearch = (Button)findViewById(R.id.btn_dirSearch);
        edit_search = (EditText)findViewById(R.id.edtDirSearch);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        btnprev = (Button)findViewById(R.id.btn_prev);
        btnnext = (Button)findViewById(R.id.btn_next);
        // Starts hidden; the next button reveals it after moving forward.
        btnprev.setVisibility(View.GONE);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and moves focus off the search box before reading and
                // checking the query.
                InputMethodManager im= (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                v.requestFocusFromTouch();
                search = edit_search.getText().toString();
                edit_search.clearFocus();
                if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
                {
                    // An empty query only shows a hint; a non-empty query hides the next button.
                    if(search.equals(""))
                    {
                        Toast.makeText(getApplicationContext(),"Please Enter Name,Surname/Gotra,Hometown ",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        btnnext.setVisibility(View.GONE);
                    }
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Check your network connection",Toast.LENGTH_SHORT).show();
                }
            }
        });

        list_dir.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes rowitems directly, so rowitems must hold the same entries in
                // the same order as the list's adapter.
                item=rowitems.get(position);
                // Values are copied into activity members before being added as extras, so the
                // members keep the last tapped entry's values.
                name=item.getName();
                phone=item.getPhone();
                email=item.getEmail();
                imgurl=item.getImgurl();
                dob =item.getDob();
                doa=item.getDoa();
                company=item.getCompany();
                compnyPhone = item.getCompnyPhone();
                resiAddr = item.getResiAddr();
                System.out.println("Get Residentail Address....." + resiAddr);
                resiCity = item.getResiCity();
                System.out.println("Get  Residentail City....." +resiCity);
                rajAddr = item.getRajAddr();
                System.out.println("Get Rajasthan Address....." + rajAddr);
                spouse = item.getSpouse();

                String compemail=item.getCompanyemail();
                System.out.println("Get  Company Email ..................." + compemail);

                // The extra keys are the names the details screen receives the values under;
                // finishing afterwards removes this screen from the back stack.
                Intent i = new Intent(getApplicationContext(), DirectoryDetailsActivity.class);
                i.putExtra("imgurl", imgurl);
                i.putExtra("name", name);
                i.putExtra("phone", phone);
                i.putExtra("email", email);
                i.putExtra("dob", dob);
                i.putExtra("doa", doa);
                i.putExtra("company", company);
                i.putExtra("compnyPhone", compnyPhone);
                i.putExtra("resiAddr", resiAddr);
                i.putExtra("compemail",compemail);
                i.putExtra("resiCity", resiCity);
                i.putExtra("rajAddr", rajAddr);
                i.putExtra("spouse", spouse);

                System.out.println("Residentail Address....." + resiAddr);
                System.out.println("Residentail City....." + resiCity);
                System.out.println("Send comp email Address....." + companyemail);
                System.out.println("Rajasthan Address....." + rajAddr);
                startActivity(i);
                finish();

            }
        });

        // Only warns; the rest of the screen is set up whether or not the network is available.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(),"Check out your network connection",Toast.LENGTH_SHORT).show();
        }

        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText("Directory");
        imgarrow = (ImageView)findViewById(R.id.arrow);
        setSupportActionBar(toolbar);

        final View parent = (View) imgarrow.getParent();
        // Posted so the arrow's laid-out bounds are read, then widened by 100 pixels per side to
        // make a larger tap target.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The arrow opens Menu and finishes this screen, so Back from Menu does not return
               // here.
               Intent i = new Intent(getApplicationContext(),Menu.class);
                startActivity(i);
                finish();
            }
        });
        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Steps back one page only when offset is positive, so 40 becomes 20 and prev stays
               // visible.
               if(offset>0){
                   btnnext.setVisibility(View.VISIBLE);
                   btnprev.setVisibility(View.VISIBLE);
                   System.out.println("offset before "+offset);
                    offset=offset-20;
                   System.out.println("mt fkag offset after "+flag);
                }

                // Both checks hide prev; offset<20 also covers a value that is not a multiple of
                // 20, so 30 becomes 10 and prev is hidden.
                if(offset==0)
                {
                    btnprev.setVisibility(View.GONE);
                }
                if(offset<20)
                {
                    btnprev.setVisibility(View.GONE);
                }

                // The offset has already changed by this point, so the toast is the only effect of
                // having no connection.
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext()))
                {
                    Toast.makeText(getApplicationContext(),"Check your network connection",Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances with no upper limit, so 0 becomes 20 and prev appears.
                btnprev.setVisibility(View.VISIBLE);
                System.out.println("clicked...");
                offset=offset+20;
                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(),"Check your network connection",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Inflates menu_main into the action bar; returning true shows it.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Every item, home or not, opens Menu and finishes this screen, and true marks the selection
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        int id = menu.getItemId();
        if(id == R.id.action_home)
        {
            Intent i = new Intent(getApplicationContext(),Menu.class);
            startActivity(i);
            finish();
        }
        else
        {
            Intent i = new Intent(getApplicationContext(),Menu.class);
            startActivity(i);
            finish();
        }
        return true;
    }
}
