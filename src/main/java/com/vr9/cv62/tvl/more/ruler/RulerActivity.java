/*
 * Shows the ruler screen from activity_ruler, passes iv_screen to setStatusHeight in initView, and
 * closes the activity when the back button is clicked.
 */
package com.vr9.cv62.tvl.more.ruler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

public class RulerActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_ruler;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The id check means a click from any other view routed here does not close the screen.
        if (view.getId() == R.id.iv_back){
            finish();
        }
    }
}
