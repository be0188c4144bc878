package support.idphoto.app.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

import app.util.store.prefs.SpHelper;

import f.app.core.base.util.CommonUtil;

/**
 * Asks for runtime permissions after showing why. A key that was asked once is not asked again
 * while the permissions stay refused; the caller is told false at once instead.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onResult(boolean success);
    }

    /** Callbacks waiting for the system's answer, by request code. */
    public static SparseArray<PermissionCallback> pending = new SparseArray<>();

    /** context must be the Activity whose onRequestPermissionsResult hands on to this class. */
    public static void requestPermission(Context context, String key, int requestCode, String description,
                                         String[] permissions, PermissionCallback callback) {
        if (CommonUtil.hasPermissions(context, permissions)) {
            callback.onResult(true);
            return;
        }
        if (SpHelper.getInstance().getBoolean(key, false)) {
            callback.onResult(false);
            return;
        }
        SpHelper.getInstance().putBoolean(key, true);
        new AlertDialog.Builder(context)
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    pending.put(requestCode, callback);
                    ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onResult(false))
                .show();
    }

    /** Called by BaseActivity with the system's answer; the waiting callback runs once. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        if (callback == null) return;
        pending.remove(requestCode);
        boolean success = grantResults.length > 0;
        for (int result : grantResults) {
            success &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(success);
    }
}
