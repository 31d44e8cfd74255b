/*
 * Empty support-library fragment with only a public no-argument constructor.
 */
package fenrezo.MenuScreen;

import android.support.v4.app.Fragment;

public class Mytab1 extends Fragment {

    public Mytab1() {
    }

}
