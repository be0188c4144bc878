/*
 * Application entry that sets up global config and a Realm database, and sets up crash reporting
 * and the ad SDK once the user agreement has been accepted. onCreate stores the singleton first,
 * so getInstance and initSdks, which both use it, work afterwards. initSdks runs there when a
 * tipVersion is stored; otherwise it is left to the agreement flow to call.
 */
package com.vr9.cv62.tvl.application;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.bafenyi.remembrance.core.data.RemembranceModule;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;

import f.app.core.base.util.AdUtil;
import f.app.core.base.util.DataMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {
    public static App instance;
    public static boolean appInitialized;
    // Set from server config (isApplyInitPermission) each time the agreement dialog is shown.
    public boolean applyInitPermission = false;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized App getInstance() {
        return instance;
    }

    // Initialises crash reporting and the ad SDK.
    public void initSdks() {
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false);
        String appId = AppUtils.getAppPackageName() + "_android";
        BFYAdMethod.initAd(instance, appId, true, AdUtil.getAdConfig(), false);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();


        instance = this;

        // Initialise the BFY configuration.
        BFYConfig.init(AppUtils.getAppPackageName(), AppUtils.getAppName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_KEY", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "huawei", this);

        Realm.init(instance);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // The default schema is limited to RemembranceModule's classes, at version 0.
        builder.schemaVersion(0L);
        builder.modules(new RemembranceModule());


        builder.migration(new DataMigration());
        Realm.setDefaultConfiguration(builder.build());

        // Initialise the SDKs right away if the agreement was already accepted.
        if (!SPUtils.getInstance().getString("tipVersion", "").equals("")) {
            initSdks();
        }
    }
}
