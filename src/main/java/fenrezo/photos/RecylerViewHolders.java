/*
 * A view holder that finds the row's photo ImageView and registers itself as the row's click
 * listener. Its click handler is empty, so taps on the row do nothing.
 */
package fenrezo.photos;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belvatix.R;

public class RecylerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
  public ImageView image_Photo;
  public CardView cardView;
  public String[] img;

  public RecylerViewHolders(View itemView) {
    super(itemView);
    image_Photo = (ImageView) itemView.findViewById(R.id.imagePhotoRow);
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {

  }
}
