package fenrezo;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do with the app's screens: open the Menu, click, lay out and read views. */
final class Screens {

    private Screens() {
    }

    static Menu menu() {
        return Robolectric.buildActivity(Menu.class).setup().get();
    }

    static Menu signedInMenu(String mobile) throws Exception {
        TestStandIn.signIn(mobile);
        return menu();
    }

    /**
     * Clicks the view and lets the main looper run: ButterKnife's click listeners ignore further
     * clicks (app-wide) until a runnable they post has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's local database, as the screens open it. */
    static SQLiteDatabase database() {
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
    }

    /** Lays the view out as a screen tall enough to show all of a list's rows. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 20000);
    }

    /** The row view at the position, laid out as the user sees it. */
    static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text the view's TextView shows, or null when there is no view yet. */
    static String text(View view, int id) {
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
