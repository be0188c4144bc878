/*
 * Fragments inflate their view in onCreateView and bind it there, so by the time onViewCreated
 * calls finishCreateView every bound field is set. onDestroyView clears those fields again, and
 * the view can be built again later with a fresh Unbinder. It also provides a press-scale effect,
 * a double-tap guard that shares BaseActivity's interval, and BaseActivity's status-bar height
 * helper.
 */
package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every tab: inflates getLayoutId(), binds its views through the class's _ViewBinding, then calls
 * finishCreateView.
 */
public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;
    /**
     * Starts one interval in the past so the first tap never counts as fast, even near boot: at
     * uptime 100, 100 - (-500) = 600, which is not below 500.
     */
    public long lastClickTime = -BaseActivity.FAST_CLICK_INTERVAL;

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle state);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can clear the bound fields; every new view gets its own Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound view fields are null, so nothing that runs after the view is
        // destroyed may use them.
        unbinder.unbind();
    }

    /** Shrinks the view while it is pressed; the touch is not consumed, so its click still fires. */
    @SuppressLint("ClickableViewAccessibility")
    public void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setScaleX(0.95f);
                v.setScaleY(0.95f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(1f);
                v.setScaleY(1f);
            }
            return false;
        });
    }

    /**
     * True when this tap comes less than 500 ms after the last one: taps at 1000 and 1300 give
     * 300, so the second is fast. Every call becomes the new reference time, so taps 400 ms apart
     * stay fast.
     */
    public boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < BaseActivity.FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public void setStatusHeight(View view) {
        BaseActivity.setStatusHeight(view);
    }
}
