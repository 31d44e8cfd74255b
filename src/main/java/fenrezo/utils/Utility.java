/*
 * Static helpers used by activities: runtime permission checks for reading storage and for calls,
 * a click handler that opens the dialer, email validation, one shared progress dialog, SweetAlert
 * success and error dialogs, OkHttp request parts, and string storage in SharedPreferences. Each
 * permission check returns true only when the permission is already held, or on devices below API
 * 23. Otherwise it starts a request and returns false at once. The caller learns the answer later,
 * in its permission result callback, under code 123 or 124. showProgressDialog and hideProgressBar
 * share the static pDialog, so at most one progress dialog is tracked at a time.
 */
package fenrezo.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.belvatix.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Utility {
    /**
     * The request codes come back in the activity's permission result callback and tell the two
     * requests apart.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    public static final int MY_PERMISSIONS_REQUEST_CALL = 124;
    private final static String TAG = Utility.class.getName();
    /**
     * Set by showProgressDialog and cleared by hideProgressBar; null means no progress dialog is
     * tracked.
     */
    private static SweetAlertDialog pDialog;

    /**
     * The context is cast to AppCompatActivity only when the permission is missing, so that cast
     * can throw ClassCastException only on that path.
     */
    public static boolean checkPermission(final Context context) {
        boolean flag;
        // Check API Version, If above 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                flag = true;
            } else {
                // Check should show permission dialog or not.
                if (ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    // No rationale needed, request the permission directly
                    ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                // False even when a request has just been made, because the user's answer arrives
                // later and asynchronously.
                flag = false;
            }
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Installs a click listener; on each click the call permission is checked again and, if
     * granted, the dialer opens with the number filled in, e.g. phone "12345" becomes the URI
     * "tel:12345".
     */
    public static void onCall(View linLay, final String phone, final Context context) {
        linLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean ispermissionok = Utility.checkPermission_call(context);
                if (ispermissionok == true) {
                    Intent in = new Intent(Intent.ACTION_DIAL);
                    in.setData(Uri.parse("tel:" + phone));
                    // If the user has not yet answered the permission request, this check fails
                    // and the click does nothing, so the user must tap again.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        context.startActivity(in);
                    }
                }

            }
        });
    }

    public static boolean isValidEmail(String email) {

        final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * Builds a progress dialog that the user cannot cancel, colored with colorPrimary; it stays up
     * until hideProgressBar is called.
     */
    public static void showProgressDialog(Context context, String titleText) {
        // Only one progress dialog is tracked, so any dialog already showing is closed with
        // hideProgressBar before the reference is replaced.
        if (null != pDialog && pDialog.isShowing()) {
            hideProgressBar();
            // hideProgressBar leaves the reference set when the old dialog's activity is
            // finishing, so it is cleared here to let the new dialog take its place.
            pDialog = null;
        }

        pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        pDialog.setTitleText(titleText);
        pDialog.setCancelable(false);
        // The dialog is stored even when it is not shown: a dialog cannot be attached to an
        // activity that is finishing.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                // Show Dialog
                if (null != pDialog) {
                    pDialog.show();
                }
            }
        } else {
            pDialog.show();
        }
    }

    /**
     * A null value becomes an empty text/plain body, so the form field is still sent.
     */
    public static RequestBody getRetroRequestString(String value) {
        if (value != null)
            return RequestBody.create(MediaType.parse("text/plain"), value);
        else
            return RequestBody.create(MediaType.parse("text/plain"), "");
    }

    /**
     * Returns null when file is null, so callers must be able to send a request without this part;
     * the upload's file name is taken from file.getName().
     */
    public static MultipartBody.Part getRetroRequestImage(String paramName, File file) {
        MultipartBody.Part body = null;
        if (file != null) {
            RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData(paramName, file.getName(), fbody);
        }
        return body;
    }

    /**
     * The values go to the preferences file named PrefName, which only this app can read;
     * getFromSharedPref reads them back with the same name and key.
     */
    public static void storeToSharedPref(String PrefName, Context context, String prefKey, String data) {
        // apply() writes to disk asynchronously.
        SharedPreferences sharedPref = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
        sharedPref.edit().putString(prefKey, data).apply();
    }

    public static void sweetDialogShow(Context context, int dialogType, SweetAlertDialog.OnSweetClickListener onClick, String title, String content) {
        // A null context shows no dialog at all.
        if (null == context) return;
        new SweetAlertDialog(context, dialogType).setTitleText(title).setContentText(content).setConfirmClickListener(onClick).show();
    }

    /**
     * value picks a success or an error dialog, whose title comes from the FixName AppConstants
     * class rather than the one in this package; in both cases, confirming only closes the dialog
     * with its animation.
     */
    public static void showSuccessDialog(Context context, boolean value, String message) {
        if (value) {
            sweetDialogShow(context, SweetAlertDialog.SUCCESS_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, fenrezo.FixName.AppConstants.SUCCESS, message);
        } else {
            sweetDialogShow(context, SweetAlertDialog.ERROR_TYPE, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, fenrezo.FixName.AppConstants.FAILURE, message);
        }
    }

    public static String getFromSharedPref(String PrefName, Context context, String prefKey) {
        SharedPreferences sharedPref = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
        // Returns null when nothing was stored under prefKey.
        return sharedPref.getString(prefKey, null);
    }

    /**
     * Uses the dialog's own context, so it can be called without one and does nothing when no
     * dialog is showing.
     */
    public static void hideProgressBar() {
        try {
            if (null != pDialog && pDialog.isShowing()) {
                Context context = pDialog.getContext();
                if (context instanceof Activity) {
                    // If the activity is finishing, the dialog is not dismissed and pDialog keeps
                    // it; showProgressDialog clears that reference later.
                    if (!((Activity) context).isFinishing()) {
                        pDialog.dismiss();
                        pDialog = null;
                    }
                } else {
                    pDialog.dismiss();
                    pDialog = null;
                }
            }
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * Same flow as checkPermission, but for CALL_PHONE with code 124, and the context is cast to
     * Activity rather than AppCompatActivity.
     */
    public static boolean checkPermission_call(final Context context) {
        boolean flag;
        int currentAPIVersion = Build.VERSION.SDK_INT;
        System.out.println(Build.VERSION.SDK_INT);
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
            if (result == PackageManager.PERMISSION_GRANTED) {
                flag = true;
            } else {
                // Check should show permission dialog or not.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CALL_PHONE)) {
                    final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External call permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(((Activity) context), new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    // No rationale needed, request the permission directly
                    ActivityCompat.requestPermissions(((Activity) context), new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL);
                }
                // False while the request is pending; onCall then skips the dial until the
                // permission is granted.
                flag = false;
            }
        } else {
            flag = true;
        }
        return flag;
    }
}
