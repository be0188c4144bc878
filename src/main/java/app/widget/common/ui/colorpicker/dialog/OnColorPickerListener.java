package app.widget.common.ui.colorpicker.dialog;

/**
 * Callbacks of ColorPickerDialog. onCancel(dialog) is the cancel button or Back;
 * onCancel(dialog, color) is the confirm button with the chosen colour; onColorChanged follows
 * every change while choosing.
 */
public interface OnColorPickerListener {
    void onCancel(ColorPickerDialog dialog);

    void onCancel(ColorPickerDialog dialog, int color);

    void onColorChanged(ColorPickerDialog dialog, int color);
}
