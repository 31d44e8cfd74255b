/*
 * Feeds an ExpandableListView in which each group is a Year object and its children are the
 * Memberlist entries from that Year's getMemberlists(). Group rows show the year text, and child
 * rows fill eight text views with office holders and committee names. Both view methods reuse
 * convertView when the list supplies one and inflate a layout only when it is null. Ids are plain
 * positions, stable ids are declared absent, and child rows are not selectable.
 */
package fenrezo.Members;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

public class MemExpandablelistAdapter extends BaseExpandableListAdapter {

    private Context context;

    Memberlist data;
    private List<Year> groups;
    private List<Memberlist> memberlists=new ArrayList<>();

    public MemExpandablelistAdapter(Context context, List<Year> groups) {
        this.context = context;
        this.groups = groups;



    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the group's own list, so a Year holding 3 Memberlist entries yields
        // 3 child rows under its header.
        List<Memberlist> chList = groups.get(groupPosition).getMemberlists();

        System.out.println("memeberlist size" + memberlists.size());
        return chList.size();    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same lookup as getChildrenCount, so childPosition must stay below that group's list size
        // or List.get throws.
        List<Memberlist> chList = groups.get(groupPosition).getMemberlists();

        return chList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are bare positions; hasStableIds returning false tells the list not
        // to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {



        // Obtained through getGroup so that the cast matches exactly what the adapter hands out
        // for this position.
        Year group = (Year) getGroup(groupPosition);
        // Inflates only when the list has no recycled view to offer; a reused view keeps its
        // inflated layout and only its text is replaced below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_group_year, null);
        }
        TextView item = (TextView) convertView.findViewById(R.id.txt_year);
        // The year is shown through toString(), so any object type returned by getYear displays
        // without further formatting.
        item.setText(group.getYear().toString());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Fetched through getChild, which indexes the same group list, so the cast to Memberlist
        // holds for every valid position.
        final Memberlist child = (Memberlist) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_member_layout, null);
        }
        // No holder is cached, so all lookups below repeat on every call, including for recycled
        // views.
        TextView txtPresident = (TextView) convertView.findViewById(R.id.txt_president);
        TextView txtSecretary = (TextView) convertView.findViewById(R.id.txt_secretary);
        TextView txtTreaserar = (TextView) convertView.findViewById(R.id.txt_treaserer);
        TextView txtbod = (TextView) convertView.findViewById(R.id.txt_bod);
        TextView txtladieswing = (TextView) convertView.findViewById(R.id.txt_ladies_wing_bod);
        TextView txt_advocary_committee = (TextView) convertView.findViewById(R.id.txt_advocary_committee);
        TextView txt_program_committee = (TextView) convertView.findViewById(R.id.txt_program_committee);
        TextView txt_foodcommittee = (TextView) convertView.findViewById(R.id.txt_foodcommittee);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.lnr_president);
        LinearLayout layout1 = (LinearLayout) convertView.findViewById(R.id.lnr_secretatry);
        LinearLayout layout2 = (LinearLayout) convertView.findViewById(R.id.lnr_treserar);
        LinearLayout layout3 = (LinearLayout) convertView.findViewById(R.id.lnr_bod);
        LinearLayout layout4 = (LinearLayout) convertView.findViewById(R.id.lnr_ladiesbod);
        LinearLayout layout5 = (LinearLayout) convertView.findViewById(R.id.lnr_advoary);
        LinearLayout layout6 = (LinearLayout) convertView.findViewById(R.id.lnr_program_committee);
        LinearLayout layout7 = (LinearLayout) convertView.findViewById(R.id.lnr_food_committee);

        LinearLayout layout8= (LinearLayout) convertView.findViewById(R.id.lnr_p1);
       LinearLayout layout9= (LinearLayout) convertView.findViewById(R.id.lnr_s1);
        LinearLayout layout10= (LinearLayout) convertView.findViewById(R.id.lnr_t1);
        LinearLayout layout11= (LinearLayout) convertView.findViewById(R.id.lnr_b1);
        LinearLayout layout12= (LinearLayout) convertView.findViewById(R.id.lnr_l1);
        LinearLayout layout13= (LinearLayout) convertView.findViewById(R.id.lnr_a1);
        LinearLayout layout14= (LinearLayout) convertView.findViewById(R.id.lnr_pc1);
        LinearLayout layout15= (LinearLayout) convertView.findViewById(R.id.lnr_f1);

            txt_foodcommittee.setText(groups.get(groupPosition).memberlists.get(childPosition).getFoodComitee());
            // Each text view is overwritten on every bind, so a recycled child row shows no
            // leftover values from the previous entry.
            txtPresident.setText(child.getPresident());
            txtSecretary.setText(child.getSecretary());
            txtTreaserar.setText(child.getTreaserer());
        txtbod.setText(child.getBOD());
        txtladieswing.setText(child.getLadiesWingBOD());
        txt_advocary_committee.setText(child.getAdvicoryComitee());
        txt_program_committee.setText(child.getProgramComitee());
        txt_foodcommittee.setText(child.getFoodComitee());
            // The tag holds the bound Memberlist, so code with only the row view can get its entry
            // back.
            convertView.setTag(child);






       return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes every child row non-selectable, so taps on member rows are not
        // reported as child clicks.
        return false;
    }
}
