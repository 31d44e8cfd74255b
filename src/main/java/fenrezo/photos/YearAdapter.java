/*
 * An ArrayAdapter that turns each year entry into a list row showing its year. Tapping the row's
 * lnr_moment_year container opens YearWiseEventActivity, with the year passed in the "year" extra.
 */
package fenrezo.photos;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvatix.R;

import java.util.List;

public class YearAdapter extends ArrayAdapter<YearlistResponse> {

    Context context;
    int layoutResourceId;
    YearlistResponse data;
    List<YearlistResponse> items;
    public YearAdapter(Context context,int resource,List<YearlistResponse> items){
        super(context,resource,items);
        this.context=context;
        this.layoutResourceId=resource;
        this.items = items;
    }

    @Override
    public View getView(int position,View converview,ViewGroup parent){
        // getItem reads from the list given to the ArrayAdapter constructor, the same list that is
        // stored in items.
        final YearlistResponse rowitem= getItem(position);
        // Inflates a new row only when no recycled row was passed in, and otherwise reuses the old
        // one.
        if(converview==null){
            LayoutInflater minflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            converview=minflater.inflate(layoutResourceId,parent,false);
        }
        TextView txt_year=(TextView)converview.findViewById(R.id.txt_year);
        txt_year.setText(rowitem.getYear());
        LinearLayout lnr_year=(LinearLayout)converview.findViewById(R.id.lnr_moment_year);
        // A new listener is set on every bind, so a reused row opens the year of its current item
        // and not the one it showed before.
        lnr_year.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            Intent intent=new Intent(view.getContext(),YearWiseEventActivity.class);
            intent.putExtra("year",rowitem.getYear());
            view.getContext().startActivity(intent);
          }
        });



        return converview;
    }
}
