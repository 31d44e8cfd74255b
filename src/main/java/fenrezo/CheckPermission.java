package fenrezo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission helpers. A check returns true when the permission is already granted;
 * otherwise it asks for it, and the caller's onRequestPermissionsResult gets the answer under
 * the given request code.
 */
public final class CheckPermission {

    private CheckPermission() {
    }

    public static boolean checkCameraPermission(Activity activity, int requestCode) {
        return check(activity, requestCode, Manifest.permission.CAMERA);
    }

    public static boolean checkStoragePermission(Activity activity, int requestCode) {
        return check(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean check(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Explains why a permission is needed. With openSettings the positive button opens the app's
     * system settings (the user chose "don't ask again"); otherwise it asks for the permission again.
     */
    public static void openPermissionConfirmDialog(final Activity activity, final String permission,
                                                   final int requestCode, String message,
                                                   final boolean openSettings) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission necessary")
                .setMessage(message)
                .setPositiveButton(openSettings ? "Settings" : "Allow", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (openSettings) {
                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null)));
                        } else {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
