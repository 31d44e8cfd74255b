/*
 * Binds each feedback entry to a list row showing its name and message. getView reuses the
 * recycled row the list passes in, or inflates the layout given to the constructor when there is
 * none. It then fills the row's two text views from the item at that position.
 */
package fenrezo.Feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvatix.R;

import java.util.List;

public class FeedbackAdapter extends ArrayAdapter<feedbackresponse> {
    Context context;
    int layoutResourceId;
    List<feedbackresponse> items;
    feedbackresponse feedback;

    public FeedbackAdapter(Context context, int resource, List<feedbackresponse> items) {
        super(context, resource, items);
        this.context = context;
        this.layoutResourceId = resource;
        this.items = items;
    }

    @Override
    public View getView(int position, View converview, ViewGroup parent) {
        feedbackresponse rowitem = getItem(position);
        // converview is null only when the list has no recycled row to offer. Reused rows come
        // from the same layout, so the lookups below find the same ids.
        if (null == converview) {
            LayoutInflater minflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            converview = minflater.inflate(layoutResourceId, parent, false);
        }

        TextView txt_name = (TextView) converview.findViewById(R.id.txt_name);
        TextView txt_message = (TextView) converview.findViewById(R.id.txt_msg);

        txt_name.setText(rowitem.getName());
        txt_message.setText(rowitem.getMessage());


        return converview;
    }
}
