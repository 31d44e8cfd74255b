/*
 * Robolectric tests for the business listing, offer, feedback and suggestion screens. Each test
 * starts from a signed-in Menu and walks the app screen by screen: next() checks which activity
 * was started last and builds it from that intent. TestStandIn.start runs before every test, and
 * tests read saved rows back through TestStandIn.stored. Private helpers collect the texts that
 * adapters show, so the assertions compare plain strings.
 */
package fenrezo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvatix.R;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import fenrezo.Feedback.FeedbackActivity;
import fenrezo.Feedback.FeedbackListActivity;
import fenrezo.Feedback.feedbackresponse;
import fenrezo.Offer.OfferActivity;
import fenrezo.Offer.Offer_WebView;
import fenrezo.Suggestions.SuggestionActivity;
import fenrezo.businesslisting.BlistingDetail;
import fenrezo.businesslisting.BlistingSubCategoryListActivity;
import fenrezo.businesslisting.Blisting_photo;
import fenrezo.businesslisting.BusinessListing;
import fenrezo.businesslisting.BusinessListingCategoryListActivity;
import fenrezo.businesslisting.MoreDetailActivity;
import fenrezo.businesslisting.WorkingHrsActivity;

import static fenrezo.Screens.click;
import static fenrezo.Screens.layOut;
import static fenrezo.Screens.signedInMenu;
import static fenrezo.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @Before
    public void startStandIn() throws Exception {
        // Runs before each test, so each one begins with a freshly started TestStandIn.
        TestStandIn.start();
    }

    @Test
    public void categoriesShowAsGridAndListAndOpenTheirOwnSubCategories() throws Exception {
        Menu menu = signedInMenu("9876500020");
        click(menu.findViewById(R.id.menu_ibtn_blisting));
        BusinessListingCategoryListActivity categories = next(menu, BusinessListingCategoryListActivity.class);
        GridView grid = categories.findViewById(R.id.grid_category);
        // Labels are read only once the grid has an adapter, because the categories are not there
        // when the screen is first built.
        TestStandIn.waitFor(() -> grid.getAdapter() != null);
        assertTrue(labels(grid).containsAll(List.of("Trading", "Textiles", "Services")));

        // Tapping the list icon switches the same categories into the list view and hides the
        // grid.
        click(categories.findViewById(R.id.img_list));
        ListView list = categories.findViewById(R.id.list_category);
        TestStandIn.waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, grid.getVisibility());
        // The row is found by label, not by a fixed index, so the test does not depend on the
        // order of the categories.
        click(list.getAdapter().getView(labels(list).indexOf("Trading"), null, list).findViewById(R.id.lnr_category));

        BlistingSubCategoryListActivity subCategories = next(categories, BlistingSubCategoryListActivity.class);
        // The sub-category screen shows the tapped category's name in its header.
        assertEquals("Trading", text(subCategories, R.id.category_name));
        ListView subList = subCategories.findViewById(R.id.list_subcategory);
        TestStandIn.waitFor(() -> subList.getAdapter() != null);
        List<String> shown = labels(subList);
        assertTrue(shown.containsAll(List.of("Spices and Grains", "Hardware")));
        // This sub-category belongs to another category, so its absence shows the list is filtered
        // by the tapped category.
        assertFalse(shown.contains("Fabrics and Prints"));
        click(subCategories.findViewById(R.id.img_grid));
        GridView subGrid = subCategories.findViewById(R.id.grid_subcategory);
        TestStandIn.waitFor(() -> subGrid.getAdapter() != null);
        // The grid view of the sub-categories must show the same labels in the same order as the
        // list.
        assertEquals(shown, labels(subGrid));
    }

    @Test
    public void subCategoryListsItsBusinessesOrSaysItHasNone() throws Exception {
        Menu menu = signedInMenu("9876500019");
        click(menu.findViewById(R.id.menu_ibtn_blisting));
        BusinessListingCategoryListActivity categories = next(menu, BusinessListingCategoryListActivity.class);
        GridView grid = categories.findViewById(R.id.grid_category);
        TestStandIn.waitFor(() -> grid.getAdapter() != null);
        click(grid.getAdapter().getView(labels(grid).indexOf("Textiles"), null, grid).findViewById(R.id.lnr_category));
        BlistingSubCategoryListActivity subCategories = next(categories, BlistingSubCategoryListActivity.class);
        ListView subList = subCategories.findViewById(R.id.list_subcategory);
        TestStandIn.waitFor(() -> subList.getAdapter() != null);

        // Picking a sub-category opens BusinessListing with just its businesses, in reply order.
        click(subList.getAdapter().getView(labels(subList).indexOf("Fabrics and Prints"), null, subList).findViewById(R.id.lnr_category));
        BusinessListing listing = next(subCategories, BusinessListing.class);
        RecyclerView rows = listing.findViewById(R.id.lst_blisting_list);
        TestStandIn.waitFor(() -> rows.getAdapter() != null);
        assertEquals(List.of("Riya Textiles", "Kiara Prints"), businessNames(rows));
        // A business row shows the sub-category's name in its category field, not the top
        // category.
        assertEquals("Fabrics and Prints", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.txt_blisting_Category));

        // The sub-category screen is still alive, so a second tap on it starts another listing.
        // This one has no businesses, so its no-record text must appear.
        click(subList.getAdapter().getView(labels(subList).indexOf("Garments"), null, subList).findViewById(R.id.lnr_category));
        BusinessListing none = next(subCategories, BusinessListing.class);
        TestStandIn.waitFor(() -> none.findViewById(R.id.txt_no_record).getVisibility() == View.VISIBLE);
    }

    @Test
    public void drawerListsAllBusinessesAndOneOpensWithItsDetailsFamilyAndActions() throws Exception {
        Menu menu = signedInMenu("9876500018");
        // Adds a family member whose name, gender and relation are empty, so the detail screen has
        // an unnamed member in its family list.
        TestStandIn.stored("family").add(new HashMap<>(Map.of("family_id", "18", "member_name", "", "member_gender", "", "member_relation", "")));
        drawer(menu, R.id.nav_business_listing);
        BusinessListing listing = next(menu, BusinessListing.class);
        RecyclerView rows = listing.findViewById(R.id.lst_blisting_list);
        TestStandIn.waitFor(() -> rows.getAdapter() != null);
        List<String> names = businessNames(rows);
        // The drawer entry lists businesses across all categories, not one sub-category.
        assertTrue(names.containsAll(List.of("Jain Traders", "Riya Textiles", "Kiara Prints")));

        click(rows.findViewHolderForAdapterPosition(names.indexOf("Jain Traders")).itemView.findViewById(R.id.layout));
        BlistingDetail detail = next(listing, BlistingDetail.class);
        assertEquals("Jain Traders", text(detail, R.id.txt_blisting_detail_name));
        assertEquals("18 Market Road, Ahmedabad", text(detail, R.id.txt_blisting_detail_address));
        ListView family = detail.findViewById(R.id.list_family);
        // The three rows include the unnamed member added at the start of the test.
        assertEquals(3, family.getAdapter().getCount());
        // The unnamed member's row, recycled for a named one, shows all its values again.
        View arjun = family.getAdapter().getView(0, family.getAdapter().getView(2, null, family), family);
        assertEquals("Arjun Jain", text(arjun, R.id.txt_name));
        assertEquals(View.VISIBLE, arjun.findViewById(R.id.txt_name).getVisibility());
        assertEquals(View.VISIBLE, arjun.findViewById(R.id.txt_label_relation).getVisibility());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // The package is installed in the shadow package manager first, so the share action finds
        // it and targets it.
        shadowOf(detail.getPackageManager()).installPackage(whatsapp);
        click(detail.findViewById(R.id.imgdir_icon_whatsapp));
        Intent share = chosen(detail);
        assertEquals("com.whatsapp", share.getPackage());
        // The shared text is the business name followed directly by its phone, with no separator.
        assertEquals("Jain Traders9876500018", share.getStringExtra(Intent.EXTRA_TEXT));
        click(detail.findViewById(R.id.imgdir_icon_gmail));
        assertEquals("office18@example.com", chosen(detail).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // With CALL_PHONE granted, the call icon starts a tel: intent directly instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.imgdir_icon_calling));
        assertEquals(Uri.parse("tel:9876500018"), shadowOf(detail).getNextStartedActivity().getData());
        click(detail.findViewById(R.id.btn_map));
        // The map intent puts the listing's latitude and longitude, with six decimals, into the
        // daddr destination of the map URL.
        assertEquals("http://maps.google.com/maps?&daddr=23.022500,72.571400 ()",
                shadowOf(detail).getNextStartedActivity().getData().toString());

        click(detail.findViewById(R.id.btn_detail));
        assertEquals("Wholesale spices and grains since 1998.",
                text(next(detail, MoreDetailActivity.class), R.id.txt_blisting_detail_longdesc));
        click(detail.findViewById(R.id.btn_working_hrs));
        assertEquals("Mon-Sat 10:00-19:00", text(next(detail, WorkingHrsActivity.class), R.id.txt_blisting_hrs));
        click(detail.findViewById(R.id.btn_photo));
        // The photo screen shows the name from the passed BListingData, so the whole object
        // reached it through the extra.
        assertEquals("Jain Traders", text(next(detail, Blisting_photo.class), R.id.txt_blisting_detail_name));

        click(detail.findViewById(R.id.imgdir_icon_sms));
        assertEquals(Uri.parse("smsto:9876500018"), chosen(detail).getData());
        // Sending an SMS opens a chooser and also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void offersOpenFromTileAndDrawerAndAnOfferOpensItsLink() throws Exception {
        Menu menu = signedInMenu("9876500019");
        drawer(menu, R.id.nav_offers);
        // The drawer item only starts OfferActivity, so the test checks the intent's class instead
        // of building the screen.
        assertEquals(OfferActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu.findViewById(R.id.btn_socialwall));
        OfferActivity offers = next(menu, OfferActivity.class);
        ListView list = offers.findViewById(R.id.list_offer);
        TestStandIn.waitFor(() -> list.getAdapter() != null);
        // Row index 1 is the second offer. Its link is what the WebView is expected to load.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Silk sarees", text(row, R.id.Offer_prdouct));

        click(row.findViewById(R.id.lnr));
        Offer_WebView page = next(offers, Offer_WebView.class);
        assertEquals("http://www.example.com/offer2", shadowOf((WebView) page.findViewById(R.id.wv_offer)).getLastLoadedUrl());
    }

    @Test
    public void feedbackSentFromTheListShowsInItOnReturn() throws Exception {
        Menu menu = signedInMenu("9876500018");
        drawer(menu, R.id.nav_feedback);
        FeedbackListActivity list = next(menu, FeedbackListActivity.class);
        TestStandIn.waitFor(() -> ((ListView) list.findViewById(R.id.list_feedback)).getAdapter() != null);
        assertTrue(feedbackMessages(list).contains("Please add more photos of the last event."));

        click(list.findViewById(R.id.img_add_fedback));
        FeedbackActivity form = next(list, FeedbackActivity.class);
        ((EditText) form.findViewById(R.id.edt_feedback)).setText("The stall map was very useful.");
        click(form.findViewById(R.id.btn_confirm));
        // Confirming the form leads to a success dialog, whose button then starts a fresh feedback
        // list.
        SweetAlertDialog done = sweetDialog(SweetAlertDialog.SUCCESS_TYPE);
        click(done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));

        // The new list loads again, so the message just sent must be among its items.
        FeedbackListActivity again = next(form, FeedbackListActivity.class);
        TestStandIn.waitFor(() -> ((ListView) again.findViewById(R.id.list_feedback)).getAdapter() != null);
        assertTrue(feedbackMessages(again).contains("The stall map was very useful."));
    }

    @Test
    public void suggestionIsSentWithACroppedPicture() throws Exception {
        Menu menu = signedInMenu("9876500019");
        click(menu.findViewById(R.id.menu_ibtn_suggestion));
        SuggestionActivity screen = next(menu, SuggestionActivity.class);
        // Storage permissions are granted first, so tapping the picture goes straight to the
        // picker started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((EditText) screen.findViewById(R.id.edt_dg_msg)).setText("A parking map, please.");

        click(screen.findViewById(R.id.sugg_uploadpic));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A small PNG written to the cache directory is returned as the picked image.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(testPicture(screen)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is actually run with the intent the suggestion screen sent, and its real
        // result code and intent are passed back.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ImageView preview = screen.findViewById(R.id.sugg_uploadpic);
        // The preview counts as loaded only when Glide has set its drawable, after the cropped
        // picture comes back.
        TestStandIn.waitFor(() -> preview.getDrawable() instanceof GlideDrawable);
        click(screen.findViewById(R.id.btn_confirm_dialog));

        assertEquals("Suggestion Send", sweetDialog(SweetAlertDialog.SUCCESS_TYPE).getContentText());
        Map<String, Object> stored = null;
        for (Map<String, Object> row : TestStandIn.stored("suggestions")) {
            if ("19".equals(row.get("user_id")) && "A parking map, please.".equals(row.get("message"))) {
                stored = row;
            }
        }
        // The stored row must exist and its picture path must start with "files/". The message
        // prints the row, or null, when the check fails.
        assertTrue(String.valueOf(stored), stored != null && String.valueOf(stored.get("picture")).startsWith("files/"));
    }

    @Test
    public void emptySuggestionIsRefused() throws Exception {
        Menu menu = signedInMenu("9876500020");
        drawer(menu, R.id.nav_suggestion);
        SuggestionActivity screen = next(menu, SuggestionActivity.class);
        click(screen.findViewById(R.id.btn_confirm_dialog));
        assertEquals("Please enter suggestion", ShadowToast.getTextOfLatestToast());
        // No saved suggestion may carry the user_id this test expects for its sign-in.
        for (Map<String, Object> row : TestStandIn.stored("suggestions")) {
            assertTrue(!"20".equals(row.get("user_id")));
        }
    }

    private static void drawer(Menu menu, int item) {
        // Calls the selection callback directly with the item from nav_view, without opening the
        // drawer.
        menu.onNavigationItemSelected(((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().findItem(item));
    }

    /** Builds the screen the activity started last, after checking it is of the given type. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent inside the chooser the activity started last. */
    private static Intent chosen(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real target intent is carried in EXTRA_INTENT inside the chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The names the category or sub-category rows show. */
    private static List<String> labels(AbsListView rows) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built fresh with getView and no recycled view, so rows that are not on
            // screen are counted too.
            labels.add(text(rows.getAdapter().getView(i, null, rows), R.id.txt_category_name));
        }
        return labels;
    }

    private static List<String> businessNames(RecyclerView rows) {
        // findViewHolderForAdapterPosition returns null for positions with no bound holder, so the
        // list is laid out first.
        layOut(rows);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(rows.findViewHolderForAdapterPosition(i).itemView, R.id.txt_blisting_name));
        }
        return names;
    }

    private static List<String> feedbackMessages(FeedbackListActivity list) {
        ListView rows = list.findViewById(R.id.list_feedback);
        List<String> messages = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // The adapter's items are feedbackresponse objects, so messages are read from the
            // data, not from the row views.
            messages.add(((feedbackresponse) rows.getAdapter().getItem(i)).getMessage());
        }
        return messages;
    }

    private static SweetAlertDialog sweetDialog(int type) throws InterruptedException {
        TestStandIn.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The wait ends only when the newest dialog is a SweetAlertDialog that is showing and
            // of the requested type. An older dialog of another type does not count.
            return dialog instanceof SweetAlertDialog && dialog.isShowing()
                    && ((SweetAlertDialog) dialog).getAlerType() == type;
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Uri testPicture(Activity screen) throws Exception {
        File file = new File(screen.getCacheDir(), "test_picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 40 by 30 PNG at full quality, so the picker result points to a real,
            // decodable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

}
