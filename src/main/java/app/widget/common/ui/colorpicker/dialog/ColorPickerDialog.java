/*
 * Lets the user build a colour from seek bars laid out in code under a preview strip, and reports
 * each change and the final choice through OnColorPickerListener. The constructor splits the
 * starting colour into hsv and alpha, and onCreate builds the bars from those values. After that,
 * every bar move runs updateColor, which rebuilds hsv, alpha and color from all bars at once, so
 * the bars hold the state. OK dismisses and reports color; the cancel button and Back both go
 * through the cancel listener.
 */
package app.widget.common.ui.colorpicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vr9.cv62.tvl.R;

/**
 * A dialog to choose a colour with hue, saturation and value bars (and an alpha bar when
 * withAlpha), over a preview of the colour. Without alpha the colour is opaque.
 */
public class ColorPickerDialog extends Dialog {
    public OnColorPickerListener listener;
    public boolean withAlpha;
    // hue 0..360, saturation and value 0..1
    public float[] hsv = new float[3];
    public int alpha;
    public int color;

    public View preview;
    public SeekBar hueBar, saturationBar, valueBar, alphaBar;
    public Button btnOk, btnCancel;

    /**
     * Example: opaque red 0xFFFF0000 gives hsv {0, 1, 1} and alpha 255. With withAlpha false, a
     * half-transparent starting colour also comes out with alpha 255.
     */
    public ColorPickerDialog(Context context, int initialColor, boolean withAlpha, OnColorPickerListener listener) {
        super(context);
        this.listener = listener;
        this.withAlpha = withAlpha;
        Color.colorToHSV(initialColor, hsv);
        alpha = withAlpha ? Color.alpha(initialColor) : 255;
        color = Color.HSVToColor(alpha, hsv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Converts 16 dp to pixels for the padding. At density 2 that is 32 px, and the preview is
        // four times that tall.
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 4));
        // Bar positions are whole numbers, so hue is rounded to a degree and saturation and value
        // to hundredths. For example, saturation 0.456 starts the bar at 46.
        hueBar = addBar(root, "色相", 360, Math.round(hsv[0]));
        saturationBar = addBar(root, "饱和度", 100, Math.round(hsv[1] * 100));
        valueBar = addBar(root, "亮度", 100, Math.round(hsv[2] * 100));
        alphaBar = addBar(root, "透明度", 255, alpha);
        // The alpha bar is built in both modes, so the field is never null. Without alpha, the bar
        // and its label (reached through the tag) are hidden.
        alphaBar.setVisibility(withAlpha ? View.VISIBLE : View.GONE);
        ((View) alphaBar.getTag()).setVisibility(alphaBar.getVisibility());

        LinearLayout buttons = new LinearLayout(context);
        btnCancel = new Button(context);
        btnCancel.setText(R.string.tl_cancel);
        btnOk = new Button(context);
        btnOk.setText(R.string.tl_ok);
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        preview.setBackgroundColor(color);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        // Calls the two-argument onCancel with color, the value last set by the constructor or
        // updateColor. dismiss does not trigger the cancel listener, so only this callback fires.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel(ColorPickerDialog.this, color);
            }
        });
        // Runs for the cancel button through cancel() and for Back, and reports no colour.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel(ColorPickerDialog.this);
            }
        });
    }

    /** Adds a label and a bar; the bar keeps its label in its tag. */
    public final SeekBar addBar(LinearLayout root, String label, int max, int progress) {
        TextView title = new TextView(getContext());
        title.setText(label);
        root.addView(title);
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        // Progress is set before the change listener is attached, so building a bar does not run
        // updateColor while later bars are still null.
        bar.setProgress(progress);
        bar.setTag(title);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // fromUser is not checked, so setProgress calls made in code after creation also
                // update the colour.
                updateColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(bar);
        return bar;
    }

    /** Reads the bars into the colour, shows it and reports the change. */
    public final void updateColor() {
        // Reverses the scaling used in onCreate: saturation progress 46 becomes 0.46. A reported
        // colour can therefore differ slightly from the starting one.
        hsv[0] = hueBar.getProgress();
        hsv[1] = saturationBar.getProgress() / 100f;
        hsv[2] = valueBar.getProgress() / 100f;
        alpha = withAlpha ? alphaBar.getProgress() : 255;
        color = Color.HSVToColor(alpha, hsv);
        preview.setBackgroundColor(color);
        listener.onColorChanged(this, color);
    }
}
