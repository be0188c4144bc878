// Stand-in for the vendor's ad SDK: initAd records its call; there is never an ad to show.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    public static int initCount;
    public static String appId;
    public static String adConfig;

    public static void initAd(Context context, String appId, boolean isDebug, String adConfig, boolean isTest) {
        initCount++;
        BFYAdMethod.appId = appId;
        BFYAdMethod.adConfig = adConfig;
    }

    /** No ad can load: reports the error, then lets the caller move on. */
    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    boolean isShow, String splashAd, SplashAdCallBack callBack) {
        callBack.OnError(false, "no ad", 0);
        callBack.skipNextPager();
    }
}
