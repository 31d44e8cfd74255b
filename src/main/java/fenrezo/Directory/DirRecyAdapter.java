/*
 * Binds a list of UserData members to directory rows in a RecyclerView and opens a detail screen
 * when a row is tapped. The activity passes in its context and list. onBindViewHolder copies the
 * name, mobile, company, residence city and committee role of the member at each position into the
 * holder's text views. The holder's click listener looks up the tapped member by its current
 * layout position and starts DirectoryDetailsActivity with it.
 */
package fenrezo.Directory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvatix.R;

import java.util.List;

import fenrezo.Profile.UserData;

public class DirRecyAdapter extends RecyclerView.Adapter<DirRecyAdapter.DirViewHolder>{

    int layoutResourceId;
    List<UserData> items;
    Context context;

    /**
     * Keeps a reference to the caller's list rather than a copy, so the row count follows the list
     * the activity passed in.
     */
    public DirRecyAdapter(Context context,List<UserData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates row_directory without a parent view, and the holder constructor then looks up
        // each child view once for that row view.
        return new DirViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_directory, null));
    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {
        // The shown name joins first and last name with one space, so Ana and Ruiz become "Ana
        // Ruiz".
        holder.txtName.setText(items.get(position).getFirstName()+" "+items.get(position).getLastName());
        holder.txt_phone.setText(items.get(position).getMobile());
        holder.txt_company.setText(items.get(position).getCompany());
        holder.txt_city.setText(items.get(position).getResidenceCity());
        holder.txt_role.setText(items.get(position).getCommittee_role());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Written by the row click listener with the member that was tapped, just before it is sent to
     * the detail screen.
     */
    UserData rowitem;


    class DirViewHolder extends RecyclerView.ViewHolder {
        LinearLayout row_dir;
        TextView txtName,txt_phone,txt_company,txt_city,txt_role;
        ImageView dir__img;

        public DirViewHolder(View itemView) {
            super(itemView);
            row_dir=(LinearLayout) itemView.findViewById(R.id.row_dir);
            txtName=(TextView)itemView.findViewById(R.id.dir_txtname);
            txt_phone=(TextView)itemView.findViewById(R.id.dir_txtphone);
            txt_company=(TextView)itemView.findViewById(R.id.dir_txtcompany);
            txt_city=(TextView)itemView.findViewById(R.id.dir_txtcity);
            txt_role=(TextView)itemView.findViewById(R.id.dir_txtrole);
            dir__img=(ImageView)itemView.findViewById(R.id.img_dir);
            // getLayoutPosition is read at click time, so the member opened is whichever one this
            // holder shows now, not the one it was first bound to.
            row_dir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowitem= new UserData();
                    rowitem = items.get(getLayoutPosition());
                    Intent i = new Intent(context, DirectoryDetailsActivity.class);
                    // The tapped member goes under key data, and the string dir goes under key
                    // type.
                    i.putExtra("data", rowitem);
                    i.putExtra("type","dir");
                    context.startActivity(i);


                }
            });

        }
    }
}
