/*
 * Collects a text suggestion with an optional picture and posts it to the server. The picture path
 * runs from uploadpic through the storage permission check and opengallary to onActivityResult
 * with PICK_FROM_FILE. It then goes through cropmyImage to the crop result, which compresses the
 * cropped image to JPEG bytes in upload_pic and shows a preview. confirm rejects empty text and
 * otherwise calls SendSuggestion, which writes upload_pic to a cache file and sends it with the
 * user id read by find_UID. Sending, the server's answer and cancelling each end in
 * showSuccessDialog, whose button goes back to Menu.
 */
package fenrezo.Suggestions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.belvatix.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class SuggestionActivity extends AppCompatActivity {
    @Bind(R.id.sugg_uploadpic)
    ImageView img_upload;

    /**
     * Set to the full gallery bitmap when a picture is picked, then replaced by the cropped bitmap
     * once cropping succeeds.
     */
    Bitmap photo;

    @Bind(R.id.edt_dg_msg)
    EditText edt_suggestion;

    TextView toolbar_title;
    Toolbar toolbar_about;
    ImageView imgarrow, imghome;

    /**
     * The gallery URI chosen by the user; cropmyImage reads it, so it must be set before a crop
     * starts.
     */
    private Uri mImageCaptureUri;
    /**
     * Request code that marks the gallery pick in onActivityResult, kept apart from the crop
     * library's own request code.
     */
    private static final int PICK_FROM_FILE = 3;

    /**
     * Stays null until a crop succeeds. Once set, it stays set, so every later send attaches the
     * last cropped picture again.
     */
    byte upload_pic[];
    ByteArrayOutputStream bos;
    String suggestion, u_id;
    /**
     * Opened and closed again inside each find_UID call rather than held open.
     */
    SQLiteDatabase db;
    /**
     * Null until the first send with a picture. A send without a picture passes whatever value it
     * holds at that moment.
     */
    File f;
    Call<EventsWrapper> eventsWrapperCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);

        find_UID();

        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);

        // Widens the arrow's touch area by 100 pixels on every side once layout has run, so a 48
        // by 48 icon at (10,10) reacts to taps from (-90,-90) to (158,158).
        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        parent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });

        toolbar_title.setText("Suggestion");
        setSupportActionBar(toolbar_about);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                // CLEAR_TOP returns to an existing Menu and removes this screen from above it; the
                // home icon below omits the flag.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        // Views hold one TouchDelegate each, so if both icons share a parent, the later runnable
        // replaces the arrow's area.
        final View homeParent = (View) imghome.getParent();  // button: the view you want to enlarge hit area
        homeParent.post(new Runnable() {
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                homeParent.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });

        find_UID();
    }

    /**
     * true shows a success dialog with AppConstants.SUCCESS, false an error dialog with
     * AppConstants.FAILURE. Either dialog's button opens Menu and finishes this screen.
     */
    private void showSuccessDialog(boolean value, String message) {
        if (value) {
            Utility.sweetDialogShow(SuggestionActivity.this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), Menu.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(SuggestionActivity.this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), Menu.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.FAILURE, message);
        }
    }

    /**
     * Checks permission a second time through Utility and does nothing when the check fails.
     * Otherwise it opens an image picker whose result comes back tagged with PICK_FROM_FILE.
     */
    private void opengallary() {
        boolean ispermissionok = Utility.checkPermission(SuggestionActivity.this);
        if (ispermissionok) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_FILE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick or crop keeps the previous
        // picture and preview.
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        // If decoding or compressing throws, upload_pic keeps its old bytes while
                        // the preview below still loads the new URI.
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                        bos = new ByteArrayOutputStream();
                        // JPEG quality 80 on the 0 to 100 scale keeps the upload smaller than a
                        // lossless copy.
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        upload_pic = bos.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Glide.with(getApplicationContext()).load(resultUri).into(img_upload);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
            }

            // Runs for crop results too, but only the PICK_FROM_FILE code matches, so a finished
            // crop does not start another crop.
            switch (requestCode) {
                case PICK_FROM_FILE:
                    // The picked URI is stored for cropmyImage, which needs it to start the
                    // cropper.
                    mImageCaptureUri = data.getData();
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri);
                        // Reached only when getBitmap succeeds; an IOException skips cropping and
                        // leaves the pick with no effect on upload_pic.
                        cropmyImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Must match the request code that uploadpic passes to checkStoragePermission.
            case AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE:
                // A grant opens the gallery after one more check. A denial shows either the
                // rationale dialog or, when the system will not ask again, the dialog pointing to
                // app settings.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (CheckPermission.checkStoragePermission(this, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE)) opengallary();
                } else {
                    // Check if we should show an explanation
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        //show explanation why permission needed
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.READ_EXTERNAL_STORAGE, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE, message, false);
                    } else {
                        // Show app settings alert if needed
                        String message = "Application needs your permission to access storage";
                        CheckPermission.openPermissionConfirmDialog(this, null, 0, message, true);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Starts the cropper on mImageCaptureUri with guidelines and a fixed 1:1 aspect ratio; its
     * result returns to onActivityResult under the library's crop request code.
     */
    public void cropmyImage() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(SuggestionActivity.this);
    }

    /**
     * Called from the binder's debounced click listener; when permission is already held, the
     * gallery opens at once.
     */
    @OnClick(R.id.sugg_uploadpic)
    public void uploadpic() {
        // The same code is handled in onRequestPermissionsResult, which opens the gallery once
        // access is granted.
        if (CheckPermission.checkStoragePermission(SuggestionActivity.this, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
            opengallary();
        }
    }

    /**
     * Writes any cropped picture to the cache, then sends four parts: the fixed "1", u_id, the
     * text, and the file under the name "user_pic".
     */
    public void SendSuggestion() {

        if (upload_pic!=null){
            try {
                // Overwrites the same cache file on each send. If the write fails, the stack trace
                // is printed and the request still goes out with f.
                f = new File(this.getCacheDir(), "image.png");
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(upload_pic);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Shown before the request starts; every branch of both callbacks hides it again.
        Utility.showProgressDialog(this, "Loading...");

        // Read again here although confirm already checked it, so the sent text is whatever the
        // field holds at send time.
        suggestion = edt_suggestion.getText().toString();
        eventsWrapperCall = ApiManager.getService().SendSuggestion(Utility.getRetroRequestString("1"), Utility.getRetroRequestString(u_id),
                Utility.getRetroRequestString(suggestion), Utility.getRetroRequestImage("user_pic",f));
        eventsWrapperCall.enqueue(new Callback<EventsWrapper>() {
            @Override
            public void onResponse(Call<EventsWrapper> call, Response<EventsWrapper> response) {
                if (response.isSuccessful()) {
                    Utility.hideProgressBar();
                    EventsWrapper model = response.body();
                    // Status "1" opens the success dialog and any other status the error dialog;
                    // both lead back to Menu.
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        showSuccessDialog(true, "Suggestion Send");
                    } else {
                        Utility.hideProgressBar();
                        showSuccessDialog(false, "Unable to send suggestion");
                    }
                } else {
                    // A non-2xx reply only closes the dialog and logs, leaving the user on this
                    // screen with the text intact.
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<EventsWrapper> call, Throwable t) {
                // A network failure keeps the screen open so the user can press confirm again.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(), "Please check your network connection", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Keeps the ID of the last row in Profile_table; with no rows, u_id keeps its earlier value,
     * which is null on the first call.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);
        if (c != null && c.moveToFirst()) {
            do {
                u_id = c.getString(c.getColumnIndex("ID"));
                System.out.println("user id in accept from db-->" + u_id);

            } while (c.moveToNext());


        }
        db.close();
    }


    /**
     * Cancelling goes through the error dialog, so its button also returns to Menu and finishes
     * this screen.
     */
    @OnClick(R.id.btn_cancel_dialog)
    public void cancel() {

        showSuccessDialog(false, "Suggestion cancel");
    }

    /**
     * Only an exactly empty field is rejected; text made of spaces such as "  " still counts as a
     * suggestion and is sent.
     */
    @OnClick(R.id.btn_confirm_dialog)
    public void confirm() {

        if (edt_suggestion.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "Please enter suggestion", Toast.LENGTH_SHORT).show();
        } else {
            SendSuggestion();
        }

    }

}
