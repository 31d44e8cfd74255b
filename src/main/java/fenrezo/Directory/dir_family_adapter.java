/*
 * Builds one row per family member for the detail screen's family list. getView reuses a recycled
 * row or inflates the layout given to the constructor, then fills in the member's name, gender and
 * relation. Name and gender are hidden together with their labels when empty, and set visible
 * again otherwise. Relation has no such check.
 */
package fenrezo.Directory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvatix.R;

import java.util.List;

import fenrezo.Profile.Family;

public class dir_family_adapter extends ArrayAdapter<Family> {

    /**
     * The context is kept for the inflater service; layoutResourceId is the row layout inflated
     * for new rows.
     */
    Context context;
    int layoutResourceId;
    List<Family > items;

    public dir_family_adapter(Context context, int resource, List<Family> items) {
        super(context, resource, items);
        this.context = context;
        layoutResourceId=resource;
        // items is the same list passed to ArrayAdapter, which getItem reads from.
        this.items=items;

    }

    @Override
    public View getView(int position, View converview, ViewGroup parent) {

        Family rowitem=getItem(position);

        // Inflates only when no recycled row is passed in. A recycled row gets its visibility set
        // again below.
        if(converview==null){
            LayoutInflater minflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            converview=minflater.inflate(layoutResourceId, parent, false);
        }

        TextView txt_name = (TextView)converview.findViewById(R.id.txt_name);
        TextView txt_gender = (TextView)converview.findViewById(R.id.txt_gender);
        TextView txt_relation = (TextView)converview.findViewById(R.id.txt_relation);
        TextView txt_label_name = (TextView)converview.findViewById(R.id.txt_label_name);
        TextView txt_label_relation = (TextView)converview.findViewById(R.id.txt_label_relation);
        TextView txt_label_gender = (TextView)converview.findViewById(R.id.txt_label_gender);


        // The texts are set on every call, so a recycled row never keeps the previous member's
        // values.
        txt_name.setText(rowitem.getMemberName());
        txt_gender.setText(rowitem.getMemberGender());
        txt_relation.setText(rowitem.getMemberRelation());
        // Prints the relation to standard output each time a row is bound, including the binds
        // made while measuring the list's height.
        System.out.println("relation in directory family-->"+rowitem.getMemberRelation());
        // Both branches set visibility, because a recycled row may still be hidden from an earlier
        // member.
        if(rowitem.getMemberName()==null||rowitem.getMemberName().equals("")){
            txt_name.setVisibility(View.GONE);
            txt_label_name.setVisibility(View.GONE);
        }else {
            txt_name.setVisibility(View.VISIBLE);
            txt_label_name.setVisibility(View.VISIBLE);
        }
        if(rowitem.getMemberGender()==null||rowitem.getMemberGender().equals("")){
            txt_gender.setVisibility(View.GONE);
            txt_label_gender.setVisibility(View.GONE);
        }else {
            txt_gender.setVisibility(View.VISIBLE);
            txt_label_gender.setVisibility(View.VISIBLE);
        }
        // The relation value and its label keep the layout's visibility, even when the relation is
        // empty.
        return converview;
    }
}
