/*
 * A RecyclerView adapter that shows NewsData items as row_event rows and opens
 * EventListItemDetails for a tapped row. onCreateViewHolder inflates a row, and the DirViewHolder
 * constructor looks up its views and sets one click listener on the row container.
 * onBindViewHolder fills title, short description, date and time joined by two spaces, place, and
 * an image loaded by Glide. On a click, the holder reads the item at its current layout position
 * from the shared items list, so that list must match what is displayed.
 */
package fenrezo.EventsAndNews;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.List;

public class NewsecyAdapter extends RecyclerView.Adapter<NewsecyAdapter.DirViewHolder> {

    /**
     * The caller's list, kept by reference; an index in it is the row position.
     */
    List<NewsData> items;
    Context context;
    /**
     * Holds the clicked item only briefly, until it is put into the intent.
     */
    NewsData rowitem;


    class DirViewHolder extends RecyclerView.ViewHolder {

        TextView eventTitle;
        TextView eventShortDescription;
        TextView eventDate;
        TextView eventTime;
        TextView eventPlace;
        ImageView img_news;
        RelativeLayout row_news;

        public DirViewHolder(View itemView) {
            super(itemView);
            row_news=(RelativeLayout)itemView.findViewById(R.id.row_news);
            eventTitle = (TextView) itemView
                    .findViewById(R.id.Event_txttitle);
            eventShortDescription = (TextView) itemView
                    .findViewById(R.id.Event_txtshortDescription);
            eventDate = (TextView) itemView
                    .findViewById(R.id.Event_txtDate);
            eventPlace = (TextView) itemView
                    .findViewById(R.id.Event_txtPlace);
            img_news = (ImageView) itemView
                    .findViewById(R.id.img_news);

            // The listener is set once per holder rather than per bind, so the item is looked up
            // by position when the click happens instead of being captured.
            row_news.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rowitem = new NewsData();
                    rowitem = items.get(getLayoutPosition());
                    Intent i = new Intent(context , EventListItemDetails.class);
                    // NewsData goes in as the "data" extra, which EventListItemDetails reads back
                    // with getSerializableExtra.
                    i.putExtra("data",rowitem);
                    // The shown caller passes EventDetailActivity as the context, so starting an
                    // activity from it needs no new-task flag.
                    context.startActivity(i);
                }
            });
        }

    }

    public NewsecyAdapter(Context context, List<NewsData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public DirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_event, null);
        return new DirViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DirViewHolder holder, int position) {
        holder.eventTitle.setText(items.get(position).getTitle());
        holder.eventShortDescription.setText(items.get(position).getShortDescription());
        // Date and time share one TextView: date D and time T show as "D  T".
        holder.eventDate.setText(items.get(position).getDate()+"  "+items.get(position).getTime());
        holder.eventPlace.setText(items.get(position).getPlace());
        // Glide loads asynchronously and replaces any earlier request on this recycled ImageView.
        Glide.with(context).load(items.get(position).getImage()).into(holder.img_news);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
