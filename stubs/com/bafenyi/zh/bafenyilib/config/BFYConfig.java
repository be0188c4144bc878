// Stand-in for the vendor's remote configuration SDK: init keeps what the app passes; no server is asked, so other
// params hold only what a test stores with setOtherParams.
package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class BFYConfig {
    public static String packageName, appName, appId, appKey, versionName, versionCode, channel;
    public static Application application;
    public static final Map<String, String> otherParams = new HashMap<>();
    // Address of the ad server; none is configured without the remote config.
    public static String adServer = "";

    public static void init(String packageName, String appName, String appId, String appKey,
                            String versionName, String versionCode, String channel, Application application) {
        BFYConfig.packageName = packageName;
        BFYConfig.appName = appName;
        BFYConfig.appId = appId;
        BFYConfig.appKey = appKey;
        BFYConfig.versionName = versionName;
        BFYConfig.versionCode = versionCode;
        BFYConfig.channel = channel;
        BFYConfig.application = application;
        // A fresh start has no remote values yet (nor the server's ad state).
        otherParams.clear();
        com.bafenyi.zh.bafenyilib.BFYMethod.showAdState = false;
    }

    public static String getOtherParamsForKey(String key, String def) {
        String value = otherParams.get(key);
        return value == null ? def : value;
    }

    /** Test hook: stores a value as the remote config would. */
    public static void setOtherParams(String key, String value) {
        otherParams.put(key, value);
    }

    public static String getAdServer() {
        return adServer;
    }
}
