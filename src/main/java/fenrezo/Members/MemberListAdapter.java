/*
 * Flat ListView adapter over Memberlist entries, each row showing year, president, secretary and
 * treasurer. It uses the holder pattern, caching the row's views in a ViewHolder stored as the
 * view's tag so recycled rows skip the lookups. A tap on a row's parent layout makes its child
 * layout visible.
 */
package fenrezo.Members;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvatix.R;

import java.util.ArrayList;

public class MemberListAdapter extends BaseAdapter{
    /**
     * Static, so every instance of this adapter shares one list and constructing a new adapter
     * replaces the list for all existing ones.
     */
    private static ArrayList<Memberlist> memberlists;

    private LayoutInflater mInflater;

    public MemberListAdapter(Context context, ArrayList<Memberlist> results) {
        memberlists = results;
        mInflater = LayoutInflater.from(context);

    }

    public int getCount() {
        return memberlists.size();
    }

    @Override
    public Object getItem(int position) {
        return memberlists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On first use the row is inflated and its views cached in a new holder set as the tag;
        // recycled rows read that holder back instead.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_member_layout, null);
            holder = new ViewHolder();
            holder.txtYear = (TextView) convertView.findViewById(R.id.txt_year);
            holder.txtPresident = (TextView) convertView.findViewById(R.id.txt_president);
            holder.txtSecretary = (TextView) convertView.findViewById(R.id.txt_secretary);
            holder.txtTreaserar = (TextView) convertView.findViewById(R.id.txt_treaserer);
           holder.lnr_parent = (LinearLayout) convertView.findViewById(R.id.lnr_parent);
            holder.lnr_child = (LinearLayout) convertView.findViewById(R.id.lnr_child);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtYear.setText(memberlists.get(position).getYear());
        holder.txtPresident.setText(memberlists.get(position).getPresident());
        holder.txtSecretary.setText(memberlists.get(position).getSecretary());
        holder.txtTreaserar.setText(memberlists.get(position).getTreaserer());
        // A new listener is attached on every bind. It captures this row's holder, so a tap
        // reveals the child layout of the row it was set on.
        holder.lnr_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.lnr_child.setVisibility(View.VISIBLE);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView txtYear;
        TextView txtPresident;
        TextView txtSecretary;
        TextView txtTreaserar;
        LinearLayout lnr_parent;
        LinearLayout lnr_child;

    }
}
