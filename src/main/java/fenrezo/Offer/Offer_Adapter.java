/*
 * Fills each offer row with the product name, offer text and link, and loads the offer image with
 * Glide. Tapping the row's LinearLayout opens Offer_WebView, passing the link under the "link"
 * extra that Offer_WebView reads as its URL.
 */
package fenrezo.Offer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

public class Offer_Adapter extends ArrayAdapter<offer_response> {
    offer_response offers;
    Context context;
    int layoutResourceId;
    List<offer_response> items;

    public Offer_Adapter(Context context, int resource, List<offer_response> items) {
        super(context, resource, items);
        this.context = context;
        this.layoutResourceId = resource;
        this.items = items;
    }

    @Override
    public View getView(int position, View cov, ViewGroup parent) {
        final offer_response rowitem = getItem(position);
        View converview = cov;
        // A recycled row is reused as it is; every field below is set again, so no text from an
        // earlier offer remains.
        if (converview == null) {
            LayoutInflater minflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            converview = minflater.inflate(layoutResourceId, parent, false);

        }

        ImageView img_offer = (ImageView) converview.findViewById(R.id.Offer_img_image);
        TextView txt_offer_name = (TextView) converview.findViewById(R.id.Offer_prdouct);
        TextView txt_offerText = (TextView) converview.findViewById(R.id.Offer_text);
        TextView txt_offer_link = (TextView) converview.findViewById(R.id.Offer_link);
        LinearLayout lnr = (LinearLayout) converview.findViewById(R.id.lnr);

        txt_offer_name.setText(rowitem.getOfferProduct());
        txt_offerText.setText(rowitem.getOfferText());
        txt_offer_link.setText(rowitem.getOfferLink());
        // Glide loads the image off the main thread and, for a reused ImageView, replaces any
        // request still pending for that view, so an earlier offer's image does not land in this
        // row.
        Glide.with(context).load(rowitem.getOfferImage()).into(img_offer);

        // A new listener is set on each call so it captures this row's item rather than the one
        // the view showed before.
        lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), Offer_WebView.class);
                intent.putExtra("link", rowitem.getOfferLink());
                v.getContext().startActivity(intent);
            }
        });


        return converview;
    }
}
