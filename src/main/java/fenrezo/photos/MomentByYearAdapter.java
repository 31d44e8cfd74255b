/*
 * Grid adapter that shows each moment's image, sized to half the screen width at a 16:9 ratio.
 */
package fenrezo.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

public class MomentByYearAdapter extends ArrayAdapter<momentyearresponse> {
    Context context;
    int layoutResourceId;
    List<momentyearresponse> items;
    momentyearresponse data;
    public MomentByYearAdapter(Context context, int resource, List<momentyearresponse> items) {
        super(context, resource, items);
        this.context = context;
        this.layoutResourceId = resource;
        this.items = items;
    }

    @Override
    public View getView(int position, View converview, ViewGroup parent) {
        momentyearresponse rowitem = getItem(position);
        // The row is inflated only when the grid offers no recycled row.
        if (converview == null) {
            LayoutInflater minflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false lets the row take its layout params from the
            // grid without being added to it here.
            converview = minflater.inflate(layoutResourceId, parent, false);
        }
        ImageView imageView = (ImageView) converview.findViewById(R.id.img_event_photo);
        Glide.with(context).load(rowitem.getImage()).into(imageView);
        // This uses the static width set in MomentbyyearActivity.onCreate; on a 1080-pixel screen,
        // (1080 - 12) / 2 gives 534 wide, and 534 * 9 / 16 gives 300 high after integer division.
        int image_width = (MomentbyyearActivity.width - 12) / 2;
        int image_height = (image_width * 9)/16;
        LinearLayout.LayoutParams rel_btn = new LinearLayout.LayoutParams(
                image_width, image_height);
        imageView.setLayoutParams(rel_btn);
        return converview;
    }
}
