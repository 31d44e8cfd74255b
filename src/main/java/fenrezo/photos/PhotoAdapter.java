/*
 * A RecyclerView adapter with one row per entry of a URL array. Each row's image fills the screen
 * width and a third of the screen height, and Glide loads it. Tapping an image opens SinglePhoto
 * with the whole array, under the key "img". Each view holder also handles taps on its card, which
 * show a toast and open SinglePhoto with no extras.
 */
package fenrezo.photos;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belvatix.R;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.RecylerViewHolders> {

  String[] data;
  private Context context;
  /**
   * The array is kept by reference. Its length at bind time sets the item count.
   */
  public PhotoAdapter(Context context, String[] strURL) {
    this.data=strURL;
    this.context=context;
  }

  String[]urls;

  @Override public RecylerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
    View layoutview = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_photo, null);
    return new RecylerViewHolders(layoutview);
  }

  @Override public void onBindViewHolder(RecylerViewHolders holder, int position) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // The height is worked in dp and then divided by three. For example, 1920 px at density 3 is
    // 640 dp, which gives 213 dp, and that turns back into 639 px.
    float dpheight = displayMetrics.heightPixels / displayMetrics.density;
      // The cast binds before the division, so this is integer division of the truncated dp
      // height.
      int height = (int) dpheight / 3;
      int dpwidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

      // Width is the full screen width in dp, e.g. 1080 px at density 3 gives 360; both sizes are
      // turned back into pixels for the layout params.
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (dpwidth * displayMetrics.density), (int) (height * displayMetrics.density));
      holder.image_Photo.setLayoutParams(layoutParams);
      holder.image_Photo.setPadding(5, 5, 5, 5);
    // The load goes into the ImageView that was just resized, so the image fits the row's size.
    Glide.with(context).load(data[position]).into(holder.image_Photo);
    System.out.println("Data...."+data[position]);
    holder.image_Photo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        Intent i = new Intent(view.getContext(), SinglePhoto.class);
        // The whole URL array is sent, with no position, so the index of the tapped row is not
        // passed to SinglePhoto.
        i.putExtra("img",data);
        System.out.println("Data...."+data);
        view.getContext().startActivity(i);


      }
    });
  }

  @Override public int getItemCount() {
    // The row count follows the array length exactly, and null entries count as rows.
    return this.data.length;

  }

  /**
   * Both the row view and its card register this holder as their click listener. Only clicks whose
   * view id is card_img do anything.
   */
  public class RecylerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView image_Photo;
    public CardView cardView;

    public String[]img;
    public RecylerViewHolders(final View itemView) {
      super(itemView);
      image_Photo = (ImageView) itemView.findViewById(R.id.imagePhotoRow);
      itemView.setOnClickListener(this);
      cardView=(CardView)itemView.findViewById(R.id.card_img);
      cardView.setOnClickListener(this);
       PhotoActivity p=new PhotoActivity();
    }

    @Override public void onClick(View v) {
      switch (v.getId()) {
        // Opens SinglePhoto with no extras and first shows a short toast.
        case R.id.card_img:
          Intent i = new Intent(v.getContext(), SinglePhoto.class);
          Toast.makeText(v.getContext(),"Photo click",Toast.LENGTH_SHORT).show();
          v.getContext().startActivity(i);
          break;
      }
    }
  }
}
