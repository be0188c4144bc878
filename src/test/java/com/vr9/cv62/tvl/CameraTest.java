/*
 * Robolectric tests for the camera screen, the saved-photo history and the permission explanation
 * dialog. Native graphics is on so bitmaps hold real pixels. The main test goes from the image tab
 * to the camera screen and feeds back a fake capture. It checks the three background rows, then
 * saves one row through the storage explanation and a granted request. A later refusal must only
 * toast, and the history must list the saved file. Shared helpers come from PhotoTest.
 */
package com.vr9.cv62.tvl;

import static com.vr9.cv62.tvl.PhotoTest.idle;
import static com.vr9.cv62.tvl.PhotoTest.row;
import static com.vr9.cv62.tvl.PhotoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.dialog.PermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** JPEG is lossy: each channel near. */
    static void near(int expected, int actual) {
        // Compares the blue, green and red bytes (shifts 0, 8 and 16) one at a time, and each may
        // differ by at most 15; alpha is not checked. For example, expected 0x00FF00 and actual
        // 0x08F70A pass, with differences of 10, 8 and 8.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 255) - (actual >> shift & 255)) < 16);
        }
    }

    /** Glide decodes off the main thread: runs the main looper until the picture is in the view. */
    static Drawable loaded(ImageView view) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds in all, and returns null if
        // nothing arrived, so the caller then fails on the null.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @Test
    public void pictureShowsOnThreeBackgroundsAndSavesOnceAskedForHistory() throws Exception {
        // The camera permission is granted first, so the camera entry opens the camera screen
        // without the explanation dialog.
        PhotoTest.grantCamera();
        MainActivity main = PhotoTest.tab(R.id.tab_image);
        PhotoTest.click(main, R.id.cl_camera_xxz);
        // Checks the launch intent for the one-inch title and the 295×413 pixel size, then starts
        // the test camera screen from that same intent.
        Intent start = PhotoTest.camera(main, TestCameraActivity.class, "一寸", 295, 413);
        CameraActivity camera = Robolectric.buildActivity(TestCameraActivity.class, start).setup().get();
        assertEquals("像素尺寸：295×413px", text(camera.findViewById(R.id.tv_pixel)));
        assertEquals("冲印尺寸：25×35mm", text(camera.findViewById(R.id.tv_print)));

        PhotoTest.click(camera, R.id.tv_take);
        // Tapping take starts the system capture action, and its result is delivered back below.
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Green in the middle, red at the sides that the cut to 25:35 drops.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        // A 25:35 cut of the full 480 height is about 343 wide. Centred on x 320 it spans about
        // 149 to 491, which lies inside the green band 140 to 500. That is why pixel (0, 0) of the
        // shown picture is expected to be green.
        new Canvas(picture).drawRect(140, 0, 500, 480, green);
        // The picture comes back in the "data" extra, the way ACTION_IMAGE_CAPTURE returns a
        // thumbnail when no output URI is given.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        idle();

        RecyclerView rows = camera.findViewById(R.id.rv_photo);
        assertEquals(3, rows.getAdapter().getItemCount());
        int[] backgrounds = {R.color.ph_bg_white, R.color.ph_bg_blue, R.color.ph_bg_red};
        for (int i = 0; i < 3; i++) {
            View row = row(rows, i);
            // row() lays the list out so that the holder exists; loaded() then waits for Glide to
            // fill the foreground image.
            Bitmap shown = ((BitmapDrawable) loaded(row.findViewById(R.id.iv_foreground))).getBitmap();
            // Glide scales the 295×413 picture to the view.
            assertEquals(295f / 413, (float) shown.getWidth() / shown.getHeight(), 0.01f);
            // A green top-left corner shows that the red sides were cut away before scaling.
            assertEquals(Color.GREEN, shown.getPixel(0, 0));
            // The background is a separate view tinted with the row's colour, in the order white,
            // blue, red.
            assertEquals(camera.getColor(backgrounds[i]), ((ColorDrawable) row.findViewById(R.id.iv_bg_color).getBackground()).getColor());
        }

        // No storage yet: the explanation, then the request; the grant saves the blue row.
        row(rows, 1).findViewById(R.id.rtl_image).performClick();
        idle();
        // The explanation is a custom dialog, so it is fetched as the latest Dialog rather than as
        // an AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("存储权限：用于将您制作的证件照保存至系统相册；\n", text(dialog.findViewById(R.id.tvContent)));
        // tvKnow confirms the explanation, and the system request with REQUEST_STORAGE must
        // follow.
        dialog.findViewById(R.id.tvKnow).performClick();
        idle();
        PhotoTest.answer(camera, CameraActivity.REQUEST_STORAGE, STORAGE, true);
        assertEquals("下载成功", text(row(rows, 1).findViewById(R.id.tv_down)));
        // Exactly one file is in the photo directory: the save from the blue row.
        File[] saved = CameraActivity.photoDir(camera).listFiles();
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap file = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(295, file.getWidth());
        assertEquals(413, file.getHeight());
        // The saved file shows blue at (147, 10) and green at (147, 400); near() allows for JPEG
        // loss.
        near(camera.getColor(R.color.ph_bg_blue), file.getPixel(147, 10));
        near(Color.GREEN, file.getPixel(147, 400));

        // Storage refused later: no second dialog, only the toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        row(rows, 2).findViewById(R.id.rtl_image).performClick();
        idle();
        // assertSame shows that no new dialog was made after the first explanation.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("请到系统设置开启存储权限", PhotoTest.toastText());

        // A history screen built now lists the saved file on setup, with no refresh call.
        HistoryTwoActivity history = Robolectric.buildActivity(HistoryTwoActivity.class).setup().get();
        assertEquals(View.GONE, history.findViewById(R.id.tv_empty).getVisibility());
        // photos holds File objects, and File equality compares paths.
        assertEquals(saved[0], history.photos.get(0));
    }

    @Test
    public void historyListsNewestFirstOrSaysThereAreNone() throws Exception {
        // Nothing has been saved in this test yet, so the empty message shows.
        HistoryTwoActivity history = Robolectric.buildActivity(HistoryTwoActivity.class).setup().get();
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_empty).getVisibility());

        File dir = CameraActivity.photoDir(history);
        // The files are empty and made moments apart; the one whose name holds the larger number
        // is expected first.
        new File(dir, "idphoto_1700000000000_0.jpg").createNewFile();
        new File(dir, "idphoto_1700000009000_2.jpg").createNewFile();
        history = Robolectric.buildActivity(HistoryTwoActivity.class).setup().get();
        assertEquals("idphoto_1700000009000_2.jpg", history.photos.get(0).getName());
    }

    @Test
    public void show2ExplainsOncePerTypeThenToastsButtonsCallListener() {
        MainActivity main = PhotoTest.tab(R.id.tab_home);
        StringBuilder calls = new StringBuilder();
        PermissionDialog.OnDialogListener listener = new PermissionDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                calls.append("confirm ");
            }

            @Override
            public void onCancel() {
                calls.append("cancel ");
            }
        };
        // Type 1 gives the camera explanation text.
        PermissionDialog.show2(main, 1, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("相机权限：用于拍摄图片以制作证件照\n", text(dialog.findViewById(R.id.tvContent)));
        // tvRefuse dismisses the dialog and calls onCancel.
        dialog.findViewById(R.id.tvRefuse).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("cancel ", calls.toString());

        // The same type a second time shows no new dialog, only the toast.
        PermissionDialog.show2(main, 1, listener);
        idle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("请到系统设置开启相机权限", PhotoTest.toastText());

        // A different type still gets a new dialog, where tvKnow calls onConfirm.
        PermissionDialog.show2(main, 4, listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow).performClick();
        assertEquals("cancel confirm ", calls.toString());
    }
}
