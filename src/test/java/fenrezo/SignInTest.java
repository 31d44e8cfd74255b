/*
 * Checks the app's start and sign-in against TestStandIn: the launcher's route to Menu with a
 * stored profile, and the Menu's slider and grid. It also checks what signing in stores locally,
 * the OTP screen's refusals, and the drawer switch that shows or hides a member's spouse in other
 * members' searches. TestStandIn.start runs before each test. Unlike ProfileTest, these tests
 * click with performClick directly and idle the main looper themselves where a second click must
 * register.
 */
package fenrezo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.belvatix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import fenrezo.Directory.DirectoryWrapper;
import fenrezo.Profile.OTPActivity;
import fenrezo.Profile.UserData;
import fenrezo.Server.ApiManager;

import static fenrezo.Screens.database;
import static fenrezo.Screens.layOut;
import static fenrezo.Screens.menu;
import static fenrezo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign-in and spouse visibility, against the webservice stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startStandIn() throws Exception {
        TestStandIn.start();
    }

    private static String startedBy(View view) {
        // No looper idle follows, which is enough for the single launcher click this helper is
        // used for.
        view.performClick();
        // Null here, if nothing started, fails on the next line with an exception rather than an
        // assertion message.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void startGoesToMenuWithStoredProfileAndMenuShowsSliderAndGrid() throws Exception {
        // Signing in first stores the profile that makes the launcher go to Menu.
        TestStandIn.signIn("9876500001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Cleared just before, so the only started activity left is the one the home1 click
        // starts.
        sponser_Activity launcher = Robolectric.buildActivity(sponser_Activity.class).setup().get();
        assertEquals(Menu.class.getName(), startedBy(launcher.findViewById(R.id.home1)));

        Menu menu = menu();
        ViewPager slider = menu.findViewById(R.id.menu_viewpager);
        TestStandIn.waitFor(() -> slider.getAdapter() != null);
        // The slider's adapter is set asynchronously, and once set it must hold three pages.
        assertEquals(3, slider.getAdapter().getCount());

        GridView grid = menu.findViewById(R.id.grid_menu);
        // The grid creates child views only in a layout pass, so it is laid out before and after
        // scrolling; after setSelection(8) the first visible child must be Help.
        layOut(menu.getWindow().getDecorView());
        grid.setSelection(8);
        layOut(menu.getWindow().getDecorView());
        assertEquals("Help", text(grid.getChildAt(0), R.id.txt_name));
    }

    @Test
    public void memberSignsInAndTheProfileAndFamilyAreStored() throws Exception {
        // Signing in member 2 stores the profile row and two family rows locally, then starts
        // Menu.
        TestStandIn.signIn("9876500002");

        Cursor profile = database().rawQuery("select ID, first_name, company_city from Profile_table", null);
        assertTrue(profile.moveToFirst());
        assertEquals("2", profile.getString(0));
        assertEquals("Vivaan", profile.getString(1));
        assertEquals("Pune", profile.getString(2));
        Cursor family = database().rawQuery("select count(*) from family_Members_table", null);
        family.moveToFirst();
        assertEquals(2, family.getInt(0));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Menu.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shortMobileAndWrongOtpAreRefusedAndStoreNothing() throws Exception {
        OTPActivity screen = Robolectric.buildActivity(OTPActivity.class).setup().get();
        EditText mobile = screen.findViewById(R.id.edit_mobilenumber);
        mobile.setText("98765");
        // Five digits are refused at once with a toast, and the OTP button stays visible.
        screen.findViewById(R.id.btn_get_otp).performClick();
        assertEquals("Enter 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_get_otp).getVisibility());

        // Idled so the click guard described in Screens.click lets the second click through.
        shadowOf(Looper.getMainLooper()).idle();
        mobile.setText("9876500004");
        screen.findViewById(R.id.btn_get_otp).performClick();
        TestStandIn.waitFor(() -> screen.findViewById(R.id.btn_get_login).getVisibility() == View.VISIBLE);
        String otp = TestStandIn.otpFor("9876500004");
        ((EditText) screen.findViewById(R.id.edit_my_password)).setText(otp.equals("0000") ? "1111" : "0000");
        screen.findViewById(R.id.btn_get_login).performClick();
        TestStandIn.waitFor(() -> "Please enter correct otp".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(screen.isFinishing());
        // No Profile_table in sqlite_master shows the refused sign-in created no local profile.
        Cursor tables = database().rawQuery(
                "select tbl_name from sqlite_master where tbl_name = 'Profile_table'", null);
        assertEquals(0, tables.getCount());
    }

    @Test
    public void spouseSwitchHidesTheSpouseFromMemberLists() throws Exception {
        TestStandIn.signIn("9876500005");
        Menu menu = menu();
        NavigationView drawer = menu.findViewById(R.id.nav_view);
        // The switch lives in the action view of the drawer's Settings item.
        SwitchCompat visible = MenuItemCompat.getActionView(drawer.getMenu().findItem(R.id.nav_Settings))
                .findViewById(R.id.switchButton);

        // Each change waits for the Information Updated toast, so the search runs only after the
        // reply.
        visible.setChecked(true);
        TestStandIn.waitFor(() -> "Information Updated".equals(ShadowToast.getTextOfLatestToast()));
        // The search is made as other members would make it, through ApiManager directly rather
        // than any screen.
        assertNotNull(spouseInSearch("Arjun", "5"));

        ShadowToast.reset();
        visible.setChecked(false);
        TestStandIn.waitFor(() -> "Information Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(spouseInSearch("Arjun", "5"));
    }

    /** The spouse of the member with the id, as the directory search that other members make lists it. */
    private static String spouseInSearch(String name, String id) throws Exception {
        // execute runs the call synchronously on the test thread.
        DirectoryWrapper found = ApiManager.getService().SearchDirectory("1", "1", name).execute().body();
        List<UserData> members = found.getResult();
        for (UserData member : members) {
            if (id.equals(member.getId())) {
                return member.getSpouse();
            }
        }
        // A member missing from the results fails the test instead of counting as a hidden spouse.
        throw new AssertionError("member " + id + " not listed");
    }
}
