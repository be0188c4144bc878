/*
 * Date picker screen: after binding it sizes the status spacer and handles four taps. Back closes
 * the screen, two buttons switch the picker between solar and lunar mode, and the last one writes
 * the picker's getTime() text into tv_time.
 */
package com.vr9.cv62.tvl.more.rili;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Date picker screen: SelectTimeLunarView with solar / lunar switches and a button that shows the
 * picked date (always solar) below.
 */
@SuppressLint("NonConstantResourceId")
public class RiliActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.select_time_view)
    public SelectTimeLunarView selectTimeView;
    @BindView(R.id.tv_time)
    public TextView tv_time;

    @Override
    public int getLayout() {
        return R.layout.activity_rili;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Safe to use iv_screen here because BaseActivity calls initView after binding.
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.iv_back, R.id.btn_solar, R.id.btn_lunar, R.id.btn_get_time})
    public void onViewClicked(View view) {
        // There is no default case; only the four ids bound in the @OnClick list arrive here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_solar:
                selectTimeView.switchToSolar();
                break;
            case R.id.btn_lunar:
                selectTimeView.switchToLunar();
                break;
            case R.id.btn_get_time:
                // Each tap replaces the shown text, so only the latest picked date is kept.
                tv_time.setText(selectTimeView.getTime());
                break;
        }
    }
}
