// Stand-in for the vendor's statistics / remote-config SDK: requests answer at once, on the caller's thread, as one
// that found no server and no ads; openUrl, share and score send plain intents.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.AppUtils;

public class BFYMethod {
    public static boolean phoneState;
    public static boolean showAdState;

    public static void getTenseCity(String appId, String appKey, String channel,
                                    BFYMethodListener.GetTenseCityListener listener) {
        listener.onResult(false, false, channel, "");
    }

    /** No server: the ad config is empty and nothing asks to skip, so isShowAdState() decides. */
    public static void splashReportStatistical(Activity activity, BFYMethodListener.AdConfigListener configListener,
                                               BFYMethodListener.ShowAdListener showAdListener) {
        configListener.onAdConfig("");
        showAdListener.onShowAd(false, "no server", false);
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    public static boolean isShowAdState() {
        return showAdState;
    }

    /** Test hook: what the server would say about showing ads. */
    public static void setShowAdState(boolean state) {
        showAdState = state;
    }

    /** Opens https://[package]/[page path] (see UrlType.path) in a browser. */
    public static void openUrl(BFYBaseActivity activity, UrlType type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://" + activity.getPackageName() + "/" + type.path)));
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AppUtils.getAppName() + " https://" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "分享" + AppUtils.getAppName()));
    }

    public static void score(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
