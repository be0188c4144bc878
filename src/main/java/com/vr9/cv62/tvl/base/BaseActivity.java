package com.vr9.cv62.tvl.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import support.idphoto.app.core.util.PermissionHelper;

/**
 * Every screen: sets getLayout(), binds its views through the class's _ViewBinding, then calls initView.
 */
public abstract class BaseActivity extends BFYBaseActivity {
    // A second tap within this many milliseconds counts as a fast click.
    public static final long FAST_CLICK_INTERVAL = 500L;

    public Unbinder unbinder;
    public long lastClickTime = -FAST_CLICK_INTERVAL;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /** Gives the view the status bar's height, so the content below it starts under the bar. */
    public static void setStatusHeight(View view) {
        Context context = view.getContext();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    public boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
