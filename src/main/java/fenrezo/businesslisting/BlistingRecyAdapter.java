/*
 * Feeds a RecyclerView with one row per BListingData, showing its name, phone, email, category and
 * logo, and opens BlistingDetail for the tapped row. onCreateViewHolder inflates blisting_row.
 * DirViewHolder caches the row's child views and sets its click listener once, and
 * onBindViewHolder refreshes those cached views for each position. The list is held by reference,
 * so changes to it appear only after the adapter is notified.
 */
package fenrezo.businesslisting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

public class BlistingRecyAdapter extends RecyclerView.Adapter<BlistingRecyAdapter.DirViewHolder> {

    List<BListingData> items;
    int layoutResourceId ;
    Context context;
    /**
     * Item of the most recent tap, overwritten on every click by any holder.
     */
    BListingData rowitem;


    public BlistingRecyAdapter(Context activity, List<BListingData> items) {
        this.items = items;
        this.context = activity;
    }
    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DirViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blisting_row,null));
    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {
        holder.txtName.setText(items.get(position).getName());
        holder.txt_phone.setText(items.get(position).getPhone());
        holder.txt_email.setText(items.get(position).getEmail());
        holder.txt_blisting_Category.setText(items.get(position).getCategory());

        // A null or empty logo gets the contact placeholder. Setting it explicitly also replaces
        // any image a recycled holder kept from an earlier row.
        if(items.get(position).getLogo()==null || items.get(position).getLogo().equals("")){
            holder.img_blisting_img.setImageResource(R.drawable.contact);
        }else {

            Glide.with(context)
                    .load(items.get(position).getLogo())
                    .into(holder.img_blisting_img);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DirViewHolder extends RecyclerView.ViewHolder {
        LinearLayout row_dir;
        TextView txtName , txt_phone, txt_email , txt_blisting_Category;
        ImageView img_blisting_img;
        public DirViewHolder(View itemView) {
            super(itemView);
            row_dir = (LinearLayout)itemView.findViewById(R.id.layout);
            txtName = (TextView)itemView.findViewById(R.id.txt_blisting_name);
            txt_phone = (TextView)itemView.findViewById(R.id.txt_blisting_Phone);
            txt_email = (TextView)itemView.findViewById(R.id.txt_blisting_Email);
            txt_blisting_Category = (TextView)itemView.findViewById(R.id.txt_blisting_Category);
            img_blisting_img = (ImageView)itemView.findViewById(R.id.img_blisting_img);


            // getLayoutPosition returns the holder's position at click time, so the listener set
            // once per holder still opens whichever row it currently shows.
            row_dir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rowitem  = new BListingData();
                    rowitem = items.get(getLayoutPosition());

                    Intent i = new Intent(context, BlistingDetail.class);
                    // Sent as the "data" extra, which BlistingDetail reads back with
                    // getSerializableExtra.
                    i.putExtra("data", rowitem);
                    context.startActivity(i);
                }
            });
        }
    }
}
