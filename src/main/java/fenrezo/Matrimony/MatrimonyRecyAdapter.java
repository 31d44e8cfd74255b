/*
 * Adapts a list of UserData profiles for a RecyclerView, showing each person's name, mobile, email
 * and picture. Each row also shows either a send-interest button or a tick image, depending on
 * that user's request flag. The inner holder shares the adapter's list, context and rowitem field.
 * It uses them so that a tap on a row opens DirectoryDetailsActivity with the tapped user passed
 * under the extra key "data".
 */
package fenrezo.Matrimony;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

import fenrezo.Directory.DirectoryDetailsActivity;
import fenrezo.Profile.UserData;

public class MatrimonyRecyAdapter extends RecyclerView.Adapter<MatrimonyRecyAdapter.DirViewHolder> {
    List<UserData> items;
    int layoutResourceId;
    Context context;
    /**
     * Last tapped user, shared by all holders and overwritten on every row click.
     */
    UserData rowitem;

    public MatrimonyRecyAdapter(Context context, List<UserData> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // Each new holder gets its own inflated row_matrimony view. RecyclerView later reuses it
        // for other positions, so binding must reset every view it touches.
        return new DirViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_matrimony, null));
    }

    @Override
    public void onBindViewHolder(DirViewHolder directoryViewHolder, int i) {

        directoryViewHolder.txtName.setText(items.get(i).getFirstName() + " " + items.get(i).getLastName());

        directoryViewHolder.txt_phone.setText(items.get(i).getMobile());
        directoryViewHolder.txt_email.setText(items.get(i).getEmail());
        // A flag of exactly "1" hides the button and shows the tick; any other value does the
        // opposite. Both branches set both views because a recycled row keeps whatever visibility
        // the last position gave it.
        if(items.get(i).getRequestFlag().equals("1")){
            directoryViewHolder.btn_rowMatSendInterest.setVisibility(View.GONE);
            directoryViewHolder.img_matRowtik.setVisibility(View.VISIBLE);
        }else{
            directoryViewHolder.btn_rowMatSendInterest.setVisibility(View.VISIBLE);
            directoryViewHolder.img_matRowtik.setVisibility(View.GONE);
        }
        // A non-null, non-empty picture URL is loaded by Glide; otherwise the default contact
        // drawable is set, so a reused row never keeps an earlier person's photo.
        if (items.get(i).getUserPic() != null && !items.get(i).getUserPic().equals(""))
            Glide.with(context).load(items.get(i).getUserPic()).into(directoryViewHolder.img_matrow);
        else
            directoryViewHolder.img_matrow.setImageResource(R.drawable.contact);

    }

    @Override
    public int getItemCount() {
        // The count reads the list live, so the adapter must be notified after the list changes.
        return items.size ();
    }

    /**
     * Non-static inner class, so its click listener can reach the adapter's items, context and
     * rowitem. The row's views are looked up once per inflation and kept here.
     */
    class DirViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txt_phone, txt_email;
        ImageView img_matrow,img_matRowtik;
        LinearLayout layout_matRow;
        Button btn_rowMatSendInterest;

        public DirViewHolder(View itemView) {
            super (itemView);

            btn_rowMatSendInterest=(Button) itemView.findViewById (R.id.btn_rowMatSendInterest);
            img_matRowtik=(ImageView) itemView.findViewById (R.id.img_matRowtik);
            layout_matRow = (LinearLayout) itemView.findViewById (R.id.layout_matRow);
            txtName = (TextView) itemView.findViewById (R.id.mat_txtname);
            txt_phone = (TextView) itemView.findViewById (R.id.mat_txtphone);
            txt_email = (TextView) itemView.findViewById (R.id.mat_txtemail);
            img_matrow = (ImageView) itemView.findViewById (R.id.img_matrow);


            layout_matRow.setOnClickListener (new View.OnClickListener ()
            {
                @Override
                public void onClick(View view)
                {
                    rowitem = new UserData ();
                    // The fresh UserData made on the line above is replaced at once; the extra
                    // carries the list element itself, at the row's current layout position.
                    rowitem = items.get (getLayoutPosition ());
                    Intent i = new Intent(context, DirectoryDetailsActivity.class);
                    // This putExtra compiles only if UserData is Serializable or Parcelable, so
                    // the object is written into the Intent rather than shared by reference.
                    i.putExtra("data", rowitem);
                    context.startActivity(i);

                }
            });
        }

    }
}
