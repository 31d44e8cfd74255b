/*
 * Feeds an ExpandableListView from a list of albums. Group positions index the albums directly and
 * child positions index each album's image list, so the adapter reads the shared list on every
 * call and keeps no copy.
 */
package fenrezo.MomentsNew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

/**
 * One group per album showing its name; one child per image of that album.
 */
public class MomentsAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The list is held by reference; after changing it the owner must notify the adapter so counts
     * and rows match.
     */
    private List<momentsrespone> groups;

    public MomentsAdapter(Context context, List<momentsrespone> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each album needs a non-null image list; its size is the child count, and an empty list
        // gives an album with no children.
        return groups.get(groupPosition).getImage().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getImage().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are recycled through convertView; the name is set on every call so a reused row
        // never shows the previous album's name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_photoevent, parent, false);
        }
        TextView txt_name = (TextView) convertView.findViewById(R.id.txt_event_name_);
        txt_name.setText(groups.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_grid_img, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img_event_photo);
        momentsimage child = (momentsimage) getChild(groupPosition, childPosition);
        // Glide loads the URL asynchronously and ties the request to this ImageView, so a recycled
        // row replaces its earlier pending load.
        Glide.with(context).load(child.getImage()).into(img);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so child click events are not delivered.
        return false;
    }
}
