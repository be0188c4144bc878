/*
 * Builds the chosen activity through its whole lifecycle under Robolectric and lets the main
 * looper run what it posted. It then draws the window's decor view into a bitmap of the same size,
 * dims it and centres the latest showing dialog over it. The result is written as a PNG to the
 * path given by -Dstart.png.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not a test: starts the app as a phone does (the manifest's Application,
 * then the activity of its MAIN/LAUNCHER filter, or -Dstart.activity=.SomeActivity) and saves what the
 * screen shows, with any dialog on top, as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        // An empty property falls back to the package's launch intent. A name starting with a dot
        // gets the package name in front, so with package p, .MainActivity becomes p.MainActivity.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the messages the activity posted to the main thread during setup, so their effects
        // are on screen before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Alpha 0x80 (128 of 255) paints half-opaque black over the screen beneath the dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            // Centres the dialog. For example, a 1080-wide screen and an 800-wide dialog shift it
            // right by (1080 - 800) / 2 = 140.
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        // Creates the output folder if it is missing; mkdirs just returns false when it already
        // exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getName() + " saved to " + file);
    }
}
