/*
 * Robolectric tests of the settings tab inside MainActivity, the stand-alone SettingActivity with
 * its banner and more-tools list, the About screen's red-dot rule, and the remembrance card. Taps
 * go through click(), which idles the main looper, or through tapWord(). tapWord() sends a down/up
 * touch to the window at a label's centre, so whichever view is hit there gets the click. next()
 * turns the next started intent into a string the tests can compare. The tab's rows share one
 * lastClickTime, which the test sets to 0 to let the next row through.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.AppUtils;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.more.MoreToolActivity;
import com.vr9.cv62.tvl.more.calculator.CalculatorActivity;
import com.vr9.cv62.tvl.more.colorpicker.ColorPickerActivity;
import com.vr9.cv62.tvl.more.compass.CompassActivity;
import com.vr9.cv62.tvl.more.rili.RiliActivity;
import com.vr9.cv62.tvl.more.ruler.RulerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings (as a tab and on its own screen), About, more tools and the remembrance card. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    // Idles after each tap so ButterKnife's debouncer lets the next tap through.
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle() runs the messages already due without moving the clock, which is enough for
        // ButterKnife's re-enable post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps the word laid over an image-only tile, where a finger would, and returns the word.
    static String tapWord(Activity a, int tileId) {
        View tile = a.findViewById(tileId);
        ViewGroup bar = (ViewGroup) tile.getParent();
        // The label is taken to be the sibling right after the tile in the same parent.
        TextView word = (TextView) bar.getChildAt(bar.indexOfChild(tile) + 1);
        // Equal widths mean the label spans the tile's column, so a tap at the label's centre
        // lands over the tile.
        assertEquals(tile.getWidth(), word.getWidth());
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // This is the label's centre in window coordinates: a 120×40 label at (10, 50) is tapped
        // at (70, 70).
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        // Dispatching from the decor view lets hit-testing decide which view gets the tap, as a
        // real finger would.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return word.getText().toString();
    }

    // The started activity's class, or the page / action of an implicit intent (a chooser's target).
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) return null;
        // A chooser wraps the real intent in EXTRA_INTENT, and that inner intent is the one
        // reported.
        if (Intent.ACTION_CHOOSER.equals(i.getAction())) i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        // An explicit intent gives its class name. An implicit one gives its action and data, for
        // example ACTION_VIEW with a market URI, or the text "null" when there is no data.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }

    static MainActivity tab(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, id);
        return main;
    }

    @Test
    public void settingTabRowsShareOneSecondGuard() {
        MainActivity main = tab(R.id.tab_setting);
        // The tab's fragment is kept so that its lastClickTime can be reset later.
        SettingFragment f = (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        // On the tab the back arrow is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.iv_about_back).getVisibility());
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.iv_about_back).getParent();
        assertEquals(0, bar.getChildAt(1).getWidth()); // its word goes with it
        // More apps is hidden and the red dot is invisible on the default configuration.
        assertEquals(View.GONE, main.findViewById(R.id.rly_moreapp).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_red).getVisibility());

        click(main, R.id.rly_l_about);
        assertEquals(AboutActivity.class.getName(), next(main));
        // The second About tap and the share tap both fall inside the one-second window, so
        // neither starts anything.
        click(main, R.id.rly_l_about);
        click(main, R.id.rly_share);
        assertNull(next(main));
        // The rating row still starts its market link right after, so the shared guard does not
        // hold it back.
        click(main, R.id.rly_score);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + main.getPackageName(), next(main));

        // Setting the shared timestamp to 0 lets the next row past the one-second guard without
        // moving the clock.
        f.lastClickTime = 0;
        click(main, R.id.rly_feedback);
        assertTrue(next(main).endsWith("/feedback"));
        f.lastClickTime = 0;
        click(main, R.id.rly_moreapp);
        assertTrue(next(main).endsWith("/moreapp"));
        f.lastClickTime = 0;
        click(main, R.id.rly_share);
        // Share is an ACTION_SEND with no data; next() unwraps a chooser if there is one.
        assertEquals(Intent.ACTION_SEND + " null", next(main));
    }

    @Test
    public void settingScreenBannerMoreToolsAndBack() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = c.get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_banner).getVisibility());
        assertEquals("关闭", tapWord(s, R.id.iv_close_banner));
        assertEquals(View.GONE, s.findViewById(R.id.rl_banner).getVisibility());
        // recreate() gives a new instance, and the banner stays hidden, so the closed state
        // outlives the activity.
        s = c.recreate().get();
        assertEquals(View.GONE, s.findViewById(R.id.rl_banner).getVisibility());

        click(s, R.id.rly_more_tool);
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(MoreToolActivity.class.getName(), open.getComponent().getClassName());
        MoreToolActivity more = Robolectric.buildActivity(MoreToolActivity.class, open).setup().get();
        // Child k of ll_tools must start tools[k], and each tool screen must set up and be shown.
        Class<?>[] tools = {CalculatorActivity.class, ColorPickerActivity.class, CompassActivity.class,
                RulerActivity.class, RiliActivity.class};
        ViewGroup list = more.findViewById(R.id.ll_tools);
        assertEquals(tools.length, list.getChildCount());
        for (int k = 0; k < tools.length; k++) {
            click(more, list.getChildAt(k).getId());
            Intent tool = shadowOf(more).getNextStartedActivity();
            assertEquals(tools[k].getName(), tool.getComponent().getClassName());
            // asSubclass lets the class be passed to buildActivity, and isShown proves the tool's
            // window is up.
            assertTrue(Robolectric.buildActivity(tools[k].asSubclass(Activity.class), tool).setup().get().getWindow().getDecorView().isShown());
        }
        assertEquals("返回", tapWord(more, R.id.iv_back));
        assertTrue(more.isFinishing());

        // On its own screen, unlike on the tab, the back arrow shows and finishes the activity.
        assertEquals(View.VISIBLE, s.findViewById(R.id.iv_about_back).getVisibility());
        assertEquals("返回", tapWord(s, R.id.iv_about_back));
        assertTrue(s.isFinishing());
    }

    @Test
    public void redDotShowsUntilPrivacyPolicyWasOpened() {
        // A configured policy value the app has not seen yet makes the red dot visible.
        BFYConfig.setOtherParams("PrivacyPolicy", "2");
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = c.get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.iv_red).getVisibility());

        click(s, R.id.rly_l_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        // About shows the app name, and its version text ends with the version name.
        assertEquals(AppUtils.getAppName(), about.tv_app_name.getText().toString());
        assertTrue(about.tv_version.getText().toString().endsWith(AppUtils.getAppVersionName()));
        click(about, R.id.rl_agreement);
        assertTrue(next(about).endsWith("/agreement"));
        // pause and resume make SettingActivity check again; opening the agreement leaves the dot
        // in place.
        c.pause().resume();
        assertEquals(View.VISIBLE, s.findViewById(R.id.iv_red).getVisibility());

        click(about, R.id.rl_privacy);
        assertTrue(next(about).endsWith("/privacy"));
        // Only opening the privacy page clears the dot, on the next resume.
        c.pause().resume();
        assertEquals(View.INVISIBLE, s.findViewById(R.id.iv_red).getVisibility());
        click(about, R.id.iv_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void remembranceCardOpensItsScreen() {
        MainActivity main = tab(R.id.tab_mk);
        click(main, R.id.cl_jnr);
        // The card starts a screen from another library, compared here by class name.
        assertEquals("com.bafenyi.remembrance.ui.RemembranceDayActivity", next(main));
    }
}
