/*
 * Lists users in a RecyclerView, with first name, mobile and email on each row. Each holder gets
 * two click handlers when it is created. Tapping the row opens Cel_DetailActivity with the whole
 * UserData under "data" and the type "cel". Tapping the wishes icon opens BdaywishesActivity with
 * the user's id under "id", which that activity uses as the receiver. The handlers look up the
 * item by getLayoutPosition at click time, so a recycled holder opens the item it currently shows.
 */
package fenrezo.celebration;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvatix.R;

import java.util.List;

import fenrezo.Profile.UserData;

public class CelRecyAdapter extends RecyclerView.Adapter<CelRecyAdapter.DirViewHolder>{
    List<UserData> items;
    /**
     * Holds the id of the row bound most recently, which is not necessarily the row that was
     * clicked.
     */
    String id;
    /**
     * One shared field for all holders, set just before each click starts an activity.
     */
    UserData rowitem;
    Context context;




    public CelRecyAdapter(Context context, List<UserData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the list without attaching, so the row layout keeps its own layout
        // params.
        return new DirViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_celebrat, parent, false));
    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {

        // Each lookup uses the bind position, so a reused holder shows the item now at that
        // position.
        holder.txtName.setText(items.get(position).getFirstName());
        holder.txt_phone.setText(items.get(position).getMobile());

        holder.txt_email.setText(items.get(position).getEmail());
        id =items.get(position).getId();
    }

    @Override
    public int getItemCount() {

        // The row count follows the list's size, so an empty list shows no rows.
        return items.size();
    }
    class DirViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txt_city;
        TextView txt_email;
        TextView txt_phone;
        ImageView img_cel;
        RelativeLayout row_dir;

        public DirViewHolder(View itemView) {
            super(itemView);
            this.row_dir =  itemView.findViewById(R.id.row_cel);
            this.txtName =  itemView.findViewById(R.id.celb_txtname);
            this.txt_phone =  itemView.findViewById(R.id.celb_txtphone);
            this.txt_email =  itemView.findViewById(R.id.celb_txtemail);
            final ImageView img_send_wishes =  (ImageView )itemView.findViewById(R.id.btn_send_wishes);
            final ImageView imgCel =  itemView.findViewById(R.id.img_cel);
            // The listeners are set once per holder, not once per bind, which is why the position
            // is read inside onClick.
            row_dir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowitem = new UserData();
                    rowitem = items.get(getLayoutPosition());
                    Intent i = new Intent(context, Cel_DetailActivity.class);
                    // This putExtra overload needs UserData to be Parcelable or Serializable, so
                    // the whole object travels to Cel_DetailActivity.
                    i.putExtra("data", rowitem);
                    i.putExtra("type","cel");
                    context.startActivity(i);
                }
            });
            img_send_wishes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowitem = new UserData();
                    rowitem = items.get(getLayoutPosition());
                    Intent i = new Intent(context, BdaywishesActivity.class);
                    // The key "id" matches the extra that BdaywishesActivity reads as receiverid.
                    i.putExtra("id", rowitem.getId());
                    context.startActivity(i);
                }
            });
        }
    }
}
