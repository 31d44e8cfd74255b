/*
 * Shows a business's name, logo and working hours, all read from the BListingData in the "data"
 * intent extra. onCreate binds the hours views through ButterKnife and finds the rest by id. The
 * arrow goes back, and the home icon opens Menu and finishes this screen.
 */
package fenrezo.businesslisting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import fenrezo.Menu;

public class WorkingHrsActivity extends AppCompatActivity {
    TextView name;
    BListingData data;
    ImageView img, imgarrow,imghome;
    @Bind(R.id.txt_blisting_hrs)
    TextView txt_hrs;
    @Bind(R.id.txt_label_hrs)
    TextView txt_label_hrs;
    Toolbar toolbar;
    TextView toolbar_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_hrs);
        // Must follow setContentView so txt_hrs and txt_label_hrs are found in
        // activity_working_hrs.
        ButterKnife.bind(this);
        name = (TextView) findViewById(R.id.txt_blisting_detail_name);
        img = (ImageView) findViewById(R.id.img_blisting_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome=(ImageView) findViewById(R.id.home_icon);
        Intent i = getIntent();
        // Callers must supply "data": the lines after this block dereference it whether or not the
        // extra was present.
        if (i.getSerializableExtra("data") != null) {
            data = (BListingData) i.getSerializableExtra("data");
            System.out.println("name in detail-->" + data.getName());
        }
        // Glide loads the logo asynchronously, tied to this activity.
        Glide.with(this).load(data.getLogo()).into(img);
        txt_hrs.setText(data.getWorking_hrs());
        name.setText(data.getName());
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                WorkingHrsActivity.this.startActivity(i);
                WorkingHrsActivity.this.finish();
            }
        });
        toolbar_title=(TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Business Detail");
    }
    @OnClick(R.id.arrow)
    public void back(){
        super.onBackPressed();
    }
}
