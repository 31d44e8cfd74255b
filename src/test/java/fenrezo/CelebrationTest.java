/*
 * Drives the celebration, wishes and photo screens through real clicks in Robolectric, against the
 * in-process server that TestStandIn runs. Each test signs a member in, taps into a screen, and
 * follows each started intent with next, which builds the started activity from that same intent.
 * Screens load their data asynchronously, so tests poll with TestStandIn.waitFor until an adapter
 * is set before reading rows. celebrates edits the stored member records directly, so it has to
 * run before the celebrations screen is opened for its request to see the moved dates. Wishes sent
 * in one test are then read back from the receiving member's own screen.
 */
package fenrezo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belvatix.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import fenrezo.MomentsNew.MomentsNewActivity;
import fenrezo.celebration.BdaywishesActivity;
import fenrezo.celebration.CelebrationActivity;
import fenrezo.celebration.CelebrationDetailActivity;
import fenrezo.celebration.Cel_DetailActivity;
import fenrezo.celebration.ReplyActivity;
import fenrezo.photos.EventPhotoActivity;
import fenrezo.photos.MomentbyyearActivity;
import fenrezo.photos.PhotoActivity;
import fenrezo.photos.SinglePhoto;
import fenrezo.photos.YearActivity;
import fenrezo.photos.YearWiseEventActivity;

import static fenrezo.Screens.layOut;
import static fenrezo.Screens.signedInMenu;
import static fenrezo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Celebrations, wishes and photos, against the webservice stand-in (members 15, 16, 17). */
@RunWith(RobolectricTestRunner.class)
public class CelebrationTest {

    /**
     * Runs before every test, so each test starts with the server started by TestStandIn.start
     * before any screen makes a request.
     */
    @Before
    public void startStandIn() throws Exception {
        TestStandIn.start();
    }

    /**
     * Data setup: moves the member's stored dob or doa (dd-MM-yyyy) to today plus the days, same
     * year.
     */
    private static void celebrates(String id, String field, int days) throws Exception {
        // Records are matched with equals on the stored id, so id must equal the stored value
        // exactly. Every matching record is changed, and an unknown id changes nothing and raises
        // no error.
        for (Map<String, Object> member : TestStandIn.stored("members")) {
            if (id.equals(member.get("id"))) {
                // substring(6) keeps everything after the leading "dd-MM-", which is the year, so
                // the stored value must follow that layout and be at least six characters long or
                // this throws.
                String year = member.get(field).toString().substring(6);
                // Only day and month move; the stored year is kept. With days 1 on the last day of
                // a month, plusDays rolls over to the first of the next month, giving "01-" plus
                // the next month number plus the old year.
                member.put(field, LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-")) + year);
            }
        }
    }

    /** Builds the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call on the
        // same screen returns the next start, not this one again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The cast is unchecked, so the caller's declared type must match the class named in the
        // intent, or the assignment at the call site throws ClassCastException.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Passing the started intent hands the new screen its extras, and setup takes it through
        // create, start and resume as a real launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each call builds a fresh menu signed in as that mobile, which is how a test switches to the
     * receiving member's view of the same data.
     */
    private static CelebrationActivity celebrationsOf(String mobile) throws Exception {
        Menu menu = signedInMenu(mobile);
        menu.findViewById(R.id.ibtn_celebration).performClick();
        return next(menu);
    }

    /** The shown row of a celebration list with this name. */
    private static View celebrant(RecyclerView list, String name) {
        // The recycler only has view holders for rows that have been laid out, so the searched row
        // must fall inside the laid-out area for its holder to exist.
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(text(row, R.id.celb_txtname))) {
                return row;
            }
        }
        // An AssertionError makes a missing name fail the test in the same way a failed assert
        // would.
        throw new AssertionError(name + " not listed");
    }

    /** The shown row of the wishes list with this message. */
    private static View wish(ListView list, String message) {
        // ListView children are only the rows on screen, so this search covers shown rows, not
        // every adapter item.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (message.equals(text(list.getChildAt(i), R.id.desc))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(message + " not listed");
    }

    private static ListView myWishes(CelebrationActivity screen) throws Exception {
        ListView list = screen.findViewById(R.id.list_mywishes);
        // Clearing the adapter first lets the waitFor below see the load started by this click.
        // Without it, a second call on the same screen would return at once with the earlier rows.
        list.setAdapter(null);
        screen.findViewById(R.id.btn_cel_mywishes).performClick();
        TestStandIn.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Both the dialog type and its content text are checked, because while a send is running the
     * latest dialog can be a different one, such as a progress dialog.
     */
    private static void waitForDialogSaying(String content) throws Exception {
        TestStandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && content.equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText()));
    }

    /**
     * Member 16's birthday is moved to today and member 17's anniversary to tomorrow; member 15
     * then views both tabs.
     */
    @Test
    public void tabsListTodaysBirthdaysAndTomorrowsAnniversaries() throws Exception {
        celebrates("16", "dob", 0);
        celebrates("17", "doa", 1);
        CelebrationActivity screen = celebrationsOf("9876500015");
        RecyclerView today = screen.findViewById(R.id.listCelebrat);
        RecyclerView tomorrow = screen.findViewById(R.id.listCelebrat1);
        TestStandIn.waitFor(() -> today.getAdapter() != null);

        assertEquals(View.VISIBLE, today.getVisibility());
        assertEquals("Today's Birthday", text(screen, R.id.txt_today));
        View row = celebrant(today, "Pari Shah");
        assertEquals("9876500016", text(row, R.id.celb_txtphone));
        assertEquals("pari.shah@example.com", text(row, R.id.celb_txtemail));

        // The anniversary tab fills the second recycler, listCelebrat1, so the test waits on that
        // list's adapter rather than on the first one.
        screen.findViewById(R.id.btn_cel_anniversary).performClick();
        TestStandIn.waitFor(() -> tomorrow.getAdapter() != null);
        assertEquals("Tomorrow's Anniversary", text(screen, R.id.txt_tomorrow));
        assertEquals(View.VISIBLE, tomorrow.getVisibility());
        celebrant(tomorrow, "Anika Mehta");
    }

    /**
     * Opens member 16's detail from the today list, then checks that each contact icon starts the
     * matching intent.
     */
    @Test
    public void celebrantsRowShowsDetailsAndContacts() throws Exception {
        celebrates("16", "dob", 0);
        CelebrationActivity screen = celebrationsOf("9876500015");
        RecyclerView today = screen.findViewById(R.id.listCelebrat);
        TestStandIn.waitFor(() -> today.getAdapter() != null);
        celebrant(today, "Pari Shah").performClick();
        Cel_DetailActivity detail = next(screen);

        assertEquals("Celebration Detail", text(detail, R.id.toolbar_title));
        assertEquals("Pari Shah", text(detail, R.id.tv_dirdetailName).trim());
        assertEquals("9876500016", text(detail, R.id.tv_dirdetailMobile));
        assertEquals("Spouse of Pari", text(detail, R.id.tv_spousename));

        // CALL_PHONE is granted before the tap, so the screen starts the call straight away
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowActivity shadow = shadowOf(detail);
        detail.findViewById(R.id.imgdir_icon_calling).performClick();
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876500016", call.getDataString());

        detail.findViewById(R.id.imgdir_icon_gmail).performClick();
        // The mail intent arrives wrapped in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("pari.shah@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Installing a package with this name makes the share icon target that app instead of
        // taking its not-installed path.
        android.content.pm.PackageInfo whatsapp = new android.content.pm.PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        detail.findViewById(R.id.imgdir_icon_whatsapp).performClick();
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Pari Shah 9876500016", share.getStringExtra(Intent.EXTRA_TEXT));

        // Unlike mail and share, the SMS intent is started directly, with name and number joined
        // by a single space as its body.
        detail.findViewById(R.id.imgdir_icon_sms).performClick();
        Intent sms = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("Pari Shah 9876500016", sms.getStringExtra("sms_body"));
    }

    @Test
    public void wishWithPictureIsStoredForTheCelebrant() throws Exception {
        celebrates("16", "dob", 0);
        CelebrationActivity screen = celebrationsOf("9876500015");
        RecyclerView today = screen.findViewById(R.id.listCelebrat);
        TestStandIn.waitFor(() -> today.getAdapter() != null);
        celebrant(today, "Pari Shah").findViewById(R.id.btn_send_wishes).performClick();
        BdaywishesActivity wishes = next(screen);

        // Storage permissions are granted before the upload tap so that the gallery pick is
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wishes.findViewById(R.id.sugg_uploadpic).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(wishes).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, ((Intent) gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A real 40 by 30 PNG is written to the cache directory so that the picked Uri points to a
        // file that can be decoded.
        File picture = new File(wishes.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning a picked Uri for the gallery request makes the screen start a crop request
        // next.
        shadowOf(wishes).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(wishes).getNextStartedActivityForResult();
        // The crop activity really runs on its intent, and its result code and intent are fed back
        // to the wishes screen as the system would deliver them.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(wishes).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ((EditText) wishes.findViewById(R.id.edt_dg_msg)).setText("Have a great day, Pari!");
        wishes.findViewById(R.id.btn_confirm_dialog).performClick();
        waitForDialogSaying("Your wishes send");

        // The wish is checked from the recipient's side: member 16 signs in and sees member 15 as
        // the sender. The picture view is shown because a picture was attached.
        View received = wish(myWishes(celebrationsOf("9876500016")), "Have a great day, Pari!");
        assertEquals("Myra Desai", text(received, R.id.title));
        assertEquals(View.VISIBLE, received.findViewById(R.id.blessing_img).getVisibility());
    }

    @Test
    public void emptyWishIsRefused() throws Exception {
        // Signs in without the menu and builds the wishes screen directly, with only the target
        // member's id as an extra.
        TestStandIn.signIn("9876500015");
        BdaywishesActivity wishes = Robolectric.buildActivity(BdaywishesActivity.class,
                new Intent().putExtra("id", "16")).setup().get();
        wishes.findViewById(R.id.btn_confirm_dialog).performClick();
        // The toast is read right after the click with no wait, so the refusal happens before any
        // request is made.
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        // Sending would have shown its progress dialog at once.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Member 15 holds two stored wishes, one already answered and one still open.
     */
    @Test
    public void myWishesShowSenderPictureAndReply() throws Exception {
        ListView list = myWishes(celebrationsOf("9876500015"));

        View answered = wish(list, "Happy birthday, Myra!");
        assertEquals("Pari Shah", text(answered, R.id.title));
        assertTrue(((ImageView) answered.findViewById(R.id.txt_initial)).getDrawable() instanceof TextDrawable);
        assertEquals(View.VISIBLE, answered.findViewById(R.id.blessing_img).getVisibility());
        assertEquals("Thank you, Pari!", text(answered, R.id.textreply));
        // An answered wish shows the reply text and hides the send-reply icon. The open one
        // further down does the reverse.
        assertEquals(View.GONE, answered.findViewById(R.id.imgsend).getVisibility());

        View open = wish(list, "Many happy returns!");
        assertEquals("Anika Mehta", text(open, R.id.title));
        assertEquals(View.GONE, open.findViewById(R.id.blessing_img).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.imgsend).getVisibility());

        // Each row, recycled for the other wish, shows that wish's reply state.
        int answeredAt = list.indexOfChild(answered), openAt = list.indexOfChild(open);
        // Each row is handed to the adapter as the convertView for the other wish, which checks
        // that both visibility and text colour are set again on reuse.
        View reusedForOpen = list.getAdapter().getView(openAt, answered, list);
        assertEquals(View.VISIBLE, reusedForOpen.findViewById(R.id.imgsend).getVisibility());
        TextView reply = list.getAdapter().getView(answeredAt, open, list).findViewById(R.id.textreply);
        // After reuse, the reply text must take the same colour as a message text.
        assertEquals(((TextView) answered.findViewById(R.id.desc)).getCurrentTextColor(), reply.getCurrentTextColor());
    }

    /**
     * Member 17 answers an anniversary wish, and the reply is then read back on the same screen.
     */
    @Test
    public void replyIsStoredAndShownOnTheWish() throws Exception {
        CelebrationActivity screen = celebrationsOf("9876500017");
        wish(myWishes(screen), "Happy anniversary, Anika!").findViewById(R.id.imgsend).performClick();
        ReplyActivity reply = next(screen);

        ((EditText) reply.findViewById(R.id.edt_dg_msg)).setText("Thank you, Myra!");
        reply.findViewById(R.id.btn_confirm_dialog).performClick();
        waitForDialogSaying("Your wishes send");

        // myWishes clears and reloads this same list, so the row shown here comes from the stored
        // data after the reply was sent.
        View row = wish(myWishes(screen), "Happy anniversary, Anika!");
        assertEquals("Thank you, Myra!", text(row, R.id.textreply));
        assertEquals(View.GONE, row.findViewById(R.id.imgsend).getVisibility());
    }

    @Test
    public void photosByYearEventAndPicture() throws Exception {
        Menu menu = signedInMenu("9876500015");
        menu.findViewById(R.id.ibtn_photos).performClick();
        YearActivity years = next(menu);
        ListView yearList = years.findViewById(R.id.list_year);
        TestStandIn.waitFor(() -> yearList.getAdapter() != null);
        layOut(yearList);
        // Years are listed newest first: child 0 holds 2025 and child 1 holds 2024.
        assertEquals("2025", text(yearList.getChildAt(0), R.id.txt_year));
        assertEquals("2024", text(yearList.getChildAt(1), R.id.txt_year));

        // The tap goes to the inner year layout rather than to the list item, since that layout is
        // the view that opens the events.
        yearList.getChildAt(1).findViewById(R.id.lnr_moment_year).performClick();
        YearWiseEventActivity events = next(years);
        ListView eventList = events.findViewById(R.id.list_year_event);
        TestStandIn.waitFor(() -> eventList.getAdapter() != null);
        // The event adapter's items are the event names themselves, as strings.
        assertEquals("Holi Utsav", eventList.getAdapter().getItem(0));
        layOut(eventList);
        eventList.performItemClick(eventList.getChildAt(0), 0, 0);
        MomentbyyearActivity moments = next(events);
        assertEquals("Holi Utsav", text(moments, R.id.txt_name_moment));
        GridView grid = moments.findViewById(R.id.grid_moment);
        TestStandIn.waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());

        layOut(grid);
        // Tapping grid position 1, the event's second picture, should open the viewer at page 1.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        SinglePhoto photo = next(moments);
        // The viewer gets every picture URL of the event, and the clicked index picks the starting
        // page.
        String[] urls = photo.getIntent().getStringArrayExtra("img_urls");
        assertTrue(urls[1].endsWith("/files/moment5.png"));
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.pager_photo)).getCurrentItem());
        assertEquals("Holi Utsav", text(photo, R.id.toolbar_title));
    }

    /**
     * Pins the screen density to xhdpi, so the sizes this layout computes are fixed for the width
     * check below.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void galleryGroupsPicturesByAlbumUnderYears() throws Exception {
        Menu menu = signedInMenu("9876500015");
        ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_photo, 0);
        PhotoActivity gallery = next(menu);
        RecyclerView grid = gallery.findViewById(R.id.photoimg);
        TestStandIn.waitFor(() -> grid.getAdapter() != null);
        layOut(grid);

        // Adapter positions count section headers and picture cells together: position 5 is the
        // header for an event in 2024, and position 7 is a cell under it.
        View holi = grid.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("2024", text(holi, R.id.section_year));
        assertEquals("Holi Utsav", text(holi, R.id.section_text));
        View cell = grid.findViewHolderForAdapterPosition(7).itemView;
        // The picture must fill the whole width of its grid cell.
        assertEquals(cell.getWidth(), cell.findViewById(R.id.imgMoment).getWidth());
        cell.findViewById(R.id.imgMoment).performClick();
        SinglePhoto photo = next(gallery);
        String[] urls = photo.getIntent().getStringArrayExtra("img_urls");
        // Here the URL array spans all five gallery pictures, so the same picture sits at index 4,
        // where the event screen put it at index 1.
        assertEquals(5, urls.length);
        assertTrue(urls[4].endsWith("/files/moment5.png"));
        assertEquals(4, ((ViewPager) photo.findViewById(R.id.pager_photo)).getCurrentItem());
    }

    @Test
    public void screensNothingStartsShowAlbumsWhenStartedDirectly() throws Exception {
        MomentsNewActivity albums = Robolectric.buildActivity(MomentsNewActivity.class).setup().get();
        ExpandableListView albumList = albums.findViewById(R.id.list_expand_moment);
        TestStandIn.waitFor(() -> albumList.getExpandableListAdapter() != null);
        // Only group 2 is expanded, so after layout child 2 is that group's header and child 3 is
        // its first child row.
        albumList.expandGroup(2);
        layOut(albumList);
        assertEquals("Holi Utsav", text(albumList.getChildAt(2), R.id.txt_event_name_));
        assertEquals(2, albumList.getExpandableListAdapter().getChildrenCount(2));
        assertNotNull(albumList.getChildAt(3).findViewById(R.id.img_event_photo));

        EventPhotoActivity events = Robolectric.buildActivity(EventPhotoActivity.class).setup().get();
        ExpandableListView yearList = events.findViewById(R.id.list_event_photo);
        TestStandIn.waitFor(() -> yearList.getExpandableListAdapter() != null);
        yearList.expandGroup(2);
        layOut(yearList);
        assertEquals("2024", text(yearList.getChildAt(2), R.id.txt_year));
        // The child of an expanded year is itself an ExpandableListView, with event headers as
        // groups and pictures as ImageView children.
        ExpandableListView eventList = (ExpandableListView) yearList.getChildAt(3);
        eventList.expandGroup(0);
        layOut(eventList);
        assertEquals("Holi Utsav", text(eventList.getChildAt(0), R.id.txt_event_name_));
        assertTrue(eventList.getChildAt(1) instanceof ImageView);
    }

    @Test
    public void celebrationDetailShowsTheExtrasItIsGiven() {
        // Empty doa and spouse extras, and no extra for the other address key, test that absent
        // values hide their views.
        Intent intent = new Intent().putExtra("name", "Myra Desai").putExtra("phone", "9876500015")
                .putExtra("email", "myra.desai@example.com").putExtra("dob", "18-04-1985").putExtra("doa", "")
                .putExtra("company", "Desai Traders").putExtra("compnyPhone", "0222200015")
                .putExtra("resiAddr", "15 Lake View").putExtra("resiCity", "Mumbai").putExtra("spouse", "");
        CelebrationDetailActivity detail = Robolectric.buildActivity(CelebrationDetailActivity.class, intent).setup().get();
        assertEquals("Myra Desai", text(detail, R.id.tv_celdetailName));
        assertEquals("18-04-1985", text(detail, R.id.tv_celdetaildob));
        // An empty anniversary hides both the value and its label.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_celdetaildoa).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.txt_Anniversary).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_celdetailRajAddr).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_celdetailCompany).getVisibility());

        // putExtra changes the same Intent object, so this second screen gets every extra again
        // with only the name emptied, and its name label is hidden.
        CelebrationDetailActivity unnamed = Robolectric.buildActivity(CelebrationDetailActivity.class,
                intent.putExtra("name", "")).setup().get();
        assertEquals(View.GONE, unnamed.findViewById(R.id.txt_name1).getVisibility());
    }
}
