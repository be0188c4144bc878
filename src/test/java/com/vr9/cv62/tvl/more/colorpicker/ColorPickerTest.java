/*
 * Opens the activity's colour dialog, sets its hue, saturation and value bars, and confirms. It
 * then checks that the colour reaches the background and the button's label. A second opening
 * checks that the alpha bar appears and that its value lands in the background colour's alpha.
 */
package com.vr9.cv62.tvl.more.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import app.widget.common.ui.colorpicker.dialog.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {
    ColorPickerActivity a;

    ColorPickerDialog open() {
        // past the activity's fast-click guard and ButterKnife's debounce
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.btn_set_color.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast expects the picker dialog to be the latest one shown.
        return (ColorPickerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void choiceColoursBackgroundAndButton() {
        a = Robolectric.buildActivity(ColorPickerActivity.class).setup().get();
        ColorPickerDialog dialog = open();
        assertEquals(View.GONE, dialog.alphaBar.getVisibility());
        // Hue 0 with full saturation and full value is pure red, 0xFFFF0000, the value of
        // Color.RED.
        dialog.hueBar.setProgress(0);
        dialog.saturationBar.setProgress(100);
        dialog.valueBar.setProgress(100);
        dialog.btnOk.performClick();
        assertEquals(Color.RED, ((ColorDrawable) a.cl_bg.getBackground()).getColor());
        assertEquals("当前色值：" + Color.RED, a.btn_set_color.getText().toString());

        // every other opening offers alpha
        dialog = open();
        assertEquals(View.VISIBLE, dialog.alphaBar.getVisibility());
        // 0x80 is 128 of 255, about half transparent.
        dialog.alphaBar.setProgress(0x80);
        dialog.btnOk.performClick();
        assertEquals(0x80, Color.alpha(((ColorDrawable) a.cl_bg.getBackground()).getColor()));
    }
}
