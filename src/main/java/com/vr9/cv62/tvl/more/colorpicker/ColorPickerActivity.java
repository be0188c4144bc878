/*
 * Shows a screen whose button opens a color picker dialog seeded with the primary theme color. The
 * color the dialog reports back becomes the background of cl_bg and is written onto the button.
 * The generated binding class fills the view fields and routes clicks on the back icon and the
 * button to one handler. A boolean flag goes to each new dialog and is inverted after every open.
 */
package com.vr9.cv62.tvl.more.colorpicker;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.widget.common.ui.colorpicker.dialog.ColorPickerDialog;
import app.widget.common.ui.colorpicker.dialog.OnColorPickerListener;

@SuppressLint("NonConstantResourceId")
public class ColorPickerActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.cl_bg)
    public ConstraintLayout cl_bg;
    @BindView(R.id.btn_set_color)
    public Button btn_set_color;

    // passed to the dialog and flipped each time it is opened
    public boolean toggled = false;

    @Override
    public int getLayout() {
        return R.layout.activity_color_picker;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.iv_back, R.id.btn_set_color})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_set_color:
                new ColorPickerDialog(ColorPickerActivity.this, getResources().getColor(R.color.colorPrimary), toggled, colorListener).show();
                // Flipped after show, so the first dialog gets false, the second true, and so on
                // alternately.
                toggled = !toggled;
                break;
        }
    }

    public OnColorPickerListener colorListener = new OnColorPickerListener() {
        @Override
        public void onCancel(ColorPickerDialog dialog) {
        }

        @Override
        public void onCancel(ColorPickerDialog dialog, int color) {
            // The binding's unbind nulls cl_bg and btn_set_color together, so this check skips
            // updates that arrive after the bindings are cleared.
            if (cl_bg != null) {
                cl_bg.setBackgroundColor(color);
                // The int is an ARGB color printed as signed decimal, so opaque white (0xFFFFFFFF)
                // shows as -1.
                btn_set_color.setText("当前色值："+color);
            }

        }

        @Override
        public void onColorChanged(ColorPickerDialog dialog, int color) {
        }
    };
}
