/*
 * Feeds a grid of menu tiles, each an image and a heading, from two parallel arrays given at
 * construction. getView inflates grid_menu for a new cell and sizes its image square at half of
 * Menu.width, or refills a recycled cell with the entry at that position.
 */
package fenrezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvatix.R;

public class menu_grid_adapter  extends BaseAdapter
{
        private Context mContext;
        private int[] Menu_images;
        private String[] Memu_headings;

        public menu_grid_adapter(Context c, int[] MenuImages, String[] MenuHeadings)
        {
            mContext = c;
            Menu_images = MenuImages;
            Memu_headings = MenuHeadings;
        }

        /**
         * The heading array sets the count, so the image array must be at least as long or getView
         * fails at the last positions.
         */
        public int getCount()
        {
            return Memu_headings.length;
        }

        /**
         * No item objects or stable IDs are given; callers must use the position itself.
         */
        public Object getItem(int position)
        {
            return null;
        }

        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View grid;

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if(convertView == null)
            {
                grid = new View(mContext);
                grid = inflater.inflate(R.layout.grid_menu, null);

                ImageView menu_img = (ImageView)grid.findViewById(R.id.img_menu);
                TextView txt_name = (TextView)grid.findViewById(R.id.txt_name);

                menu_img.setImageResource(Menu_images[position]);
                txt_name.setText(Memu_headings[position]);

                RelativeLayout.LayoutParams rel_btn=
                        new RelativeLayout.LayoutParams(Menu.width/2,Menu.width/2);

                menu_img.setLayoutParams(rel_btn);

            }
            else
            {
                // Recycled cells keep the square size set when they were inflated and only get a
                // new image and text.
                grid = convertView;
                ((ImageView)grid.findViewById(R.id.img_menu)).setImageResource(Menu_images[position]);
                ((TextView)grid.findViewById(R.id.txt_name)).setText(Memu_headings[position]);
            }

            return grid;
        }
    }
