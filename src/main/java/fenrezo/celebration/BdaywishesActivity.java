/*
 * Lets the user write a wish message, optionally choose a square-cropped picture, and send both to
 * a receiver through a multipart API call. onCreate sets up the toolbar buttons, reads the sender
 * id from the local Profile_table through find_UID, and reads the receiver id from the "id" extra.
 * For the picture, uploadpic checks storage permission and opengallary starts the picker.
 * onActivityResult hands the picked URI to the cropper and then compresses the cropped result into
 * upload_pic. confirm sends only a non-empty message; SendWishes writes any picture to a cache
 * file and posts everything, and the result dialog returns to CelebrationActivity.
 */
package fenrezo.celebration;

import android.Manifest;
import android.app.Activity;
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

public class BdaywishesActivity extends AppCompatActivity {

    /**
     * Holds the gallery bitmap first, and is then replaced by the bitmap decoded from the cropped
     * image.
     */
    Bitmap photo;
    private Uri mImageCaptureUri;
    /**
     * Request code 3 lets onActivityResult tell the gallery result apart from the cropper result.
     */
    private static final int PICK_FROM_FILE = 3;
    ByteArrayOutputStream bos;
    /**
     * These are the JPEG bytes of the last successful crop. The field stays null until a crop
     * decodes, and SendWishes checks it for null.
     */
    byte[] upload_pic;
    /**
     * u_id comes from find_UID. receiverid comes from the "id" extra, which both onCreate and
     * SendWishes read.
     */
    String receiverid,u_id;
    Call<SendWishesWrapper> sendWishesWrapperCall;
    Toolbar toolbar_about;
    TextView toolbar_title;
    ImageView imgarrow,imghome;
    SQLiteDatabase db;
    /**
     * The cache file is written by SendWishes. It is still null when no picture was cropped before
     * the first send, and it is passed to the request as it is.
     */
    File f;

    @Bind(R.id.sugg_uploadpic)
    ImageView img_upload;

    @Bind(R.id.edt_dg_msg)
    EditText edt_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdaywishes);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        toolbar_about = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        // enlarge the touch area of the back arrow
        final View parent = (View) imgarrow.getParent();
        // Posting defers this until after layout, when getHitRect returns the arrow's real bounds.
        // The rect then grows by 100 px on each side. For example, a 48x48 arrow at (10,10) gets a
        // touch area from (-90,-90) to (158,158).
        parent.post( new Runnable() {
            public void run() {
                Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent.setTouchDelegate( new TouchDelegate( rect , imgarrow));
            }
        });

        toolbar_title.setText("Best Wishes");
        setSupportActionBar(toolbar_about);

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), CelebrationActivity.class);
                // CLEAR_TOP removes the activities above an existing CelebrationActivity instead
                // of stacking another copy, and finish closes this screen as well.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        // enlarge the touch area of the home icon
        final View parent1 = (View) imghome.getParent();
        parent1.post( new Runnable() {
            public void run() {
                Rect rect1 = new Rect();
                imghome.getHitRect(rect1);
                rect1.top -= 100;
                rect1.left -= 100;
                rect1.bottom += 100;
                rect1.right += 100;
                parent1.setTouchDelegate( new TouchDelegate( rect1 , imghome));
            }
        });
        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                startActivity(i);
                finish();
            }
        });
        // The sender id is loaded here so that u_id is already set when SendWishes builds the
        // request.
        find_UID();

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            receiverid = bundle.getString("id");
        }
    }

    @OnClick(R.id.btn_cancel_dialog)
    public void cancel() {
        // Cancelling uses the error-style dialog. Its button also returns to CelebrationActivity.
        showSuccessDialog(false,"Wishes  cancel");
    }
    @OnClick(R.id.btn_confirm_dialog)
    public void confirm() {

        // Only an exact empty string blocks sending, so a message made only of spaces still goes
        // out.
        if(edt_msg.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "Please enter message", Toast.LENGTH_SHORT).show();
            edt_msg.requestFocus();
        }
        else{
            SendWishes();
        }
    }

    /**
     * value picks the dialog type and the title constant, success or failure. In both cases the
     * button starts CelebrationActivity and closes this screen.
     */
    private void showSuccessDialog(boolean value, String message) {
        if(value) {
            Utility.sweetDialogShow(this, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent intent = new Intent(getApplicationContext(), CelebrationActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, AppConstants.SUCCESS, message);
        }else{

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
        boolean ispermissionok = Utility.checkPermission(this);
        // When the check returns false, no picker is started from here.
        if (ispermissionok) {

            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The chooser returns its result under PICK_FROM_FILE, which leads to the cropping
            // step in onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "Select File"),
                    PICK_FROM_FILE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results skip everything, so any picture cropped earlier stays in upload_pic.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();


                    try {
                        // The cropped image is decoded and recompressed as JPEG at quality 80. Any
                        // failure while decoding or compressing is caught and printed, leaving
                        // upload_pic unchanged, while the preview below still loads from the URI.
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                        bos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        upload_pic = bos.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Glide.with(getApplicationContext()).load(resultUri)
                            .into(img_upload);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
            // After the crop branch the switch still runs, but it acts only on PICK_FROM_FILE.
            switch (requestCode) {
                case PICK_FROM_FILE:
                    // The picked URI is kept in mImageCaptureUri because cropmyImage reads it from
                    // there.
                    mImageCaptureUri = data.getData();
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri);
                        // The cropper starts only when getBitmap succeeds. An IOException skips
                        // the crop, so no new picture is produced.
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
            // uploadpic passes this same request code to checkStoragePermission.
            case AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After the grant, the permission is checked again with the same request code
                    // before the gallery opens.
                    if (CheckPermission.checkStoragePermission(this, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
                        opengallary();
                    }
                } else {
                    // The rationale check tells apart a plain earlier denial from a denial where
                    // the system will no longer ask. Each case gets its own message; only the
                    // first passes the permission and request code again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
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
    public void cropmyImage() {
        // A 1:1 aspect ratio with guidelines is shown. start(this) sends the cropped result back
        // to this activity's onActivityResult under the cropper's request code.
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1)
                .start(this);
    }
    @OnClick(R.id.sugg_uploadpic)
    public void uploadpic() {
        if (CheckPermission.checkStoragePermission(this, AppConstants.PERMISSION_REQUEST_EXTERNAL_STORAGE)) {
            opengallary();
        }
    }

    public void SendWishes()
    {

        // The progress dialog opens first, and every callback path below hides it again.
        Utility.showProgressDialog(this, "Loading...");

        if(upload_pic!=null){

            try {
                // Each send overwrites the same file in the app's cache directory. A write error
                // is printed and the send goes ahead.
                f = new File(getCacheDir(), "image.png");
                FileOutputStream fos = new FileOutputStream(f);
                fos.write(upload_pic);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else{
            System.out.println("no img");
        }



        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            receiverid = bundle.getString("id");
        }
        String msg = edt_msg.getText().toString();
        System.out.println("receiverid in senwishes"+receiverid);
        System.out.println("u_id in senwishes"+u_id);
        // The text fields are wrapped by Utility.getRetroRequestString in this order: "1", sender
        // id, receiver id, message, and an empty string. The picture goes under "images".
        sendWishesWrapperCall = ApiManager.getService().SendWishes(Utility.getRetroRequestString("1"),
                Utility.getRetroRequestString(u_id),
                Utility.getRetroRequestString(receiverid),
                Utility.getRetroRequestString(msg),
                Utility.getRetroRequestString(""),
                Utility.getRetroRequestImage("images", f));
        System.out.println("img in senwishes"+f);
        // enqueue runs the call in the background, and the response or failure comes back through
        // the callback below.
        sendWishesWrapperCall.enqueue(new retrofit2.Callback<SendWishesWrapper>() {
            @Override
            public void onResponse(Call<SendWishesWrapper> call, Response<SendWishesWrapper> response) {

                // isSuccessful covers HTTP 2xx only. Inside it, a body status of "1" means the
                // wish was sent. A non-2xx reply only hides the progress, with no dialog.
                if (response.isSuccessful()) {
                    SendWishesWrapper model = response.body();
                    System.out.println("status in senwishes"+model.getStatus());
                    if (model.getStatus().equals("1")) {
                        Utility.hideProgressBar();
                        showSuccessDialog(true,"Your wishes send");

                    } else {
                        Utility.hideProgressBar();
                        showSuccessDialog(false,"Unable to send wishes");
                    }
                } else {
                    Utility.hideProgressBar();
                    System.out.println("error in response");
                }
            }

            @Override
            public void onFailure(Call<SendWishesWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the app-private Fenrezo.db and walks every row of Profile_table, keeping the ID of the
     * last row. With no rows, u_id stays null.
     */
    public void find_UID()
    {
        db=openOrCreateDatabase("Fenrezo.db", MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);

        if (c != null && c.moveToFirst()) {
            do {
                u_id = c.getString(c.getColumnIndex("ID"));}
            while(c.moveToNext());}
        c.close();
        db.close();
    }
}
