/*
 * Small helpers shared by screens: a check that every listed runtime permission is already
 * granted, and a modal agreement dialog that hands the user's choice to an AgreementListener.
 */
package f.app.core.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class CommonUtil {
    /**
     * The loop stops at the first permission not granted and returns false; with no permissions
     * passed it never runs, so the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The user agreement and privacy policy dialog; it can only be left through one of its buttons. */
    public static void showAgreement(Activity activity, AgreementListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用！请您仔细阅读《用户协议》和《隐私政策》，同意后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.onAccept())
                .setNegativeButton("不同意", (dialog, which) -> listener.onReject())
                .show();
    }
}
