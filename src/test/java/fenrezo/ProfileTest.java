/*
 * Drives the profile screens with Robolectric against TestStandIn. It covers a new number's
 * sign-up through OTPActivity into ProfileActivity, editing the member's own profile from the Menu
 * icon and from the drawer, refused forms, adding and editing family members, and address
 * printing. Each test signs in, or clears the user id, and acts on views through the Screens
 * helpers. It waits for the asynchronous reply with TestStandIn.waitFor or waitForDialog, then
 * checks both the local Fenrezo.db tables and the member that getUserById returns through stored.
 * Setup turns on real spinner selection, which teardown clears, and grants camera and storage
 * permissions that one family test denies again for its own case.
 */
package fenrezo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.belvatix.R;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import fenrezo.AddressPrinting.AddressPrintActivity;
import fenrezo.Profile.AddFamilyAdapter;
import fenrezo.Profile.AddFamilyMatrimony;
import fenrezo.Profile.Family;
import fenrezo.Profile.OTPActivity;
import fenrezo.Profile.ProfileActivity;
import fenrezo.Profile.ProfileNewActivity;

import static fenrezo.Screens.click;
import static fenrezo.Screens.database;
import static fenrezo.Screens.menu;
import static fenrezo.Screens.row;
import static fenrezo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Own profile, family members, address printing and a new number's sign-up, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void startStandIn() throws Exception {
        // Every test needs TestStandIn running before any screen or the stored helper makes a
        // webservice call.
        TestStandIn.start();
        // Spinners report a selection on layout, as on a device (not at once from setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // These are granted on the application shadow, so every activity built afterwards sees
        // them as held and picture pickers go straight to their intents without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void restoreSpinners() {
        // Cleared after each test so the property set in startStandIn does not reach later test
        // classes in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Signs up an unknown number end to end: OTP request, code entry, registration form with two
     * pictures, save, and the Menu that follows.
     */
    @Test
    public void newNumberSignsUpThroughTheRegistrationForm() throws Exception {
        ProfileActivity.user_id = null; // a fresh install: no member left from an earlier test in this JVM
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class).setup().get();
        ((EditText) otp.findViewById(R.id.edit_mobilenumber)).setText("9000000601");
        // For this number the reply reveals btn_get_register, where the signed-in number in
        // SignInTest gets btn_get_login. The wait holds the test until that reply has been
        // handled.
        click(otp.findViewById(R.id.btn_get_otp));
        TestStandIn.waitFor(() -> otp.findViewById(R.id.btn_get_register).getVisibility() == View.VISIBLE);
        ((EditText) otp.findViewById(R.id.edit_my_password)).setText(TestStandIn.otpFor("9000000601"));
        // The register button must start ProfileActivity, which open asserts, and the form arrives
        // with the mobile already filled in.
        ProfileActivity form = open(ProfileActivity.class, started(otp.findViewById(R.id.btn_get_register)));
        assertEquals("9000000601", text(form, R.id.profedit_mobile));

        // The member's and the spouse's pictures both go through the gallery and crop flow in
        // pickPicture; the user_pic and spouse_pic paths checked below come from these two picks.
        pickPicture(form, form.findViewById(R.id.img_profile_image));
        pickPicture(form, form.findViewById(R.id.spouseImage));
        type(form, R.id.profedit_FirstName, "Tara");
        type(form, R.id.profedit_LastName, "Sethi");
        click(form.findViewById(R.id.radiofemale));
        type(form, R.id.profedit_Email, "tara.sethi@example.com");
        type(form, R.id.profedit_compaddress, "5 Lake Road");
        type(form, R.id.profedit_compcity, "Udaipur");
        type(form, R.id.profedit_comppincode, "313001");
        // Saving posts the form. The SUCCESS_TYPE dialog opens only once the reply is handled, so
        // the test polls for it rather than checking at once.
        click(form.findViewById(R.id.btn_Save_prof));
        SweetAlertDialog done = waitForDialog(SweetAlertDialog.SUCCESS_TYPE);

        // Profile_table holds the single signed-up row; its ID is the key used to fetch the same
        // member back through getUserById.
        Cursor row = database().rawQuery("select ID, first_name, gender from Profile_table", null);
        assertTrue(row.moveToFirst());
        assertEquals("Tara", row.getString(1));
        assertEquals("Female", row.getString(2));
        Map<String, Object> member = stored(row.getString(0));
        assertEquals("9000000601", member.get("mobile"));
        assertEquals("Sethi", member.get("last_name"));
        assertEquals("5 Lake Road", member.get("company_address"));
        // The city typed into profedit_compcity comes back under the key group.
        assertEquals("Udaipur", member.get("group"));
        assertEquals("313001", member.get("company_pincode"));
        // Only the directory and file prefix of each stored picture path are checked, not the full
        // name.
        assertTrue(String.valueOf(member.get("user_pic")).contains("/files/user_pic_"));
        assertTrue(String.valueOf(member.get("spouse_pic")).contains("/files/spouse_pic_"));
        // The success dialog's confirm button is what leads on to Menu.
        assertEquals(Menu.class.getName(), started(done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button))
                .getComponent().getClassName());
    }

    /**
     * Edits member 6's profile from the Menu icon, choosing category and subcategory from spinners
     * filled by server replies, then reopens the screen to check the saved values are read back.
     */
    @Test
    public void memberEditsTheProfileAndSeesItOnReopening() throws Exception {
        TestStandIn.signIn("9876500006");
        ProfileActivity profile = openProfile();
        assertEquals("Mumbai", text(profile, R.id.profedit_compcity));
        // img_update turns the read-only form editable, as the isEnabled check shows.
        click(profile.findViewById(R.id.img_update));
        assertTrue(profile.findViewById(R.id.profedit_FirstName).isEnabled());
        Spinner category = profile.findViewById(R.id.spin_business_cat);
        Spinner subCategory = profile.findViewById(R.id.spin_business_subcat);
        // Waits for both spinner adapters; the category list must have its three entries before
        // one is chosen.
        TestStandIn.waitFor(() -> subCategory.getAdapter() != null && category.getAdapter().getCount() == 3);
        // With real spinner selection on, choosing index 1 reloads the subcategory list. The wait
        // requires the new list, two entries with Fabrics and Prints selected, or setSelection(1)
        // below would act on the old list.
        category.setSelection(1);
        TestStandIn.waitFor(() -> subCategory.getAdapter().getCount() == 2
                && "Fabrics and Prints".equals(text(subCategory.getSelectedView(), R.id.txt_category_name)));
        subCategory.setSelection(1);
        type(profile, R.id.profedit_FirstName, "Saiesh");
        click(profile.findViewById(R.id.matrimonyNo));
        click(profile.findViewById(R.id.btn_Save_prof));
        // The expected dialog type doubles as the check that the save reached the server and
        // succeeded.
        SweetAlertDialog done = waitForDialog(SweetAlertDialog.SUCCESS_TYPE);

        Map<String, Object> member = stored("6");
        assertEquals("Saiesh", member.get("first_name"));
        assertEquals("Mumbai", member.get("group"));
        assertEquals("Unmarried", member.get("marital_status"));
        assertEquals("No", member.get("matrimony"));
        // The category name and website are read from the local table, while the ids come from the
        // server copy: category index 1 is saved as fk_category_id 2 and subcategory index 1 as 5.
        Cursor row = database().rawQuery("select business_category, company_website from Profile_table", null);
        assertTrue(row.moveToFirst());
        assertEquals("Trading", row.getString(0));
        assertEquals("http://www.example.com/6", row.getString(1));
        assertEquals("2", member.get("fk_category_id"));
        assertEquals("5", member.get("fk_subcategory_id"));
        // spouse_mobile comes back as an empty string, not null.
        assertEquals("", member.get("spouse_mobile"));
        assertEquals(Menu.class.getName(), started(done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button))
                .getComponent().getClassName());

        // A second ProfileActivity from the Menu shows the saved name; txt_category shows the
        // category id, 2, rather than its name.
        ProfileActivity again = openProfile();
        assertEquals("Saiesh", text(again, R.id.profedit_FirstName));
        assertEquals("2", text(again, R.id.txt_category));
        assertEquals(R.id.matrimonyNo, ((RadioGroup) again.findViewById(R.id.matrimony)).getCheckedRadioButtonId());
    }

    /**
     * Edits member 8 through the drawer's ProfileNewActivity: the city changes, married and
     * matrimony Yes are set, and the category, gender and picture keep their stored values.
     */
    @Test
    public void memberEditsTheProfileFromTheDrawer() throws Exception {
        TestStandIn.signIn("9876500008");
        // Snapshot taken before editing, so the picture comparison below shows that a save without
        // a new picture keeps the stored one.
        Map<String, Object> before = stored("8");
        ProfileNewActivity profile = openDrawerProfile();
        assertEquals("Ahmedabad", text(profile, R.id.profedit_compcity));
        Spinner subCategory = profile.findViewById(R.id.spin_business_subcat);
        TestStandIn.waitFor(() -> subCategory.getAdapter() != null);
        click(profile.findViewById(R.id.img_update));
        // The stored subcategory, Consulting, must be selected in edit mode before saving, as the
        // fk_subcategory_id 3 check depends on it.
        TestStandIn.waitFor(() -> "Consulting".equals(text(subCategory.getSelectedView(), R.id.txt_category_name)));
        type(profile, R.id.profedit_compcity, "Jaipur");
        // Married is chosen before matrimonyYes is clicked, and the stored spouse_mobile
        // 9123400008 is expected back after the save.
        click(profile.findViewById(R.id.marry));
        click(profile.findViewById(R.id.matrimonyYes));
        click(profile.findViewById(R.id.btn_Save_prof));
        SweetAlertDialog done = waitForDialog(SweetAlertDialog.SUCCESS_TYPE);

        Map<String, Object> member = stored("8");
        assertEquals("Jaipur", member.get("group"));
        assertEquals("3", member.get("fk_category_id"));
        assertEquals("3", member.get("fk_subcategory_id"));
        assertEquals("Married", member.get("marital_status"));
        assertEquals("Yes", member.get("matrimony"));
        assertEquals("Male", member.get("gender"));
        assertEquals("9123400008", member.get("spouse_mobile"));
        assertEquals(before.get("user_pic"), member.get("user_pic"));
        // The dialog is confirmed before the drawer profile is opened again; which activity this
        // click starts is not checked here.
        click(done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));

        ProfileNewActivity again = openDrawerProfile();
        assertEquals("Jaipur", text(again, R.id.profedit_compcity));
    }

    /**
     * Tries each invalid field in turn. Each must give its own toast while the form stays open and
     * the server keeps the old first name; then a valid form meets a server failure.
     */
    @Test
    public void refusedProfileFormsStayOpenAndSendNothing() throws Exception {
        TestStandIn.signIn("9876500006");
        Object firstName = stored("6").get("first_name");
        ProfileActivity profile = openProfile();
        click(profile.findViewById(R.id.img_update));

        type(profile, R.id.profedit_FirstName, "");
        // Each step restores the field it broke before breaking the next one, so every toast is
        // caused by exactly one field.
        assertRefused(profile, "First name should not be blank");
        type(profile, R.id.profedit_FirstName, "Sai");
        type(profile, R.id.profedit_LastName, "");
        // The expected text, with its doubled word, must match the app's toast exactly.
        assertRefused(profile, "Last name name should not be blank");
        type(profile, R.id.profedit_LastName, "Shah");
        ((RadioGroup) profile.findViewById(R.id.gender)).clearCheck();
        assertRefused(profile, "Gender should not be blank");
        click(profile.findViewById(R.id.radiomale));
        // An address with no dot after the at sign is expected to be refused.
        type(profile, R.id.profedit_Email, "sai.shah@example");
        assertRefused(profile, "Please enter valid email address");

        assertTrue(profile.findViewById(R.id.profedit_FirstName).isEnabled());
        // stored asks the server afresh, so equality shows no refused click reached it.
        assertEquals(firstName, stored("6").get("first_name"));

        type(profile, R.id.profedit_Email, "sai.shah@example.com");
        // Asks TestStandIn to fail the updateBasicInfo call this save makes; the ERROR_TYPE dialog
        // awaited below is the outcome.
        TestStandIn.failNext("updateBasicInfo");
        click(profile.findViewById(R.id.btn_Save_prof));
        waitForDialog(SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * Adds a daughter for member 7 and checks her in the server copy, the local family table and
     * the family list shown afterwards, then checks that a reused row shows the relation again.
     */
    @Test
    public void memberAddsAFamilyMemberWhoShowsInTheFamilyList() throws Exception {
        TestStandIn.signIn("9876500007");
        ProfileActivity profile = openProfile();
        RecyclerView list = profile.findViewById(R.id.recyclr_addfamily);
        // Counted before adding, so the new member is expected at index before in the server's
        // family list.
        int before = list.getAdapter().getItemCount();
        Intent add = started(profile.findViewById(R.id.btn_addfamily_prof));
        // The add button marks the form as new through the isNewUser extra.
        assertEquals("new", add.getStringExtra("isNewUser"));
        AddFamilyMatrimony form = open(AddFamilyMatrimony.class, add);

        type(form, R.id.addfamily_profedit_FirstName, "Meera Mehta");
        Spinner relation = form.findViewById(R.id.spin_relation);
        // Relation index 1 is saved as Daughter.
        relation.setSelection(1);
        click(form.findViewById(R.id.addfamily_radiofemale));
        type(form, R.id.addfamily_profedit_mob, "9700000601");
        type(form, R.id.addfamily_profedit_comp, "Mehta Prints");
        type(form, R.id.addfamily_profedit_compcity, "Surat");
        pickPicture(form, form.findViewById(R.id.addfamily_img_profile_image));
        click(form.findViewById(R.id.addfamily_btn_Save_prof));
        SweetAlertDialog done = waitForDialog(SweetAlertDialog.SUCCESS_TYPE);

        List<?> family = (List<?>) stored("7").get("family");
        assertEquals(before + 1, family.size());
        Map<?, ?> added = (Map<?, ?>) family.get(before);
        assertEquals("Meera Mehta", added.get("member_name"));
        assertEquals("Daughter", added.get("member_relation"));
        assertEquals("Female", added.get("member_gender"));
        assertEquals("9700000601", added.get("member_phone"));
        assertNotNull(added.get("member_picture"));
        // The company and city are checked only in the local family_Members_table.
        Cursor row = database().rawQuery("select relation, compny, compnyCity from family_Members_table where fName = ?",
                new String[]{"Meera Mehta"});
        assertTrue(row.moveToFirst());
        assertEquals("Daughter", row.getString(0));
        assertEquals("Mehta Prints", row.getString(1));
        assertEquals("Surat", row.getString(2));

        // The confirm button leads to ProfileNewActivity, not back to the ProfileActivity the test
        // started from.
        ProfileNewActivity back = open(ProfileNewActivity.class,
                started(done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button)));
        RecyclerView shown = back.findViewById(R.id.recyclr_addfamily);
        // The list fills asynchronously, so the wait requires one more row than before.
        TestStandIn.waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == before + 1);
        View last = row(shown, before);
        assertEquals("Meera Mehta", text(last, R.id.txt_fmember_name));
        assertEquals("Daughter", text(last, R.id.txt_fmember_relation));

        // A row that showed a member without a relation, bound again to one with a relation.
        Family son = new Family();
        son.setRelation("Son");
        // The adapter is built directly with two items; the shown list only serves as the parent
        // for createViewHolder.
        RecyclerView.Adapter rows = new AddFamilyAdapter(back, Arrays.asList(new Family(), son));
        RecyclerView.ViewHolder holder = rows.createViewHolder(shown, 0);
        rows.bindViewHolder(holder, 0);
        rows.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.txt_fmember_relation).getVisibility());
    }

    /**
     * Opens member 7's first family member in view mode, switches it to edit mode, walks the
     * storage permission refusal and rationale to the gallery chooser, then saves a new name and
     * phone.
     */
    @Test
    public void memberViewsAndEditsAFamilyMember() throws Exception {
        TestStandIn.signIn("9876500007");
        ProfileActivity profile = openProfile();
        AddFamilyMatrimony form = open(AddFamilyMatrimony.class,
                started(row(profile.findViewById(R.id.recyclr_addfamily), 0).findViewById(R.id.layout_addfamily_row)));
        Spinner relation = form.findViewById(R.id.spin_relation);
        assertEquals("Son", text(form, R.id.edt_relation));
        assertEquals("Son", relation.getSelectedItem());
        assertFalse(form.findViewById(R.id.addfamily_profedit_FirstName).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.addfamily_btn_Save_prof).getVisibility());

        click(form.findViewById(R.id.addfamily_edit_menu));
        assertTrue(form.findViewById(R.id.addfamily_profedit_FirstName).isEnabled());
        // Storage refused, then allowed from the explanation: the gallery opens, not the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage denied, the gallery item (index 1) asks for permissions instead of opening
        // the gallery.
        click(form.findViewById(R.id.addfamily_img_profile_image));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity shadow = shadowOf(form);
        // The rationale flag is set before the denial is delivered, so the screen answers the
        // denial with its explanation dialog.
        shadowOf(form.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given for every requested permission.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This second request comes from the explanation's positive button; answering it with 0,
        // PERMISSION_GRANTED, must open a chooser.
        asked = shadow.getLastRequestedPermission();
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivityForResult().intent.getAction());
        type(form, R.id.addfamily_profedit_FirstName, "Veeraj Mehta");
        type(form, R.id.addfamily_profedit_mob, "9700000077");
        click(form.findViewById(R.id.addfamily_btn_Save_prof));
        waitForDialog(SweetAlertDialog.SUCCESS_TYPE);

        // The edited member stays at index 0 with its relation unchanged; its id keys the local
        // row check.
        Map<?, ?> edited = (Map<?, ?>) ((List<?>) stored("7").get("family")).get(0);
        assertEquals("Veeraj Mehta", edited.get("member_name"));
        assertEquals("9700000077", edited.get("member_phone"));
        assertEquals("Son", edited.get("member_relation"));
        Cursor row = database().rawQuery("select fName, relation from family_Members_table where id = ?",
                new String[]{String.valueOf(edited.get("id"))});
        assertTrue(row.moveToFirst());
        assertEquals("Veeraj Mehta", row.getString(0));
        assertEquals("Son", row.getString(1));
    }

    /**
     * Building AddressPrintActivity for member 8 requests the label at once; the toast naming
     * Ayaan confirms the reply.
     */
    @Test
    public void addressPrintingIsRequestedForTheStoredMember() throws Exception {
        TestStandIn.signIn("9876500008");
        Robolectric.buildActivity(AddressPrintActivity.class).setup();
        TestStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("The address label of Ayaan"));
    }

    @Test
    public void addressPrintingReportsAServerError() throws Exception {
        TestStandIn.signIn("9876500008");
        // Failing the next addressPrinting call must give the Failed to update toast.
        TestStandIn.failNext("addressPrinting");
        Robolectric.buildActivity(AddressPrintActivity.class).setup();
        TestStandIn.waitFor(() -> "Failed to update".equals(ShadowToast.getTextOfLatestToast()));
    }

    // --- helpers -----------------------------------------------------------------------------

    /** Builds the screen the intent names. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the intent names the expected class before building it, so a wrong navigation
        // fails here, not at a later view lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view and gives the activity it started. */
    private static Intent started(View view) {
        // Clearing first guarantees the returned intent is the one this click started, not one
        // left over from setup or an earlier step.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(view);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /** The profile as the Menu's profile icon opens it, once getUserById has filled it. */
    private static ProfileActivity openProfile() throws Exception {
        // A fresh Menu is built on each call, so every opening starts from the same entry point.
        Menu menu = menu();
        ProfileActivity profile = open(ProfileActivity.class, started(menu.findViewById(R.id.ibtn_profile)));
        RecyclerView family = profile.findViewById(R.id.recyclr_addfamily);
        // The family adapter is set once getUserById's reply is handled, so it marks the screen as
        // filled.
        TestStandIn.waitFor(() -> family.getAdapter() != null);
        return profile;
    }

    /** The profile as the drawer's profile item opens it, once getUserById has filled it. */
    private static ProfileNewActivity openDrawerProfile() throws Exception {
        Menu menu = menu();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        NavigationView drawer = menu.findViewById(R.id.nav_view);
        // The drawer item is passed to onNavigationItemSelected directly instead of being tapped.
        menu.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_profile));
        ProfileNewActivity profile = open(ProfileNewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView family = profile.findViewById(R.id.recyclr_addfamily);
        TestStandIn.waitFor(() -> family.getAdapter() != null);
        return profile;
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static void assertRefused(Activity screen, String message) {
        // Reset so a toast from an earlier check cannot satisfy this one; if the click shows none,
        // the latest text is null and the assertion fails.
        ShadowToast.reset();
        click(screen.findViewById(R.id.btn_Save_prof));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** The showing SweetAlertDialog of the type, once the reply has opened it. */
    private static SweetAlertDialog waitForDialog(int type) throws Exception {
        // A one-element array lets the lambda record what it finds, since a lambda can only
        // capture effectively final locals.
        SweetAlertDialog[] found = new SweetAlertDialog[1];
        TestStandIn.waitFor(() -> {
            // Scans every shown dialog and keeps the last showing one of the type, because dialogs
            // from earlier steps stay in the list.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof SweetAlertDialog && dialog.isShowing()
                        && ((SweetAlertDialog) dialog).getAlerType() == type) {
                    found[0] = (SweetAlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks a picture from the gallery for the view and hands it through the crop screen. */
    private static void pickPicture(Activity screen, View picture) throws Exception {
        click(picture);
        // Item 1 of the picture menu is the gallery choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity shadow = shadowOf(screen);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        // A 40 by 30 PNG written to the cache directory is handed back as the gallery's result.
        File file = new File(screen.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file's URI makes the screen start the crop request that is read next.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent cropRequest = shadow.getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        // The crop screen runs for real on that request, and its result code and intent are passed
        // back unchanged, so the screen receives a cropped image.
        shadow.receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** The member as the stand-in keeps it, from its getUserById answer. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> stored(String userId) throws Exception {
        // Calls the service directly, outside the app, using the base URL that TestStandIn.start
        // supplies.
        HttpURLConnection call = (HttpURLConnection) new URL(TestStandIn.start().baseUrl() + "getUserById").openConnection();
        // setDoOutput makes HttpURLConnection send the user_id form body as a POST.
        call.setDoOutput(true);
        call.getOutputStream().write(("user_id=" + userId).getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8)) {
            Map<String, Object> answer = new Gson().fromJson(in, Map.class);
            // The member is the first entry of the answer's result list; an empty list throws
            // here.
            return (Map<String, Object>) ((List<?>) answer.get("result")).get(0);
        }
    }
}
