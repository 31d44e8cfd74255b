/*
 * Fills list rows from mybdaywishesresponse items. getView reuses or inflates a row, draws a round
 * avatar from the first letter of the name, and sets the name and message. It shows either the
 * reply text or a reply icon, and sets the image's visibility from the item's image string.
 * Tapping the reply icon opens ReplyActivity with that row's id in the "id" extra.
 */
package fenrezo.celebration;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

public class mywisheshadapter extends ArrayAdapter<mybdaywishesresponse> {
    Context context;
    int layoutResourceId;
    mybdaywishesresponse rowitems;
    List<mybdaywishesresponse> items;
    /**
     * Overwritten on every getView call, so it holds the id of whichever row was bound last.
     */
    String id;


    public mywisheshadapter(Context context, int resource, List<mybdaywishesresponse> items) {
        super(context, resource, items);
        this.context = context;
        this.layoutResourceId = resource;
        // items is read by position next to getItem(position) in getView.
        this.items = items;

    }

    @Override
    public View getView(final int position, View converview, ViewGroup parent) {
        mybdaywishesresponse rowitem = getItem(position);
        View row = converview;
        // A recycled row is reused as is. Only a null convertView is inflated, with attachToRoot
        // false so the list attaches it itself.
        if (row == null) {
            LayoutInflater minflater = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            row = minflater.inflate(layoutResourceId, parent, false);
        }
        TextView eventTitle = (TextView) row.findViewById(R.id.title);
        TextView eventShortDescription = (TextView) row.findViewById(R.id.desc);
        TextView txtdate = (TextView) row.findViewById(R.id.date);
        TextView txtreply = (TextView) row.findViewById(R.id.textreply);
        ImageView img_blessing = (ImageView) row.findViewById(R.id.blessing_img);
        ImageView imgreply = (ImageView) row.findViewById(R.id.imgsend);
        ImageView initialtext = (ImageView) row.findViewById(R.id.txt_initial);

        // substring(0, 1) throws on an empty name. A name of "anna" gives "A".
        String firstLetter = String.valueOf(rowitem.getName().substring(0, 1).toUpperCase());
        id = items.get(position).getId();
        ColorGenerator generator = ColorGenerator.MATERIAL;
        // ColorGenerator.MATERIAL picks the colour from the item object passed as the key.
        int color = generator.getColor(getItem(position));
        TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter,color);
        initialtext.setImageDrawable(drawable);
        img_blessing.setVisibility(View.GONE);
        eventTitle.setText(rowitem.getName());
        eventShortDescription.setText(rowitem.getMessage());
        // An empty reply shows "Reply" in transparent text, leaving the reply icon as the visible
        // control. A reply is shown in the message's colour, in place of the icon.
        if(rowitem.getReply().isEmpty()){
            imgreply.setVisibility(View.VISIBLE);
            txtreply.setText("Reply");
            txtreply.setTextColor(context.getResources().getColor(android.R.color.transparent));
        }else {
            imgreply.setVisibility(View.GONE);
            txtreply.setText(rowitem.getReply());
            txtreply.setTextColor(eventShortDescription.getTextColors());
        }

        // A new listener is set on each bind, capturing the final position of this call, so
        // recycled rows open the right id.
        imgreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowitems = new mybdaywishesresponse();
                Intent i = new Intent(context, ReplyActivity.class);
                // Use the id of the clicked row, not the last bound one
                i.putExtra("id", items.get(position).getId());
                context.startActivity(i);
            }
        });

        // Whatever these lines set, the branch below decides the final state. A null image string
        // leaves the view visible with Glide loading null. An empty string hides the view. Any
        // other value shows it and loads that image.
        img_blessing.setVisibility(View.GONE);
        img_blessing.setVisibility(View.VISIBLE);
        eventTitle.setText(rowitem.getName());
        eventShortDescription.setText(rowitem.getMessage());
        Glide.with(context).load(rowitem.getImages()).into(img_blessing);
        String img = rowitem.getImages();
        if (img != null) {
            if (img.equals("")) {
                img_blessing.setVisibility(View.GONE);
            } else {
                img_blessing.setVisibility(View.VISIBLE);
                Glide.with(context).load(rowitem.getImages()).into(img_blessing);
            }
        }

        // The same view object is returned whether it was recycled or newly inflated.
        return row;

    }
}
