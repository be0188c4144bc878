package com.vr9.cv62.tvl;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import f.app.core.base.SplashTimer;
import f.app.core.base.util.AdUtil;
import f.app.core.base.util.AgreementListener;
import f.app.core.base.util.CommonUtil;
import f.app.core.base.util.PreferenceUtil;

/**
 * SplashActivity — launch screen.
 *
 * Boot sequence:
 *   initView()  →  waits for the AdUtil state callback and the region config
 *               →  showAgreementDialog()   [skipped if the current version was accepted]
 *               →  requestAppPermissions() or initAdSdk()
 *               →  initAdSdk()             [init SDK + reportStatistical]
 *               →  SplashTimer started when an ad may show, else navigateNext()
 *
 * navigateNext() routes to FirstActivity (first launch) or MainActivity.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public ViewGroup container;

    public CountDownTimer skipTimer;
    // Permissions requested at startup.
    public final String[] requiredPermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    };

    @Override
    public int getLayout() {
        return R.layout.activity_splash_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are ignored on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so Back cannot close the splash while the agreement
            // and ad flow run. Rejecting the agreement is the way out.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        // Two callbacks race here, and whichever arrives second shows the dialog. If checkState
        // answers first, it only sets agreementDone, and the getTenseCity callback opens the
        // dialog. Otherwise adConfigReady is set first and this callback opens it. runOnUiThread
        // keeps the dialog on the main thread whichever thread the callback uses.
        AdUtil.checkState((boolean isOpen) -> {
            agreementDone = true;
            if (adConfigReady) {
                runOnUiThread(SplashActivity.this::showAgreementDialog);
            }
        });

        BFYMethod.getTenseCity("YOUR_BFY_APP_ID",
                "YOUR_BFY_APP_KEY"
                , "huawei", (isRequestSuccess, isShowAd, channelId, dataJSON) -> {
                    if (agreementDone) {
                        runOnUiThread(SplashActivity.this::showAgreementDialog);
                    } else {
                        adConfigReady = true;
                    }
                });
    }

    //showAgreementDialog runs on the main (UI) thread only after both flags are true.
    public boolean agreementDone;
    public boolean adConfigReady;

    /**
     * Handles the result of {@link ActivityCompat#requestPermissions};
     * once the user answers, ad SDK initialisation continues.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1315 must match the request code passed in requestAppPermissions. Startup moves on to
        // initAdSdk whether or not anything was granted. Only a granted READ_PHONE_STATE is
        // recorded, for setPhoneState in initAdSdk.
        if (requestCode == 1315) {
            if (ContextCompat.checkSelfPermission(this,
                    "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                SPUtils.getInstance().put("PhoneState", true);
            }
            initAdSdk();
        }
    }

    /**
     * Init SDK + report statistics. When no skip is requested and ads may show,
     * a 10 s timer is started; otherwise navigateNext() runs directly.
     */
    public final void initAdSdk() {
        PreferenceUtil.putBoolean("initPopularData", true);
        PreferenceUtil.putBoolean("initPopularData2", true);
        PreferenceUtil.putBoolean("newShowNativeAd1", true);
        PreferenceUtil.putBoolean("showNativeVideoAd", true);
        // Reads the flag written by requestAppPermissions or onRequestPermissionsResult.
        BFYMethod.setPhoneState(SPUtils.getInstance().getBoolean("PhoneState"));
        BFYMethod.splashReportStatistical(SplashActivity.this, adConfig -> {
            BFYAdMethod.initAd(SplashActivity.this, AppUtils.getAppPackageName() + "_android", false, adConfig, false);
        }, (isSkipTheNextPage, mes, enableTimeout) -> {
            if (!isSkipTheNextPage && BFYMethod.isShowAdState()) {
                // 10000 ms in total with a 500 ms interval, which is 20 ticks.
                skipTimer = new SplashTimer(SplashActivity.this, 10000L, 500L);
                skipTimer.start();
            } else {
                navigateNext();
            }
        });
    }

    /** Returns true only the first time the app is launched (persistent flag). */
    public final boolean isFirstLaunch() {
        // The first call writes the flag, so this returns true once per install and every later
        // call returns false. Any non-empty stored value counts as launched.
        if (!PreferenceUtil.getString("isFirst", "").equals("")) return false;
        PreferenceUtil.putString("isFirst", "1");
        return true;
    }

    public final void requestAppPermissions() {
        // When every permission is already held, no dialog appears and no
        // onRequestPermissionsResult arrives. So this branch records PhoneState and continues on
        // its own.
        if (!CommonUtil.hasPermissions(this, requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 1315);
        } else {
            SPUtils.getInstance().put("PhoneState", true);
            initAdSdk();
        }
    }

    /**
     * Displays the full-screen splash advertisement and registers a skip callback
     * that routes to navigateNext() when the user taps "skip" or the ad completes.
     */
    public final void showSplashAd() {
        if (ActivityUtils.getTopActivity() instanceof MainActivity) return;  // suppress if already on main

        BFYAdMethod.showSplashAd(SplashActivity.this, container, BFYConfig.getAdServer(),
                BFYConfig.getOtherParamsForKey("adJson", ""), true,
                BFYConfig.getOtherParamsForKey("splashAd", ""), new SplashAdCallBack() {
                    @Override
                    public void OnError(boolean isLoad, String mes, int refresh) {
                    }

                    @Override
                    public void OnShow(boolean isShow) {
                    }

                    @Override
                    public void OnClick() {
                    }

                    @Override
                    public void skipNextPager() {
                        // Of the four callbacks, only this one moves on from the ad.
                        SplashActivity.this.navigateNext();
                    }
                });
    }

    /**
     * User Agreement & Privacy Policy dialog.
     * Sets {@link App#applyInitPermission} from server config (isApplyInitPermission).
     * When the agreement is accepted for the first time (tipVersion empty),
     * the SDKs are initialised.
     *
     * Accept  → saves tipVersion; initAdSdk or requestAppPermissions.
     * Decline → finish() the app.
     */
    public final void showAgreementDialog() {
        // Read server-driven runtime-permission config each time the dialog would show.
        App.getInstance().applyInitPermission =
                BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");

        // Auto-skip if the user has already accepted the current version.
        String tipVersion = SPUtils.getInstance().getString("tipVersion", "");
        // The dialog is skipped only when the stored tipVersion equals the app's version name. A
        // version name different from the stored value shows the dialog again.
        if (!TextUtils.isEmpty(tipVersion) && tipVersion.equals(AppUtils.getAppVersionName())) {
            initAdSdk();
            return;
        }

        CommonUtil.showAgreement(this, new AgreementListener() {
            @Override
            public void onAccept() {
                // This must run before tipVersion is written below. An empty value means no
                // earlier acceptance. App.onCreate covers the non-empty case, so initSdks runs
                // once per process either way.
                if (SPUtils.getInstance().getString("tipVersion", "").equals("")) {
                    App.getInstance().initSdks();
                }
                SPUtils.getInstance().put("tipVersion", AppUtils.getAppVersionName());
                if (App.getInstance().applyInitPermission) {
                    requestAppPermissions();
                } else {
                    PreferenceUtil.putBoolean("PhoneState", false);
                    initAdSdk();
                }
            }

            @Override
            public void onReject() {
                // Since Back is consumed, this is how the user leaves without accepting.
                SplashActivity.this.finish();
            }
        });
    }

    /**
     * Routes from SplashActivity to the correct next screen.
     *
     * Guard:
     *   - ActivityUtils.getTopActivity() != MainActivity: suppresses navigation if MainActivity is
     *     already in the foreground.
     */
    public final void navigateNext() {
        // The FirstActivity route skips the MainActivity check; navigateToFirst has its own guard.
        if (isFirstLaunch()) {
            navigateToFirst();
        } else {
            if (ActivityUtils.getTopActivity() instanceof MainActivity) return;
            startActivity(new Intent(this, MainActivity.class));
            // finish() after starting the next screen keeps the splash out of the back stack.
            finish();
        }
    }

    /**
     * Opens FirstActivity unless it is already the foreground activity.
     */
    public final void navigateToFirst() {
        if (ActivityUtils.getTopActivity() instanceof FirstActivity) return;
        startActivity(new Intent(this, FirstActivity.class));
        finish();
    }
}
