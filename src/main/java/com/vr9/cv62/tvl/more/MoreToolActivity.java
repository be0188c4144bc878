/*
 * Tool menu screen: after binding it sizes the status spacer, then maps each tapped row to its
 * tool's activity class and starts that activity. The back arrow closes the screen.
 */
package com.vr9.cv62.tvl.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.more.calculator.CalculatorActivity;
import com.vr9.cv62.tvl.more.colorpicker.ColorPickerActivity;
import com.vr9.cv62.tvl.more.compass.CompassActivity;
import com.vr9.cv62.tvl.more.rili.RiliActivity;
import com.vr9.cv62.tvl.more.ruler.RulerActivity;

/**
 * Lists the small tools (opened from SettingFragment): calculator, colour picker, compass,
 * ruler and date picker.
 */
@SuppressLint("NonConstantResourceId")
public class MoreToolActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_more_tool;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Done in initView because BaseActivity calls it after ButterKnife.bind, when iv_screen is
        // already set.
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.iv_back, R.id.rl_calculator, R.id.rl_color_picker, R.id.rl_compass, R.id.rl_ruler, R.id.rl_rili})
    public void onViewClicked(View view) {
        // Picked in the switch and started once below it, so adding a tool takes a case here plus
        // its id in the @OnClick list.
        Class<?> tool;
        switch (view.getId()) {
            case R.id.rl_calculator:
                tool = CalculatorActivity.class;
                break;
            case R.id.rl_color_picker:
                tool = ColorPickerActivity.class;
                break;
            case R.id.rl_compass:
                tool = CompassActivity.class;
                break;
            case R.id.rl_ruler:
                tool = RulerActivity.class;
                break;
            case R.id.rl_rili:
                tool = RiliActivity.class;
                break;
            // Of the bound ids only iv_back gets here; return skips the startActivity below.
            default:
                finish();
                return;
        }
        startActivity(new Intent(this, tool));
    }
}
