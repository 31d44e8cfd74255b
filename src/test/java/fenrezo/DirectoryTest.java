/*
 * Drives the directory, committee, past-committee, matrimony, chat and web-page screens through
 * real clicks against the server that TestStandIn runs. open clicks a view and builds whichever
 * activity the application recorded as started next, which lets a test chain from menu to list to
 * detail. rows and rowNamed read a recycler's adapter, and search types into the shared search
 * field and taps its button. TestStandIn.failNext makes the next call to a named service fail, so
 * one test can check both the failure toast and a later success. Web screens are checked by the
 * last URL their WebView loaded.
 */
package fenrezo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.belvatix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import fenrezo.BodChat.BodChatactivity;
import fenrezo.Directory.DirectoryActivity;
import fenrezo.Directory.DirectoryDetailsActivity;
import fenrezo.Directorsweb.DirectorActivity;
import fenrezo.History.History_Activity;
import fenrezo.Matrimony.MatrimonyActivity;
import fenrezo.Matrimony.MatrimonyDetailsActivity;
import fenrezo.Members.MemberlistActivity;
import fenrezo.committee.CommiteeActivity;

import static fenrezo.Screens.click;
import static fenrezo.Screens.row;
import static fenrezo.Screens.signedInMenu;
import static fenrezo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Directory, committee, past committees, matrimony, chats and web pages, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {

    /**
     * Runs before every test, so the server is started before any screen makes a request.
     */
    @Before
    public void startStandIn() throws Exception {
        TestStandIn.start();
    }

    /** Clicks the view and builds the activity that the click started. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(View view) {
        click(view);
        // Starts are read from the application's shadow rather than an activity's, so this works
        // whichever screen made the start. Each call consumes one start, so starts left unread
        // earlier would be returned first.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so that callers need no throws clause for it.
            throw new AssertionError(e);
        }
    }

    private static int rows(RecyclerView list) {
        // -1 for a list with no adapter keeps conditions such as rows == 20 false until a load
        // sets one, and sets "not loaded" apart from an empty list.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The position of the row whose name view shows the text, or -1. */
    private static int rowNamed(RecyclerView list, int nameId, String name) {
        // Returns the first matching position, so with duplicate names the later rows are never
        // found.
        for (int i = 0; i < rows(list); i++) {
            if (text(row(list, i), nameId).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.edtDirSearch)).setText(text);
        click(screen.findViewById(R.id.btn_dirSearch));
    }

    private static String loadedUrl(Activity page, int webViewId) {
        // Reads the URL from the WebView shadow, so nothing is fetched over the network.
        return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void directoryPagesByTwentyAndSearchesNames() throws Exception {
        Menu menu = signedInMenu("9876500012");
        DirectoryActivity directory = open(menu.findViewById(R.id.ibtn_directory));
        RecyclerView list = directory.findViewById(R.id.list_dir);
        // The first page holds 20 rows and starts with the president.
        TestStandIn.waitFor(() -> rows(list) == 20);
        assertEquals("Aarav Shah", text(row(list, 0), R.id.dir_txtname));
        assertEquals("President", text(row(list, 0), R.id.dir_txtrole));

        directory.findViewById(R.id.btn_next).performClick();
        // Waits until either the row count or the first name changes, which catches the page swap
        // whichever of the two shows it first.
        TestStandIn.waitFor(() -> rows(list) != 20 || !text(row(list, 0), R.id.dir_txtname).equals("Aarav Shah"));
        assertEquals("Rohan Shah", text(row(list, 0), R.id.dir_txtname));
        assertEquals(View.VISIBLE, directory.findViewById(R.id.btn_prev).getVisibility());

        // A directory opened again from the menu starts at page one, even while the first screen
        // is still on page two.
        RecyclerView reopened = ((DirectoryActivity) open(menu.findViewById(R.id.ibtn_directory))).findViewById(R.id.list_dir);
        TestStandIn.waitFor(() -> rows(reopened) == 20);
        assertEquals("Aarav Shah", text(row(reopened, 0), R.id.dir_txtname));

        directory.findViewById(R.id.btn_prev).performClick();
        TestStandIn.waitFor(() -> rows(list) == 20 && text(row(list, 0), R.id.dir_txtname).equals("Aarav Shah"));
        // Previous is hidden again once the list is back on the first page.
        assertEquals(View.GONE, directory.findViewById(R.id.btn_prev).getVisibility());

        // The lowercase query finds the one matching member, so the match does not depend on
        // letter case for this input.
        search(directory, "diya");
        TestStandIn.waitFor(() -> rows(list) == 1);
        assertEquals("Diya Mehta", text(row(list, 0), R.id.dir_txtname));

        search(directory, "Nobody Called This");
        TestStandIn.waitFor(() -> "No Record Found".equals(ShadowToast.getTextOfLatestToast()));
        // A search with no match shows a toast and leaves the earlier single result in place.
        assertEquals(1, rows(list));
    }

    @Test
    public void emptySearchIsRefused() throws Exception {
        DirectoryActivity directory = open(signedInMenu("9876500013").findViewById(R.id.ibtn_directory));
        RecyclerView list = directory.findViewById(R.id.list_dir);
        TestStandIn.waitFor(() -> rows(list) == 20);

        search(directory, "");
        // The empty query is refused by a toast that is read at once, and the 20 loaded rows stay
        // unchanged.
        assertEquals("Please Enter Name ", ShadowToast.getTextOfLatestToast());
        assertEquals(20, rows(list));
    }

    @Test
    public void memberDetailShowsFamilyAndContactsTheMember() throws Exception {
        DirectoryActivity directory = open(signedInMenu("9876500013").findViewById(R.id.ibtn_directory));
        RecyclerView list = directory.findViewById(R.id.list_dir);
        // The search is typed without waiting for the first page, so the wait below sees only the
        // one search result.
        search(directory, "Vivaan Mehta");
        TestStandIn.waitFor(() -> rows(list) == 1);
        DirectoryDetailsActivity detail = open(row(list, 0).findViewById(R.id.row_dir));

        assertEquals("Directory Detail", text(detail, R.id.toolbar_title));
        assertEquals("Vivaan Mehta", text(detail, R.id.tv_dirdetailName));
        assertEquals("Spouse of Vivaan", text(detail, R.id.tv_spousename));
        ListView family = detail.findViewById(R.id.list_family);
        assertEquals(2, family.getAdapter().getCount());

        detail.findViewById(R.id.imgdir_icon_calling).performClick();
        // Without CALL_PHONE, the first tap only requests the permission. The starts queue is
        // cleared afterwards so the next read returns only the call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(detail).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.imgdir_icon_calling).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876500002", call.getDataString());

        detail.findViewById(R.id.imgdir_icon_gmail).performClick();
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("vivaan.mehta@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        detail.findViewById(R.id.imgdir_icon_whatsapp).performClick();
        // With the package not installed, the share icon shows a toast instead of starting an
        // intent.
        assertEquals("WhatsApp Not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.whatsapp";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        detail.findViewById(R.id.imgdir_icon_whatsapp).performClick();
        Intent whatsapp = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // This screen joins name and number with no separator, unlike the celebration detail's
        // single space.
        assertEquals("Vivaan Mehta9876500002", whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.imgdir_icon_sms).performClick();
        // SMS comes here inside a chooser, as a SENDTO intent with an smsto: address.
        Intent sms = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9876500002", sms.getDataString());
    }

    @Test
    public void committeeListsMembersWithRolesAndSearches() throws Exception {
        // Appends a family record with empty name, gender and relation, wrapped in a mutable
        // HashMap since stored records are map entries that can be changed later.
        TestStandIn.stored("family").add(new HashMap<>(Map.of("family_id", "1", "member_name", "", "member_gender", "", "member_relation", "")));
        CommiteeActivity committee = open(signedInMenu("9876500014").findViewById(R.id.menu_ibtn_committee));
        RecyclerView list = committee.findViewById(R.id.list_dir);
        TestStandIn.waitFor(() -> rows(list) > 0);
        int president = rowNamed(list, R.id.dir_txtname, "Aarav Shah");
        assertEquals("President", text(row(list, president), R.id.dir_txt_role));
        // A member who is not on the committee gets no row, so rowNamed returns -1.
        assertEquals(-1, rowNamed(list, R.id.dir_txtname, "Saanvi Patel"));

        // The committee fits on one page, so Next shows there is no more and Previous goes back.
        committee.findViewById(R.id.btn_next).performClick();
        // After Next, the no-record text shows; Previous hides it again once the page has
        // reloaded.
        TestStandIn.waitFor(() -> committee.findViewById(R.id.txt_no_record_com).getVisibility() == View.VISIBLE);
        committee.findViewById(R.id.btn_prev).performClick();
        TestStandIn.waitFor(() -> committee.findViewById(R.id.txt_no_record_com).getVisibility() == View.GONE);

        DirectoryDetailsActivity detail = open(row(list, president).findViewById(R.id.row_dir));
        assertEquals("Committee Detail", text(detail, R.id.toolbar_title));
        assertEquals("President", text(detail, R.id.tv_membertype));
        // The unnamed member's row, recycled for a named one, shows the name and gender again.
        ListView family = detail.findViewById(R.id.list_family);
        // Row 2 is built first and then passed in as convertView for row 0.
        View named = family.getAdapter().getView(0, family.getAdapter().getView(2, null, family), family);
        assertEquals(View.VISIBLE, named.findViewById(R.id.txt_name).getVisibility());
        assertEquals(View.VISIBLE, named.findViewById(R.id.txt_label_gender).getVisibility());

        // A search the server fails changes nothing; the next one finds the member.
        TestStandIn.failNext("searchDirectoryList");
        // The two searches run back to back: the failed first one leaves the list as it was, and
        // only the second one fills it.
        search(committee, "Saanvi");
        search(committee, "Saanvi");
        TestStandIn.waitFor(() -> rows(list) == 1);
        assertEquals("Saanvi Patel", text(row(list, 0), R.id.dir_txtname));
        // A search result that is not on the committee shows no role.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.dir_txt_role).getVisibility());
    }

    @Test
    public void historyAndDirectorsTilesShowPastCommittees() throws Exception {
        Menu menu = signedInMenu("9876500013");
        MemberlistActivity history = open(menu.findViewById(R.id.menu_ibtn_history));
        assertEquals("History", text(history, R.id.toolbar_title));
        MemberlistActivity directors = open(menu.findViewById(R.id.menu_ibtn_directors));
        assertEquals("Past Committee", text(directors, R.id.toolbar_title));

        ExpandableListView years = directors.findViewById(R.id.list_member);
        // Group and child views are built straight from the adapter with a null convertView, so no
        // layout pass is needed. 15 year groups are listed.
        assertEquals(15, years.getExpandableListAdapter().getGroupCount());
        View year = years.getExpandableListAdapter().getGroupView(0, false, null, years);
        assertEquals("2017-2018", text(year, R.id.txt_year));
        View names = years.getExpandableListAdapter().getChildView(0, 0, true, null, years);
        assertEquals("Adam Archer", text(names, R.id.txt_president));
    }

    @Test
    public void matrimonyListsTheAskedSideAndRecordsInterest() throws Exception {
        MatrimonyActivity matrimony = open(signedInMenu("9876500012").findViewById(R.id.ibtn_matrimony));
        RecyclerView list = matrimony.findViewById(R.id.lst_matrimony);
        // The default side lists one set of members; the bride button switches to a list in which
        // none of the first side's checked names appear.
        TestStandIn.waitFor(() -> rows(list) > 0);
        assertTrue(rowNamed(list, R.id.mat_txtname, "Rohan") >= 0);
        assertEquals(-1, rowNamed(list, R.id.mat_txtname, "Myra"));

        matrimony.findViewById(R.id.btn_mat_bride).performClick();
        TestStandIn.waitFor(() -> rowNamed(list, R.id.mat_txtname, "Myra") >= 0);
        assertEquals(-1, rowNamed(list, R.id.mat_txtname, "Diya"));
        assertEquals(-1, rowNamed(list, R.id.mat_txtname, "Rohan"));
        assertEquals(-1, rowNamed(list, R.id.mat_txtname, "Saanvi"));

        // Only the first interest call fails, so the first row shows the failure toast and the
        // next row succeeds.
        TestStandIn.failNext("interest");
        row(list, rowNamed(list, R.id.mat_txtname, "Navya")).findViewById(R.id.btn_rowMatSendInterest).performClick();
        TestStandIn.waitFor(() -> "Sorry Your Intersest Not Send ".equals(ShadowToast.getTextOfLatestToast()));
        row(list, rowNamed(list, R.id.mat_txtname, "Myra")).findViewById(R.id.btn_rowMatSendInterest).performClick();
        TestStandIn.waitFor(() -> "Your Intersest Send Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Rows are rebound so that the success just recorded shows as the tick.
        list.getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(list, rowNamed(list, R.id.mat_txtname, "Myra")).findViewById(R.id.img_matRowtik).getVisibility());

        // The bride button reloads with a new adapter, so the wait compares adapter identity to
        // detect the fresh load.
        RecyclerView.Adapter<?> before = list.getAdapter();
        matrimony.findViewById(R.id.btn_mat_bride).performClick();
        TestStandIn.waitFor(() -> list.getAdapter() != before);
        View myra = row(list, rowNamed(list, R.id.mat_txtname, "Myra"));
        // After the reload, the row with a recorded interest shows the tick and hides the send
        // button, while the row whose call failed still offers it.
        assertEquals(View.VISIBLE, myra.findViewById(R.id.img_matRowtik).getVisibility());
        assertEquals(View.GONE, myra.findViewById(R.id.btn_rowMatSendInterest).getVisibility());
        View navya = row(list, rowNamed(list, R.id.mat_txtname, "Navya"));
        assertEquals(View.VISIBLE, navya.findViewById(R.id.btn_rowMatSendInterest).getVisibility());

        MatrimonyDetailsActivity detail = open(myra.findViewById(R.id.layout_matRow));
        assertEquals("Myra Desai", text(detail, R.id.tv_matdetailName));
        assertEquals("15 Lake View", text(detail, R.id.tv_matdetailResiAddr));
        assertEquals("Mumbai", text(detail, R.id.tv_matdetailResCity));
        // The detail screen also hides its send button for a member who already has an interest
        // recorded.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_matDet_sendInterest).getVisibility());

        MatrimonyDetailsActivity other = open(navya.findViewById(R.id.layout_matRow));
        // The detail screen's own send button reports a failed call with the same toast as the
        // list row.
        TestStandIn.failNext("interest");
        other.findViewById(R.id.btn_matDet_sendInterest).performClick();
        TestStandIn.waitFor(() -> "Sorry Your Intersest Not Send ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chatOpensTheMembersPageAndBoardChatOnlyForCommittee() throws Exception {
        Chat chat = open(signedInMenu("9876500014").findViewById(R.id.btn_chat));
        // The chat page address carries the signed-in member's user id. Board chat stays hidden
        // for member 14 and is shown for member 201.
        assertEquals("https://chat.example/chat/index.php?id=USERID14", loadedUrl(chat, R.id.chatWebview));
        assertEquals(View.GONE, chat.findViewById(R.id.btn_bod_chat).getVisibility());

        chat = open(signedInMenu("9876500201").findViewById(R.id.btn_chat));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_bod_chat).getVisibility());
        BodChatactivity board = open(chat.findViewById(R.id.btn_bod_chat));
        assertEquals("https://app-host.example/fenrezo/bodchat/index.php?id=USERID201", loadedUrl(board, R.id.chatWebview));
    }

    @Test
    public void webPagesOpenTheirPages() throws Exception {
        Menu menu = signedInMenu("9876500014");
        assertEquals("http://events.example/Events/html/siwanchi/prayer.html",
                loadedUrl(open(menu.findViewById(R.id.menu_ibtn_prayer)), R.id.wv_prayer));
        assertEquals("http://events.example/Events/html/siwanchi/panchang.html",
                loadedUrl(open(menu.findViewById(R.id.menu_ibtn_panchang)), R.id.wv_panchang));
        assertEquals("http://app-host.example/fenrezo/html/about.html",
                loadedUrl(open(menu.findViewById(R.id.menu_ibtn_about)), R.id.wv_panchang));
        assertEquals("http://app-host.example/fenrezo/html/info.html",
                loadedUrl(open(menu.findViewById(R.id.menu_ibtn_help)), R.id.wv_panchang));
        assertEquals("http://backend.example/fenrezo/html/history.html",
                loadedUrl(Robolectric.buildActivity(History_Activity.class).setup().get(), R.id.wv_history));
        assertEquals("https://app-host.example/fenrezo/html/directors.html",
                loadedUrl(Robolectric.buildActivity(DirectorActivity.class).setup().get(), R.id.wv_director));

        sponser_Activity sponsors = Robolectric.buildActivity(sponser_Activity.class).setup().get();
        // Clears any starts still queued on the application shadow, so each open below reads the
        // start made by its own click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals("http://sponsor-gold.example/", loadedUrl(open(sponsors.findViewById(R.id.sponser1)), R.id.wv_gold_sponser));
        assertEquals("http://sponsor-one.example/", loadedUrl(open(sponsors.findViewById(R.id.img_sponser2)), R.id.wv_sponser4));
        assertEquals("http://sponsor-three.example/", loadedUrl(open(sponsors.findViewById(R.id.sponser3)), R.id.wv_sponser3));
        // Two different sponsor views open the same page in the same web view.
        assertEquals("http://www.sponsor4.example/", loadedUrl(open(sponsors.findViewById(R.id.img_sponser4)), R.id.wv_sponser4));
        assertEquals("http://www.sponsor4.example/", loadedUrl(open(sponsors.findViewById(R.id.sponser5)), R.id.wv_sponser4));
    }
}
