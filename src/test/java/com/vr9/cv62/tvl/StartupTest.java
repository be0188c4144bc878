/*
 * Drives the startup path under Robolectric, from SplashActivity's agreement dialog through to
 * FirstActivity or MainActivity, plus the main screen's tabs. Helpers launch the splash, fetch the
 * showing dialog, press its buttons and read which activity it started next. Each step idles the
 * main looper, so posted work has run before anything is asserted. Static SDK state, namely
 * BFYAdMethod.initCount and BFYMethod's flags, is read or set around each launch to see what
 * startup triggered and to steer it.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.ImagePhotoFragment;
import com.vr9.cv62.tvl.fragment.MkFragment;
import com.vr9.cv62.tvl.fragment.PhotoFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * setup() takes the activity through create, start, resume and visible. The idle then runs
     * what the splash posted, so the agreement dialog already exists when a test looks for it.
     */
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Fails unless the most recent dialog exists and is showing. The cast expects an AlertDialog,
     * so a dialog of any other type throws ClassCastException.
     */
    private AlertDialog agreement() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog shows", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Clicks one DialogInterface button, such as BUTTON_POSITIVE, then idles so the handlers and
     * any routing they post have finished.
     */
    private void answer(int button) {
        agreement().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next one
     * started, or null once none are left.
     */
    private String nextScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void newInstallAcceptsTheAgreementAndEndsOnFirstThenMain() {
        // The counter is static and may already hold counts from earlier tests, so only the change
        // is checked.
        int adInits = BFYAdMethod.initCount;
        SplashActivity splash = launch();
        assertEquals("不同意", agreement().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // True from onKeyDown means Back was consumed while the agreement was up, so the splash
        // must keep running.
        assertTrue("Back is consumed", splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());

        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(AppUtils.getAppVersionName(), SPUtils.getInstance().getString("tipVersion", ""));
        // initSdks and the splash's own ad start, once each.
        assertEquals(adInits + 2, BFYAdMethod.initCount);
        assertFalse(BFYMethod.phoneState);
        assertEquals(FirstActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        // FirstActivity is built directly instead of from the splash's intent, and its start
        // button must lead to MainActivity.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectingTheAgreementClosesTheSplash() {
        int adInits = BFYAdMethod.initCount;
        SplashActivity splash = launch();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(nextScreen(splash));
        // An empty tipVersion and an unchanged counter show that rejecting stores nothing and
        // starts no ad SDK.
        assertEquals("", SPUtils.getInstance().getString("tipVersion", ""));
        assertEquals(adInits, BFYAdMethod.initCount);
    }

    @Test
    public void secondLaunchSkipsTheDialogAndEndsOnMain() {
        // With the current version already accepted and isFirst set, the splash skips both the
        // agreement and the first screen.
        SPUtils.getInstance().put("tipVersion", AppUtils.getAppVersionName());
        SPUtils.getInstance().put("isFirst", "1");
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void configuredStartupPermissionsAreAskedThenRecorded() {
        // Turns on the startup permission request, so accepting asks for permissions with request
        // code 1315 before moving on.
        BFYConfig.setOtherParams("isApplyInitPermission", "true");
        SplashActivity splash = launch();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1315, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Only the system's permission screen opens before the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // The permission screen's intent was taken by the previous call, so null here shows the
        // splash has not routed yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Permissions are granted in the shadow application first, so later permission checks
        // agree with the three granted results passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(splash.requiredPermissions);
        splash.onRequestPermissionsResult(1315, splash.requiredPermissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(SPUtils.getInstance().getBoolean("PhoneState"));
        assertTrue(BFYMethod.phoneState);
        assertEquals(FirstActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void withAdsOnTheTimerShowsTheAdAndRoutesOnOnce() {
        // Makes BFYMethod.isShowAdState() return true, so accepting takes the ad path and creates
        // skipTimer.
        BFYMethod.setShowAdState(true);
        SplashActivity splash = launch();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(splash.skipTimer);
        // Advances the looper's clock by 600 ms, running every delayed message due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The ad stand-in has no ad, so it skips on at once.
        assertEquals(FirstActivity.class.getName(), nextScreen(splash));
        // Another 11 seconds lets the remaining timer messages run, and they must not start a
        // second screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull("the timer's end does not route a second time", nextScreen(splash));
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tabs and fragments arrays are parallel: clicking tabs[i] must put a fragments[i]
        // instance in fl_main. The loop ends on Home, which is also the first fragment shown.
        int[] tabs = {R.id.tab_photo, R.id.tab_image, R.id.tab_mk, R.id.tab_setting, R.id.tab_home};
        Class<?>[] fragments = {PhotoFragment.class, ImagePhotoFragment.class, MkFragment.class, SettingFragment.class, HomeFragment.class};
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof HomeFragment);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
            assertEquals(fragments[i], shown.getClass());
            // isShown also requires every ancestor to be visible, so a fragment that was added but
            // left hidden fails here.
            assertTrue(shown.getView().isShown());
        }
    }
}
