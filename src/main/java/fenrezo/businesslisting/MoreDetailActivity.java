/*
 * Displays one business's full details, taken from a BListingData passed in the "data" intent
 * extra. onCreate binds the labelled fields through ButterKnife, finds the other views by id, and
 * hands the object to setTextfields. setTextfields fills every view, then hides each optional
 * value together with its label when the value is missing. The toolbar arrow goes back, and the
 * home icon opens Menu.
 */
package fenrezo.businesslisting;

import android.content.Context;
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

public class MoreDetailActivity extends AppCompatActivity {
    /**
     * Looked up by findViewById in onCreate, alongside the ButterKnife-bound label views below.
     */
    TextView name, address, founded, email, phone, category, location;
    BListingData data;
    ImageView img, imgarrow,imghome;
    @Bind(R.id.txt_blist_detail_product)
    TextView txt_product;
    @Bind(R.id.txt_blisting_hrs)
    TextView txt_hrs;
    @Bind(R.id.txt_label_cat)
    TextView txt_label_cat;
    @Bind(R.id.txt_label_email)
    TextView txt_label_email;
    @Bind(R.id.txt_label_phn)
    TextView txt_label_phn;
    @Bind(R.id._txt_label_address)
    TextView _txt_label_address;
    @Bind(R.id.txt_labrl_founded)
    TextView txt_labrl_founded;
    @Bind(R.id.txt_label_product)
    TextView txt_label_product;
    @Bind(R.id.txt_label_hrs)
    TextView txt_label_hrs;
    String name1, address1, founded1, email1, phone1, category1, location1;
    TextView longdesc;
    String longdesc1;
    final Context context = this;
    Toolbar toolbar;
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_detail);
        // Must come after setContentView so the binder finds the labels and txt_hrs/txt_product in
        // activity_more_detail.
        ButterKnife.bind(this);
        img = (ImageView) findViewById(R.id.img_blisting_detail);
        name = (TextView) findViewById(R.id.txt_blisting_detail_name);
        longdesc = (TextView) findViewById(R.id.txt_blisting_detail_longdesc);
        founded = (TextView) findViewById(R.id.txt_blisting_detail_founded);
        email = (TextView) findViewById(R.id.txt_blisting_detail_email);
        phone = (TextView) findViewById(R.id.txt_blisting_detail_phone);
        category = (TextView) findViewById(R.id.category);
        address = (TextView) findViewById(R.id.txt_blisting_detail_address);
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        Intent i = getIntent();
        // Without this extra nothing is filled, and every view keeps its layout default.
        if (i.getSerializableExtra("data") != null) {
            data = (BListingData) i.getSerializableExtra("data");
            System.out.println("name in detail-->" + data.getName());
            setTextfields(data);
        }
        // Unlike the category screen, this Menu intent carries no CLEAR_TOP flag, so Menu starts
        // on top of the current stack; only this screen is finished.
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                MoreDetailActivity.this.startActivity(i);
                MoreDetailActivity.this.finish();
            }
        });
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Business Detail");
    }

    /**
     * Needs both the findViewById views and the bound views, so it runs only after both are set in
     * onCreate. Name and long description have no label and are never hidden.
     */
    void setTextfields(BListingData data) {
        name.setText(data.getName());
        longdesc.setText(data.getLongDescription());
        email.setText(data.getEmail());
        phone.setText(data.getPhone());
        address.setText(data.getAddress());
        category.setText(data.getCategory());
        founded.setText(data.getFounded());
        txt_hrs.setText(data.getWorking_hrs());
        txt_product.setText(data.getProduct_name());
        // Glide loads the logo asynchronously into img, tied to this activity's lifecycle.
        Glide.with(this).load(data.getLogo()).into(img);
        // Each check hides the value and its label together. For example, an email of null or ""
        // hides both email and txt_label_email, so no heading is left without a value.
        if (data.getCategory() == null || data.getCategory().equals("")) {
            category.setVisibility(View.GONE);
            txt_label_cat.setVisibility(View.GONE);
        }
        if (data.getEmail() == null || data.getEmail().equals("")) {
            email.setVisibility(View.GONE);
            txt_label_email.setVisibility(View.GONE);
        }
        if (data.getPhone() == null || data.getPhone().equals("")) {
            phone.setVisibility(View.GONE);
            txt_label_phn.setVisibility(View.GONE);
        }
        if (data.getAddress() == null || data.getAddress().equals("")) {
            address.setVisibility(View.GONE);
            _txt_label_address.setVisibility(View.GONE);
        }
        if (data.getFounded() == null || data.getFounded().equals("")) {
            founded.setVisibility(View.GONE);
            txt_labrl_founded.setVisibility(View.GONE);
        }
        if (data.getWorking_hrs() == null || data.getWorking_hrs().equals("")) {
            txt_hrs.setVisibility(View.GONE);
            txt_label_hrs.setVisibility(View.GONE);
        }
        if (data.getProduct_name() == null || data.getProduct_name().equals("")) {
            txt_product.setVisibility(View.GONE);
            txt_label_product.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.arrow)
    public void back() {
        super.onBackPressed();
    }
}
