/*
 * Robolectric tests of the photo and home tabs, the size list and the camera permission flow, plus
 * helpers that CameraTest reuses. Most steps tap a view, then run the main looper for a second so
 * posted work finishes and the debounce window passes. camera() checks the started intent's
 * screen, title and pixel size. answer() simulates the system's permission reply by granting in
 * the shadow application and feeding the request result back to the activity.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.ms.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    static final String CAMERA = Manifest.permission.CAMERA;
    /**
     * This is the toast text the camera flow shows after a refusal; its wording differs from the
     * storage toast CameraTest expects.
     */
    static final String REFUSED = "请到系统设置页面开启相机权限";

    /** MainActivity on the tab; idle moves the clock past the fast-click window. */
    static MainActivity tab(int tabId) {
        // setup() runs create, start and resume, so the tabs exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, tabId);
        return main;
    }

    /** Another test class may have left ButterKnife's shared debounce off. */
    @Before
    public void debounceOn() {
        // ButterKnife clears this flag on each click and sets it again from a posted runnable. If
        // a test ends before the looper runs, the flag stays false and every later click is
        // ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The latest toast's text; the utility library's toasts show it in their own view. */
    public static String toastText() {
        return text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message));
    }

    static void idle() {
        // idleFor moves the paused main looper's clock forward one second and runs everything that
        // falls due, including ButterKnife's re-enable post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void grantCamera() {
        // The permission is granted on the application shadow, so every activity's permission
        // check sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The row, after laying the list out on a tall screen. */
    static View row(RecyclerView list, int position) {
        int exactly = View.MeasureSpec.EXACTLY;
        // Measuring at exactly 1000×3000 px binds every row of these short lists; without a layout
        // pass, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(3000, exactly));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** The started camera screen, checked for its size. */
    static Intent camera(Activity from, Class<?> screen, String title, int pixelWidth, int pixelHeight) {
        // Takes the next started intent off the activity's queue, so each call consumes one
        // launch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(pixelWidth, intent.getIntExtra("pixelWidth", 0));
        assertEquals(pixelHeight, intent.getIntExtra("pixelHeight", 0));
        return intent;
    }

    static void press(int button) {
        // Presses a button of the latest AlertDialog, for example BUTTON_POSITIVE to confirm the
        // explanation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Answers the permission request with code as the system's dialog does. */
    static void answer(Activity activity, int code, String permission, boolean granted) {
        // The last request must carry the expected code, for example 518 for the first camera
        // entry.
        assertEquals(code, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The permission is granted before the result is delivered, so any later permission check
        // in the code agrees with the reported answer.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // The permission request shows up as a started activity. Its result is answered with the
        // names and results extras, where 0 means granted and -1 means denied, and Robolectric
        // passes that on to onRequestPermissionsResult.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{granted ? 0 : -1}));
        idle();
    }

    static void opens(Activity from, int id, Class<?> screen) {
        click(from, id);
        // The click must start exactly the given screen class.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoTabShowsDaysQuotesTagAndOpensSizesAndHistory() {
        MainActivity main = tab(R.id.tab_photo);
        // The three day labels are checked against the day of month for yesterday, today and
        // tomorrow, starting one day back.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        for (int id : new int[]{R.id.tv_last_day, R.id.tv_now_day, R.id.tv_next_day}) {
            assertEquals(day.get(Calendar.DAY_OF_MONTH) + "", text(main.findViewById(id)));
            day.add(Calendar.DATE, 1);
        }
        // The first banner page is the first quote, in its two-line form.
        assertEquals("Nothing is impossible\n没有什么不可能！", text(((Banner) main.findViewById(R.id.banner)).getChildAt(0)));
        // The tag shows only while the configured policy differs from the one seen.
        assertEquals(View.GONE, main.findViewById(R.id.viewTag).getVisibility());
        BFYConfig.setOtherParams("PrivacyPolicy", "2");
        main = tab(R.id.tab_photo);
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewTag).getVisibility());

        opens(main, R.id.iv_bottom_3, CertificateTypeTwoActivity.class);
        opens(main, R.id.tv_home_history, HistoryTwoActivity.class);
    }

    @Test
    public void everyEntryOpensTheCameraWithItsSizeWhenGranted() {
        grantCamera();
        MainActivity main = tab(R.id.tab_photo);
        click(main, R.id.iv_bottom_1);
        // The first bottom entry also passes its background requirement as the "background" extra.
        assertEquals("近期免冠照", camera(main, CameraActivity.class, "国家公务员", 413, 531).getStringExtra("background"));
        click(main, R.id.iv_bottom_2);
        camera(main, CameraActivity.class, "港澳通行证", 390, 567);

        main = tab(R.id.tab_image);
        click(main, R.id.cl_camera_xxz);
        camera(main, TestCameraActivity.class, "一寸", 295, 413);

        main = tab(R.id.tab_home);
        // Row 2 of the home list opens the same 390×567 size as the second photo-tab entry.
        clickRow(main.findViewById(R.id.rc_home), 2);
        camera(main, CameraActivity.class, "港澳通行证", 390, 567);
    }

    @Test
    public void cameraIsAskedOncePerKeyAndRefusalToasts() {
        // The camera is not granted here, so the entry first shows the explanation dialog.
        MainActivity main = tab(R.id.tab_photo);
        click(main, R.id.iv_bottom_1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("相机权限:用于拍摄图片以制作证件照", shadowOf(dialog).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // A denial sends false to the waiting callback, so no camera screen starts.
        answer(main, 518, CAMERA, false);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Asked before under this key: no second explanation, the toast at once.
        ShadowToast.reset();
        click(main, R.id.iv_bottom_1);
        // Equality with the earlier dialog shows that no new AlertDialog was made.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());

        // Another key asks again; a grant then opens the camera.
        click(main, R.id.iv_bottom_2);
        press(DialogInterface.BUTTON_POSITIVE);
        // The second entry's request uses its own code, 519.
        answer(main, 519, CAMERA, true);
        camera(main, CameraActivity.class, "港澳通行证", 390, 567);
    }

    @Test
    public void homeTabShowsDotsSizesAndOpensMoreAndHistory() {
        MainActivity main = tab(R.id.tab_home);
        LinearLayout dots = main.findViewById(R.id.ll_point_group);
        // Five dots sit under the banner, and the selected dot follows setCurrentItem.
        assertEquals(5, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        Banner banner = main.findViewById(R.id.banner_home);
        banner.setCurrentItem(3);
        assertTrue(dots.getChildAt(3).isSelected() && !dots.getChildAt(0).isSelected());
        assertEquals("Nothing for nothing\n不费力气，一无所得。", text(banner.getChildAt(0)));

        opens(main, R.id.tv_home_more, CertificateTypeTwoActivity.class);
        opens(main, R.id.tv_home_history, HistoryTwoActivity.class);
    }

    @Test
    public void sizeListHoldsTheAppsSizesAndOpensTheCamera() {
        CertificateTypeTwoActivity types = Robolectric.buildActivity(CertificateTypeTwoActivity.class).setup().get();
        RecyclerView list = types.findViewById(R.id.rv_type);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("国家公务员", text(row(list, 1).findViewById(R.id.tv_size_title)));
        clickRow(list, 0);
        // Refusing the explanation dialog gives the same refusal toast without asking the system.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());

        grantCamera();
        // With the camera granted, row 0 goes straight to the one-inch camera screen.
        clickRow(list, 0);
        camera(types, CameraActivity.class, "一寸", 295, 413);
        click(types, R.id.tv_back);
        // tv_back finishes the size list.
        assertTrue(types.isFinishing());
    }
}
