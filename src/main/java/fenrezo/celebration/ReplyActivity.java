/*
 * Lets the user write a reply, optionally attach a square-cropped picture, and send the reply to
 * the server. onCreate binds the views, widens the touch areas of the back and home icons, reads
 * the user id from the local database, and reads the receiver id from the "id" extra. Tapping the
 * image checks storage permission and opens the gallery. The picked image goes to the cropper, and
 * the crop result is compressed into upload_pic. Confirm needs a non-empty message before
 * SendWishes enqueues the request, and the response opens a dialog that returns to
 * CelebrationActivity.
 */
package fenrezo.celebration;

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
import retrofit2.Response;

import fenrezo.CheckPermission;
import fenrezo.FixName.AppConstants;
import fenrezo.Menu;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class ReplyActivity extends AppCompatActivity {

    /**
     * Filled by ReplyActivity$$ViewBinder during ButterKnife.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.sugg_uploadpic)
    ImageView img_upload;
    @Bind(R.id.edt_dg_msg)
    EditText edt_msg;
    Toolbar toolbar_about;
    TextView toolbar_title;
    ImageView imghome;
    SQLiteDatabase db;
    ImageView imgarrow;
    /**
     * Gallery URI saved in onActivityResult and then passed to cropmyImage as the crop source.
     */
    private Uri mImageCaptureUri;
    Bitmap photo ;
    /**
     * Request code for the gallery chooser. onActivityResult tells it apart from
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, so the two values must differ.
     */
    private static final int PICK_FROM_FILE = 3;
    ByteArrayOutputStream bos;
    Call<sendReplyWrapper> sendReplyWrapperCall;
    /**
     * JPEG bytes (quality 80) of the last successful crop. It is null until a crop decodes, and
     * SendWishes tests it for null.
     */
    byte[] upload_pic;

    /**
     * u_id holds the ID from the last row of Profile_table. receiverid comes from the intent's
     * "id" extra and stays null when there are no extras.
     */
    String u_id,receiverid;
    /**
     * Cache file written by SendWishes. When there is no picture it keeps its earlier value, which
     * is null on the first such send.
     */
    File f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reply);
        // Must come after setContentView, because the binder looks its views up in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        final View parent = (View) imgarrow.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                // Post in the parent's message queue to make sure the parent
                // lays out its children before we call getHitRect()
                Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                // The delegate only gets touches that reach the parent inside rect. For example, a
                // 48-pixel hit rect from 0 to 48 becomes -100 to 148, a 248-pixel square around
                // the arrow, but the parent only receives touches inside its own bounds.
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });
        toolbar_title.setText("Best Wishes");
        setSupportActionBar(toolbar_about);
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), CelebrationActivity.class);
                // CLEAR_TOP removes any activities above an existing CelebrationActivity in the
                // task, and finish then removes this screen as well.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        final View parent_home = (View) imghome.getParent();
        parent_home.post(new Runnable() {
            @Override
            public void run() {
                // Post in the parent's message queue to make sure the parent
                // lays out its children before we call getHitRect()
                Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent_home.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home opens Menu with no flags, so any earlier screens stay in the task below it.
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });
        // Runs synchronously inside onCreate, so u_id is set before any click handler can run.
        find_UID();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            receiverid = bundle.getString("id");

        }
    }


    @OnClick(R.id.btn_cancel_dialog)
    public void cancel(){

        // Cancel reuses the error-style dialog, whose button also navigates to
        // CelebrationActivity.
        showSuccessDialog(false,"Wishes  cancel");
    }

    @OnClick(R.id.btn_confirm_dialog)
    public void confirm(){
        // Only an exactly empty string is rejected, so a message of spaces passes to SendWishes.
        if (edt_msg.getText().toString().equals(""))
        {
            Toast.makeText(getApplicationContext(),"Please enter message",Toast.LENGTH_SHORT).show();
            edt_msg.requestFocus();
        }
        else {
            SendWishes();
        }
    }

    /**
     * The value argument picks the success or error dialog type and the AppConstants title. Both
     * buttons start CelebrationActivity without CLEAR_TOP and then finish this activity.
     */
    private void showSuccessDialog(boolean value, String message) {

        if (value) {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), CelebrationActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS, message);
        } else {
            Utility.sweetDialogShow(this, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), CelebrationActivity.class);
                    startActivity(intent);
                    finish();

                }
            }, AppConstants.FAILURE, message);

        }
    }

    private void opengallary() {
        // When this returns false nothing opens here; the gallery is opened only from this method.
        boolean ispermissionok = Utility.checkPermission(ReplyActivity.this);

        if (ispermissionok) {

            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The chooser's result returns to onActivityResult under PICK_FROM_FILE.
            startActivityForResult(Intent.createChooser(intent, "Select File"),
                    PICK_FROM_FILE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of both the gallery and the crop end here, leaving
        // upload_pic and the preview unchanged.
        if (resultCode != RESULT_OK)
            return;

        // Second step of the picture flow: the gallery result started the cropper, and the cropped
        // image arrives here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri;
            if (resultCode == RESULT_OK) {
                resultUri = result.getUri();
                try {
                    // If decoding or compressing throws, upload_pic keeps its earlier value, while
                    // the Glide call below still previews the new URI.
                    photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                    bos = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    upload_pic = bos.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Glide.with(getApplicationContext()).load(resultUri).into(img_upload);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }

        // Only the gallery code has a case here; the crop result was already handled above.
        switch (requestCode) {
            case PICK_FROM_FILE:
                mImageCaptureUri = data.getData();
                try {
                    // When getBitmap throws IOException, the cropper is never started and nothing
                    // else changes.
                    photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
                    cropmyImage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // uploadpic passes this same code to checkStoragePermission; the two must match.
            case AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE: {
                // An empty grantResults, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-checks with the same request code before opening the gallery, matching
                    // the path used by uploadpic.
                    if (CheckPermission.checkStoragePermission(ReplyActivity.this, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
                        opengallary();
                    }
                } else {
                    // True means the user denied without choosing "don't ask again", so the dialog
                    // gets the permission and this request code to ask again. Otherwise it gets no
                    // permission and code 0.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this, Manifest.permission.READ_EXTERNAL_STORAGE, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE, message, false);
                    } else {
                        String message = "Application needs your permission to access storage";
                        CheckPermission.openPermissionConfirmDialog(this, null, 0, message, true);
                    }
                }
                break;
            }
        }
    }

    public void cropmyImage(){

        // Fixes a 1:1 aspect ratio with guidelines shown. The result comes back with
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(mImageCaptureUri).setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1,1)
                .start(this);
    }

    @OnClick(R.id.sugg_uploadpic)
    public void uploadpic(){

        // When this returns false, the gallery opens later from onRequestPermissionsResult if a
        // grant arrives under the same request code.
        if (CheckPermission.checkStoragePermission(ReplyActivity.this, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
            opengallary();
        }
    }

    public void SendWishes(){
        // The progress dialog appears first, and each callback path below hides it again.
        Utility.showProgressDialog(this, "Loading...");
        if (upload_pic != null) {
            try {
                // Every send overwrites the same file in the cache directory with the stored
                // bytes.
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
        else {
            System.out.println("no img");
        }

        // Re-reads the extra, replacing whatever onCreate stored in receiverid.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            receiverid = bundle.getString("id");
        }
        String msg = edt_msg.getText().toString();
        System.out.println("receiverid in senwishes"+ receiverid );
        System.out.println("u_id in senwishes"+ u_id );
        // The request carries the literal "1", receiverid and the message. u_id and f are only
        // printed.
        sendReplyWrapperCall = ApiManager.getService().SendReply("1",receiverid,msg);
        System.out.println("img in senwishes"+ f);
        // The call runs asynchronously. Retrofit on Android runs these callbacks on the main
        // thread, so they can show toasts and dialogs.
        sendReplyWrapperCall.enqueue(new retrofit2.Callback<sendReplyWrapper>() {
            @Override
            public void onResponse(Call<sendReplyWrapper> call, Response<sendReplyWrapper> response) {
                if (response.isSuccessful()) {
                    sendReplyWrapper model = response.body();
                    System.out.println("status in senwishes"+  model.getStatus());
                    // A status of "1" counts as sent. Any other status shows the body's text in a
                    // toast and then the error dialog.
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        showSuccessDialog(true,"Your wishes send");
                    }
                    else {
                        Utility.hideProgressBar();
                        Toast.makeText(getApplicationContext(),""+ String.valueOf(response.body()),Toast.LENGTH_SHORT).show();
                        showSuccessDialog(false,"Unable to send wishes");
                        System.out.println(""+ String.valueOf(response.body()));
                        
                    }
                } else {
                    // A non-2xx response only hides the progress dialog and prints, so the user
                    // sees no message.
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<sendReplyWrapper> call, Throwable t) {
                // Reached on network or conversion failure; the activity stays open so the user
                // can retry.
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Reads every row of Profile_table and keeps the ID of the last one. With no rows, u_id stays
     * null.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from " + "Profile_table", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));

                } while (c.moveToNext());
            }
        }
        // The cursor and database are closed on every call, so the database is reopened the next
        // time this runs.
        c.close();
        db.close();
    }

}
