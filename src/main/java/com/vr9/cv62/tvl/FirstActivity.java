package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;

import com.vr9.cv62.tvl.base.BaseActivity;

/** Shown once, on the first launch: a short welcome whose button opens the main screen. */
public class FirstActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_first;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.btn_start).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
