/*
 * Activity that shows the launch layout, which holds a tab layout and a view pager for events.
 */
package fenrezo.MenuScreen;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;

import com.belvatix.R;

public class LaunchScreen extends AppCompatActivity {
    @Bind(R.id.tabLayout_events)
    TabLayout tabLayoutevents;

    @Bind(R.id.pager_events)
    ViewPager PagerEvents;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating this layout creates the views that the annotated fields refer to.
        setContentView(R.layout.activity_launch_screen);
    }
}
