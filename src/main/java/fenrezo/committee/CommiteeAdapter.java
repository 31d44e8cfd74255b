/*
 * Turns each UserData into a row_directory row showing name and mobile number, a picture loaded
 * with Glide or a placeholder, and a committee role when the member is flagged. The company, city
 * and dir_txtrole views are always hidden. Tapping a row opens DirectoryDetailsActivity with the
 * row's UserData under "data" and type "committee". The list passed to the constructor is kept by
 * reference, and the activity builds a new adapter for each reply.
 */
package fenrezo.committee;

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

import fenrezo.Directory.DirectoryDetailsActivity;
import fenrezo.Profile.UserData;

public class CommiteeAdapter extends RecyclerView.Adapter<CommiteeAdapter.DirViewHolder> {
    List<UserData> items;
    Context context;
    int layoutResourceId;
    UserData rowitem;

    public CommiteeAdapter(Context context, List<UserData> objects) {

        this.items = objects;
        this.context = context;
    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the layout's own root width and height attributes are not applied, and
        // RecyclerView gives the row default layout params.
        DirViewHolder viewholder = new DirViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_directory, null));
        return viewholder;
    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {
        holder.dir_txtrole.setVisibility(View.GONE);
        holder.txtName.setText(items.get(position).getFirstName()+ " " + items.get(position).getLastName());
        holder.txt_phone.setText(items.get(position).getMobile());
        holder.txt_company.setVisibility(View.GONE);
        holder.txt_city.setVisibility(View.GONE);

        // A null or empty picture URL gets the contact placeholder. Both branches set the image,
        // so a reused holder never keeps the previous row's picture.
        if (items.get(position).getUserPic() == null || items.get(position).getUserPic().equals("")) {
            holder.dir__img.setImageResource(R.drawable.contact);
        } else {
            Glide.with(context).load(items.get(position).getUserPic()).into(holder.dir__img);
        }

        // Only the exact value "0" hides the role; any other value shows the text from
        // getCommittee_role. Both branches set visibility, which reused holders need.
        if (items.get(position).getIs_commitee_members().equals("0")){
            holder.txt_role.setVisibility(View.GONE);
        }
        else {
            holder.txt_role.setVisibility(View.VISIBLE);
            holder.txt_role.setText(items.get(position).getCommittee_role());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DirViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txt_phone, txt_company, txt_city, dir_txtrole,txt_role;
        ImageView  dir__img;
        LinearLayout row_dir;

        public DirViewHolder(View itemView) {
            super(itemView);
            row_dir = (LinearLayout) itemView.findViewById(R.id.row_dir);
            txtName = (TextView) itemView.findViewById(R.id.dir_txtname);
            txt_phone = (TextView) itemView.findViewById(R.id.dir_txtphone);
            txt_company = (TextView) itemView.findViewById(R.id.dir_txtcompany);
            dir_txtrole = (TextView) itemView.findViewById(R.id.dir_txtrole);
            txt_city = (TextView) itemView.findViewById(R.id.dir_txtcity);
            txt_role = (TextView) itemView.findViewById(R.id.dir_txt_role);
            dir__img = (ImageView) itemView.findViewById(R.id.img_dir);
            row_dir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowitem=new UserData();
                    // getLayoutPosition gives the row's position as of the latest layout, so the
                    // tapped item is taken from items at tap time, not at bind time.
                    rowitem=items.get(getLayoutPosition());
                    Intent i=new Intent(context, DirectoryDetailsActivity.class);
                    i.putExtra("data",rowitem);
                    i.putExtra("type","committee");
                    // The context is the CommiteeActivity passed into the constructor, so the
                    // details screen starts in the same task.
                    context.startActivity(i);

                }
            });
        }
    }
}
