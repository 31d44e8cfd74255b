/*
 * Robolectric tests that sign a member in, follow the Menu's drawer items and tiles to the event
 * list, event detail, questions, favourites and news screens, and check both the views and the
 * rows held in TestStandIn's tables. Each test reaches the next screen through fromDrawer or
 * openRow, which read the intent recorded by the activity's shadow and build that activity from
 * it. Replies come back asynchronously through ApiManager's OkHttp client, so results are polled
 * with TestStandIn.waitFor, awaitDialog or awaitReplies rather than read straight after a click.
 * The stored helper reads saved answers back by user id and event id.
 */
package fenrezo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvatix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import fenrezo.EventsAndNews.EventListItemDetails;
import fenrezo.EventsRsvp.EventDetailActivity;
import fenrezo.EventsRsvp.EventQuestionActivity;
import fenrezo.EventsRsvp.EventlistActivity;
import fenrezo.MyFavourite.Fav_detailActivity;
import fenrezo.MyFavourite.Fav_questionActivity;
import fenrezo.MyFavourite.MyFavouriteActivity;
import fenrezo.Server.ApiManager;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static fenrezo.Screens.layOut;
import static fenrezo.Screens.signedInMenu;
import static fenrezo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events, RSVP, favourites and news, from the Menu's drawer items and tiles. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Runs before every test, so TestStandIn has been started before any screen is built.
     */
    @Before
    public void startStandIn() throws Exception {
        TestStandIn.start();
    }

    @Test
    public void upcomingEventsKeepTheMembersAnswers() throws Exception {
        // The assertions below find this member's rows under user id "9".
        Menu menu = signedInMenu("9876500009");
        Intent toList = fromDrawer(menu, R.id.nav_events, EventlistActivity.class);
        EventlistActivity list = loadedList(toList);
        ViewPager pager = list.findViewById(R.id.event_pager);
        // An unlaid ViewPager has no child views, so without this getChildAt would give null.
        layOut(pager);
        pager.getChildAt(1).findViewById(R.id.no).performClick();
        pager.getChildAt(0).findViewById(R.id.yes).performClick();

        // The test expects the yes on event 1 to be the next started screen, so the earlier no
        // must not have started one.
        Intent questions = shadowOf(list).getNextStartedActivity();
        assertEquals(EventQuestionActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals("1", questions.getStringExtra("eventid"));
        // Both clicks send requests in the background, so the test polls until both answers have
        // reached rsvp_answers.
        TestStandIn.waitFor(() -> "yes".equals(stored("rsvp_answers", "9", "1", "status"))
                && "no".equals(stored("rsvp_answers", "9", "2", "status")));
        // A fresh list built from the same intent loads again from TestStandIn, so these labels
        // show the stored answers ("yes" as Going, "no" as Not Going) and not state kept by the
        // first screen.
        ListView reloaded = loadedList(toList).findViewById(R.id.list_event);
        assertEquals("Going", rowText(reloaded, 0, R.id.txt_rsvp_status_event));
        assertEquals("Not Going", rowText(reloaded, 1, R.id.txt_rsvp_status_event));
        assertEquals("Annual Meet", rowText(reloaded, 0, R.id.title));
    }

    @Test
    public void eventDetailShowsTheEventAndTogglesTheFavourite() throws Exception {
        Menu menu = signedInMenu("9876500010");
        // Row 0 is event 1, which is the event id checked in event_favourites and rsvp_answers
        // below.
        EventDetailActivity detail = openRow(loadedList(fromDrawer(menu, R.id.nav_events, EventlistActivity.class)), 0, EventDetailActivity.class);
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.event_viewpager)).getAdapter().getCount());
        assertEquals("2031-01-18", text(detail, R.id.txt_date));
        assertEquals("10:00 AM", text(detail, R.id.txt_time));
        // The expected address has the place and the second line joined by a space and a newline.
        assertEquals("Community Hall \nJaipur", text(detail, R.id.txt_event_loc_address));
        assertEquals("Patel Traders", text(detail, R.id.txt_sponser_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_sponser).getVisibility());
        assertEquals("Rs. 200", text(detail, R.id.txt_charges));

        // The heart toggles: the first click adds a row to event_favourites and shows the addfav
        // drawable, and the second click removes that row, each with its own toast.
        ImageView heart = detail.findViewById(R.id.btn_add_fav);
        heart.performClick();
        TestStandIn.waitFor(() -> "Add in favourite list".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", stored("event_favourites", "10", "1", "event_id"));
        assertEquals(R.drawable.addfav, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        TestStandIn.waitFor(() -> "Remove from favourite list".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(stored("event_favourites", "10", "1", "event_id"));

        // The detail screen's own no button records a status without going through the questions
        // screen.
        detail.findViewById(R.id.no).performClick();
        TestStandIn.waitFor(() -> "no".equals(stored("rsvp_answers", "10", "1", "status")));
    }

    @Test
    public void foodAndQuestionAnswersEachKeepTheOther() throws Exception {
        Menu menu = signedInMenu("9876500010");
        // Row 1 is event 2, as the eventid extra checked further down confirms.
        EventDetailActivity detail = openRow(loadedList(fromDrawer(menu, R.id.nav_events, EventlistActivity.class)), 1, EventDetailActivity.class);
        detail.findViewById(R.id.nonjainfood).performClick();
        // With a null previous dialog, any finished SweetAlertDialog counts as the reply to the
        // food choice.
        awaitDialog(null, "Information saved successfully");
        detail.findViewById(R.id.yes).performClick();
        Intent toQuestions = shadowOf(detail).getNextStartedActivity();
        assertEquals("2", toQuestions.getStringExtra("eventid"));

        EventQuestionActivity questions = Robolectric.buildActivity(EventQuestionActivity.class, toQuestions).setup().get();
        // Three people travelling by bus; after the success dialog is confirmed, the questions
        // screen goes back to the event list.
        answer(questions, "3", R.id.bus);
        Intent back = shadowOf(questions).getNextStartedActivity();
        assertEquals(EventlistActivity.class.getName(), back.getComponent().getClassName());
        // The nonjainfood choice is stored as "normal" and is still there after the question
        // answers are saved.
        assertEquals("normal", stored("rsvp_answers", "10", "2", "food"));

        // Keeping the latest dialog lets awaitDialog wait for a new one instead of matching the
        // earlier success dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.jainfood).performClick();
        awaitDialog(before, "Information saved successfully");
        // Changing the food afterwards must leave the status, people count and travel choice saved
        // by the questions screen in place.
        assertEquals("jain", stored("rsvp_answers", "10", "2", "food"));
        assertEquals("3", stored("rsvp_answers", "10", "2", "no_person"));
        assertEquals("bus", stored("rsvp_answers", "10", "2", "travel"));
        assertEquals("yes", stored("rsvp_answers", "10", "2", "status"));
    }

    @Test
    public void anEmptyNumberOfPeopleIsRefused() throws Exception {
        Menu menu = signedInMenu("9876500009");
        EventlistActivity list = loadedList(fromDrawer(menu, R.id.nav_events, EventlistActivity.class));
        ViewPager pager = list.findViewById(R.id.event_pager);
        layOut(pager);
        pager.getChildAt(0).findViewById(R.id.yes).performClick();
        EventQuestionActivity questions = Robolectric.buildActivity(EventQuestionActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waiting for the status reply's toast first means that toast cannot arrive late and
        // replace the one checked after the send.
        TestStandIn.waitFor(() -> "Status updated successfully.".equals(ShadowToast.getTextOfLatestToast()));

        Dialog before = ShadowDialog.getLatestDialog();
        // The people field is still empty, so sending must show only a toast: no new dialog is
        // opened and the screen stays open.
        questions.findViewById(R.id.btnsennd).performClick();
        assertEquals("Please enter no. of people", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(questions.isFinishing());
    }

    @Test
    public void favouritesListTheMembersFavouriteEvents() throws Exception {
        // This member starts with no favourites, so the favourites screen shows its no-record
        // text.
        Menu menu = signedInMenu("9876500011");
        MyFavouriteActivity none = Robolectric.buildActivity(MyFavouriteActivity.class,
                fromDrawer(menu, R.id.nav_myfav, MyFavouriteActivity.class)).setup().get();
        TestStandIn.waitFor(() -> none.findViewById(R.id.txt_no_record).getVisibility() == View.VISIBLE);

        EventDetailActivity detail = openRow(loadedList(fromDrawer(menu, R.id.nav_events, EventlistActivity.class)), 0, EventDetailActivity.class);
        detail.findViewById(R.id.btn_add_fav).performClick();
        TestStandIn.waitFor(() -> "Add in favourite list".equals(ShadowToast.getTextOfLatestToast()));

        MyFavouriteActivity favourites = Robolectric.buildActivity(MyFavouriteActivity.class,
                fromDrawer(menu, R.id.nav_myfav, MyFavouriteActivity.class)).setup().get();
        ListView rows = favourites.findViewById(R.id.list_event);
        TestStandIn.waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Annual Meet", rowText(rows, 0, R.id.title));
        Fav_detailActivity favourite = openRow(favourites, 0, Fav_detailActivity.class);
        ImageView heart = favourite.findViewById(R.id.btn_add_fav);
        // Event 1 is already a favourite, so the favourite detail screen opens with the filled
        // heart.
        assertEquals(R.drawable.addfav, shadowOf(heart.getDrawable()).getCreatedFromResId());
        favourite.findViewById(R.id.jainfood).performClick();
        awaitDialog(null, "Information saved successfully");
        favourite.findViewById(R.id.yes).performClick();
        Intent toQuestions = shadowOf(favourite).getNextStartedActivity();
        assertEquals(Fav_questionActivity.class.getName(), toQuestions.getComponent().getClassName());

        Fav_questionActivity questions = Robolectric.buildActivity(Fav_questionActivity.class, toQuestions).setup().get();
        answer(questions, "2", R.id.self);
        // Answers sent from the favourites path return to MyFavouriteActivity, yet land in the
        // same rsvp_answers table as the event-list path.
        assertEquals(MyFavouriteActivity.class.getName(), shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
        assertEquals("yes", stored("rsvp_answers", "11", "1", "status"));
        assertEquals("jain", stored("rsvp_answers", "11", "1", "food"));
        assertEquals("2", stored("rsvp_answers", "11", "1", "no_person"));
        assertEquals("self", stored("rsvp_answers", "11", "1", "travel"));
    }

    @Test
    public void anRsvpTheServerFailsLeavesTheScreensRunning() throws Exception {
        Menu menu = signedInMenu("9876500022");
        EventlistActivity list = loadedList(fromDrawer(menu, R.id.nav_events, EventlistActivity.class));
        ViewPager pager = list.findViewById(R.id.event_pager);
        layOut(pager);
        // Counting the toasts now lets the final assertion show that neither failed RSVP showed a
        // toast.
        int toasts = ShadowToast.shownToastCount();
        // Only the next eventRsvp request fails, so each click below is given its own failure.
        TestStandIn.failNext("eventRsvp");
        pager.getChildAt(1).findViewById(R.id.no).performClick();
        // The failure's reply must be handled before going on, so that a crash in its handler
        // would surface before the list is used again.
        awaitReplies();
        EventDetailActivity detail = openRow(list, 1, EventDetailActivity.class);
        TestStandIn.failNext("eventRsvp");
        detail.findViewById(R.id.no).performClick();
        awaitReplies();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void reusedRowsShowTheirOwnEvent() throws Exception {
        // An event not yet named or placed, of which only the month is known.
        Map<String, Object> unnamed = new HashMap<>(Map.of("id", "3", "master_event_id", "1",
                "event_name", "", "event_place", "", "event_date", "2031-06"));
        // The row is added to the shared rsvp_events table, so the finally block removes it again
        // and later tests see only the original events.
        TestStandIn.stored("rsvp_events").add(unnamed);
        try {
            // This member favourites all three events, so the favourites list holds the same three
            // rows as the event list.
            for (String event : new String[]{"1", "2", "3"}) {
                TestStandIn.stored("event_favourites").add(new HashMap<>(Map.of("user_id", "21", "event_id", event)));
            }
            Menu menu = signedInMenu("9876500021");
            assertRowsReused(loadedList(fromDrawer(menu, R.id.nav_events, EventlistActivity.class)).findViewById(R.id.list_event));
            MyFavouriteActivity favourites = Robolectric.buildActivity(MyFavouriteActivity.class,
                    fromDrawer(menu, R.id.nav_myfav, MyFavouriteActivity.class)).setup().get();
            ListView rows = favourites.findViewById(R.id.list_event);
            TestStandIn.waitFor(() -> rows.getAdapter() != null);
            View row = assertRowsReused(rows);
            // Binding the event with no day part into the reused view must leave both the month
            // and day texts empty.
            rows.getAdapter().getView(2, row, rows);
            assertEquals("", text(row, R.id.txt_month) + text(row, R.id.txt_day));
        } finally {
            TestStandIn.stored("rsvp_events").remove(unnamed);
        }
    }

    @Test
    public void newsRowOpensTheItem() throws Exception {
        Menu menu = signedInMenu("9876500009");
        // The news tile opens the EventsAndNews EventDetailActivity, which shares its simple name
        // with the RSVP detail screen, so the full name is used.
        menu.findViewById(R.id.ibtn_eventAndNews).performClick();
        Intent toNews = shadowOf(menu).getNextStartedActivity();
        assertEquals(fenrezo.EventsAndNews.EventDetailActivity.class.getName(), toNews.getComponent().getClassName());
        Activity news = Robolectric.buildActivity(fenrezo.EventsAndNews.EventDetailActivity.class, toNews).setup().get();
        RecyclerView rows = news.findViewById(R.id.event_list);
        TestStandIn.waitFor(() -> rows.getAdapter() != null);
        // The RecyclerView creates view holders only once laid out; before that
        // findViewHolderForAdapterPosition gives null.
        layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_news).performClick();

        Intent toItem = shadowOf(news).getNextStartedActivity();
        assertEquals(EventListItemDetails.class.getName(), toItem.getComponent().getClassName());
        Activity item = Robolectric.buildActivity(EventListItemDetails.class, toItem).setup().get();
        assertEquals("New committee elected", text(item, R.id.EventListDetail_txttitle));
        assertEquals("Community Hall", text(item, R.id.EventListDetail_txtPlace));
        assertEquals(View.VISIBLE, item.findViewById(R.id.img_news_detail).getVisibility());
    }

    /** Picks the drawer item and gives the intent of the screen it started. */
    private static Intent fromDrawer(Menu menu, int item, Class<?> screen) {
        // The drawer item is passed straight to onNavigationItemSelected instead of being clicked,
        // so the drawer never has to be opened.
        NavigationView drawer = menu.findViewById(R.id.nav_view);
        menu.onNavigationItemSelected(drawer.getMenu().findItem(item));
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // the screen started after the previous one.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Binds row 2 (no name or place) and then row 1 (both) into the view of row 0, as a list
     * reuses its rows, and gives that view.
     */
    private static View assertRowsReused(ListView rows) {
        // Binding row 2 and then row 1 into the same view checks that the title and place hidden
        // or emptied for row 2's blank values are visible again for row 1.
        View row = rows.getAdapter().getView(0, null, rows);
        rows.getAdapter().getView(2, row, rows);
        rows.getAdapter().getView(1, row, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.title).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.event_loc).getVisibility());
        return row;
    }

    /** Runs the main looper until each request sent through ApiManager has had its answer handled. */
    private static void awaitReplies() throws Exception {
        // ApiManager keeps its Retrofit instance in a private static field, so it is read by
        // reflection.
        Field retrofit = ApiManager.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // The OkHttp dispatcher counts the enqueued calls still running, which reaches zero once
        // each reply has arrived.
        Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
        TestStandIn.waitFor(() -> calls.runningCallsCount() == 0);
        // Retrofit on Android hands each reply to the main thread, so the looper is idled to run
        // those callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EventlistActivity loadedList(Intent intent) throws Exception {
        EventlistActivity list = Robolectric.buildActivity(EventlistActivity.class, intent).setup().get();
        ListView rows = list.findViewById(R.id.list_event);
        // The adapter is set only once the list reply has arrived, so a non-null adapter means the
        // rows are loaded.
        TestStandIn.waitFor(() -> rows.getAdapter() != null);
        return list;
    }

    /** Taps a row of the screen's event list and builds the screen it started. */
    private static <T extends Activity> T openRow(Activity list, int row, Class<T> screen) {
        ListView rows = list.findViewById(R.id.list_event);
        // getView builds a new row view outside the list, and the row's click listener comes with
        // that view, so clicking it starts the screen as a tap on the list would.
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.rel_row_event).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Sends the questions screen's answers and confirms its success dialog. */
    private static void answer(Activity questions, String people, int travel) throws Exception {
        ((EditText) questions.findViewById(R.id.edt_people)).setText(people);
        questions.findViewById(travel).performClick();
        // The checked state confirms the travel click was taken before the send.
        assertTrue(((CheckBox) questions.findViewById(travel)).isChecked());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        Dialog before = ShadowDialog.getLatestDialog();
        questions.findViewById(R.id.btnsennd).performClick();
        awaitDialog(before, "Information saved successfully").findViewById(R.id.confirm_button).performClick();
    }

    private static SweetAlertDialog awaitDialog(Dialog previous, String message) throws Exception {
        // A new dialog must appear, be a SweetAlertDialog and not be the progress kind that may
        // show while the request runs; with a null previous, any such dialog qualifies.
        TestStandIn.waitFor(() -> ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType() != SweetAlertDialog.PROGRESS_TYPE);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, dialog.getContentText());
        return dialog;
    }

    private static String rowText(ListView rows, int row, int id) {
        // A new row view is built each time, so the text comes from the adapter's binding alone.
        return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(id)).getText().toString();
    }

    /** A field of the member's stored row for the event in the stand-in's table, or null. */
    private static String stored(String table, String userId, String eventId, String field) {
        // The first row matching both the user and the event is used; null comes back when there
        // is none or the field is missing, and field values must be strings for the cast.
        for (Map<String, Object> row : TestStandIn.stored(table)) {
            if (userId.equals(row.get("user_id")) && eventId.equals(row.get("event_id"))) {
                return (String) row.get(field);
            }
        }
        return null;
    }
}
