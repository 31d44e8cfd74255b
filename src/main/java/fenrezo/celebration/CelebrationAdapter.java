/*
 * Binds a list of celebration row items to list rows. Each row inflates the given layout once per
 * recycled view and caches its child views in a Viewholder stored as the row's tag. getView fills
 * in name, phone and email, and loads the person's photo through Glide, using the bundled contact
 * drawable when the URL is null or empty. It shows the spouse name and photo only for rows whose
 * type is "doa". The item list is handed to ArrayAdapter, which serves getItem and the other
 * lookups.
 */
package fenrezo.celebration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

public class CelebrationAdapter extends ArrayAdapter<Celebration_RowItems> {

    /**
     * Shared scratch state that every getView call overwrites, so these only reflect the row bound
     * most recently, not any selected or clicked row.
     */
    Celebration_RowItems rowitem;
    int pos;

    Context context;
    List<Celebration_RowItems> items;
    int layoutResourceId;

    /**
     * resourceid is the row layout inflated in getView and must contain every view id looked up
     * there. A missing id gives a null holder field, and the later setText or Glide call on it
     * throws.
     */
    public CelebrationAdapter(Context context, int resourceid,List<Celebration_RowItems> items){
        super(context,resourceid,items);
        this.context = context;
        this.layoutResourceId = resourceid;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        Viewholder holder = null;
        pos=position;

        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once. Recycled rows reuse the holder cached in their tag instead.
        if (convertView == null) {
            LayoutInflater minflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = minflater.inflate(layoutResourceId, parent, false);
            holder = new Viewholder();
            holder.txtName = (TextView) row.findViewById(R.id.celb_txtname);
            holder.txt_phone = (TextView) row.findViewById(R.id.celb_txtphone);
            holder.txt_email = (TextView) row.findViewById(R.id.celb_txtemail);
            holder.txt_spouseName = (TextView) row.findViewById(R.id.celb_txtspousename);
            holder.cel_img = (ImageView) row.findViewById(R.id.img_cel);
            holder.cel_spouse_img=(ImageView)row.findViewById(R.id.img_cel_spouse);

            row.setTag(holder);
        } else {
            holder = (Viewholder) row.getTag();
        }
        holder = (Viewholder) row.getTag();

        rowitem = getItem(position);
        holder.txtName.setText(rowitem.getName());
        holder.txt_phone.setText(rowitem.getPhone());
        holder.txt_email.setText(rowitem.getEmail());


        // Null and empty URLs both fall back to the contact drawable, so a recycled row never
        // keeps the previous item's photo.
        if(rowitem.getImgurl()==null || rowitem.getImgurl().equals("")) {
            Glide.with(context).load(R.drawable.contact).into(holder.cel_img);
        }else {
            Glide.with(context)
                    .load(rowitem.getImgurl())
                    .into(holder.cel_img);
        }

        // Only "doa" rows make the spouse views visible and fill them. Other row types hide them.
        if (rowitem.getType().equals("doa")) {
            // Visibility is set back to VISIBLE because a recycled row may arrive with these views
            // hidden by an earlier non-"doa" item. getType() must be non-null, or the equals check
            // above throws.
            holder.txt_spouseName.setVisibility(View.VISIBLE);
            holder.cel_spouse_img.setVisibility(View.VISIBLE);
            holder.txt_spouseName.setText(rowitem.getSpouse());

            if(rowitem.getSpouseImg_url()==null || rowitem.getSpouseImg_url().equals("")) {
                Glide.with(context).load(R.drawable.contact).into(holder.cel_spouse_img);
            }else {
                Glide.with(context)
                        .load(rowitem.getSpouseImg_url())
                        .into(holder.cel_spouse_img);
            }
        } else {
            holder.txt_spouseName.setVisibility(View.GONE);
            holder.cel_spouse_img.setVisibility(View.GONE);
        }
        return row;

    }

    private class Viewholder {
        TextView txtName;
        TextView txt_phone;
        TextView txt_email;
        TextView txt_spouseName;
        ImageView cel_img;
        ImageView cel_spouse_img;

    }

    @Override
    public Celebration_RowItems getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getPosition(Celebration_RowItems item) {
        return super.getPosition(item);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Every row reports itself enabled, so every row can be clicked whatever its content.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
