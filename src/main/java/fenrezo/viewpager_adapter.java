/*
 * An ArrayAdapter subclass that only forwards the context and item layout.
 */
package fenrezo;

import android.content.Context;
import android.widget.ArrayAdapter;

public class viewpager_adapter  extends ArrayAdapter {


    public viewpager_adapter(Context context, int resource) {

        super(context,resource);

    }
}
