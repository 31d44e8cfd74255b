/*
 * Flattens the images of a list of albums into one list of URLs, kept in album order, and shows
 * one grid cell per image. The item count comes from mItems, a list of increasing ids with one per
 * image, built in the constructor. Binding loads the URL at that position with Glide. Tapping a
 * cell opens SinglePhoto with every URL and the tapped position. PhotoActivity wraps this adapter
 * in a SectionedGridRecyclerViewAdapter, and its section starts count positions in this flat list.
 */
package fenrezo.photos;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvatix.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapterNew extends RecyclerView.Adapter<SimpleAdapterNew.SimpleViewHolder> {




    /**
     * Still zero when it sets the initial capacity of mItems below. The constructor then sets it
     * to the total image count.
     */
    private int COUNT = 0;

    private List<Integer> mItems = new ArrayList<Integer>(COUNT);
    private List<Photos> mImages = null;
    private List<String> imageList=new ArrayList<>();

    private int mCurrentItemId = 0;
    private Context mContext;

    public SimpleAdapterNew(Context context,List<Photos> imageData) {
        mContext = context;
        mImages=imageData;
        COUNT=0;
        // For example, albums with images [a1, a2] and [b1, b2, b3] give COUNT 5 and imageList
        // [a1, a2, b1, b2, b3].
        for (int j=0;j<imageData.size();j++){
            Photos res=imageData.get(j);
            List<String > image=res.getImage();
            for (int k=0;k<image.size();k++) {
                COUNT++;
                imageList.add(image.get(k));
            }
        }
        // Each position i is equal to the current size, so addItem appends, and the ids 0 to
        // COUNT-1 line up with the positions.
        for (int i = 0; i < COUNT; ++i) {
            addItem(i);
        }
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView imgMoment;


        public SimpleViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imgMoment = (ImageView) view.findViewById(R.id.imgMoment);
        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
        int height = (int) dpHeight / 2;

        int dpWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // Width in dp from the screen (360 on a 1080 px, density 3 screen), turned back into pixels
        // for the layout params, and a fixed height of 200.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (dpWidth * displayMetrics.density), 200);
        holder.imgMoment.setLayoutParams(layoutParams);

        holder.imgMoment.setPadding(0, 0, 0, 15);
        // The position indexes imageList, so it must be below the image count that the constructor
        // reached.
        Glide.with(mContext).load(imageList.get(position)).into(holder.imgMoment);

        holder.imgMoment.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                Intent i = new Intent(view.getContext(), SinglePhoto.class);

                // A new array is made on each tap, so the next screen gets a copy of the list as
                // it stands then.
                String[] array = imageList.toArray(new String[0]);
                i.putExtra("img_urls",array);
                // position is the final value captured when this row was bound, not read again at
                // tap time.
                i.putExtra("item_position",position);
                view.getContext().startActivity(i);


            }
        });
    }

    public void addItem(int position) {
        // Ids only go up and are never reused, even after a removal.
        final int id = mCurrentItemId++;
        mItems.add(position, id);
        notifyItemInserted(position);
    }

    /**
     * Only mItems shrinks, which lowers the item count. imageList keeps its entries.
     */
    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
