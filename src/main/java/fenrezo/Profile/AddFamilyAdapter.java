/*
 * Binds a list of Family members to rows that show the member name and, when present, the
 * relation. Tapping a row opens AddFamilyMatrimony with that member passed as the "data" extra.
 * The adapter keeps the list it is given rather than a copy, so changes to that list appear once
 * the owner notifies the adapter.
 */
package fenrezo.Profile;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvatix.R;

import java.util.List;

public class AddFamilyAdapter extends RecyclerView.Adapter<AddFamilyAdapter.AddFamilyViewHolder> {
    Context context;
    List<Family> mdata;

    public AddFamilyAdapter(Context context, List<Family> items) {
        this.context = context;
        mdata=items;
    }

    @Override
    public AddFamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_family_addmember, parent, false);
        return new AddFamilyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AddFamilyViewHolder holder, final int position) {
        String s = mdata.get(position).getFirstName()+"  "+mdata.get(position).getLastName();
        // The row title comes from getMemberName, the same value DB_AddfamilyMatrimony stores in
        // the first-name column.
        holder.tv_Name.setText(mdata.get(position).getMemberName());
        // This is reset to VISIBLE first because a recycled holder may still be GONE from an
        // earlier row that had no relation.
        holder.tv_Relation.setVisibility(View.VISIBLE);
        // A null, empty or whitespace-only relation hides the relation line.
        if (mdata.get(position).getRelation()!=null && !mdata.get(position).getRelation().trim().equals(""))
            holder.tv_Relation.setText(mdata.get(position).getRelation());
        else
            holder.tv_Relation.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return mdata.size() != 0 ? mdata.size() : 0;
    }

    /**
     * The base implementation calls the two-argument onBindViewHolder, so payload updates rebind
     * the whole row.
     */
    @Override
    public void onBindViewHolder(AddFamilyViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    class AddFamilyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_Name, tv_Relation;
        Family data;
        public AddFamilyViewHolder(View itemView) {
            super(itemView);
            tv_Name =(TextView)itemView.findViewById(R.id.txt_fmember_name);
            tv_Relation=(TextView)itemView.findViewById(R.id.txt_fmember_relation);
            RelativeLayout row_relativeLayout=(RelativeLayout)itemView.findViewById(R.id.layout_addfamily_row);
            row_relativeLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_addfamily_row: {
                    data=new Family();
                    // getLayoutPosition picks the item as it is currently drawn, and the Family
                    // instance from the list itself goes into the intent.
                    data=mdata.get(getLayoutPosition());
                    Intent i=new Intent(context, AddFamilyMatrimony.class);
                    i.putExtra("data", data);
                    i.putExtra("isNewUser","");
                    context.startActivity(i);
                    break;
                }
            }
        }
    }
}
