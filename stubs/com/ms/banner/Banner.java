// Stand-in for com.ms.banner.Banner (banner library): a FrameLayout that shows one page at a time, each made
// once by a HolderCreator. A horizontal swipe moves one page (leftwards = next), wrapping round at both ends;
// setCurrentItem shows a page and tells the OnPageChangeListener.
// a(int ms): auto-play interval, 0 = no auto-play. c(int page): the page start() starts on.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private List<?> data = new ArrayList<>();
    private HolderCreator<Object> creator;
    private View[] pages = new View[0];
    private int current;
    private int autoPlayMs;
    private int startPage;
    private boolean started;
    private OnPageChangeListener listener;
    private final int touchSlop;
    private float downX, downY;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(current + 1);
            postDelayed(this, autoPlayMs);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the pages: one per item of data, made by creator. */
    @SuppressWarnings("unchecked")
    public <T> Banner setPages(List<T> data, HolderCreator<T> creator) {
        this.data = data == null ? new ArrayList<T>() : data;
        this.creator = (HolderCreator<Object>) creator;
        pages = new View[this.data.size()];
        return this;
    }

    /** Auto-play interval in ms; 0 turns auto-play off. */
    public Banner a(int autoPlayMs) {
        this.autoPlayMs = autoPlayMs;
        return this;
    }

    /** The page that start() shows first. */
    public Banner c(int startPage) {
        this.startPage = startPage;
        return this;
    }

    /** Starts the banner: shows the start page and, if set, starts auto-play. */
    public Banner start() {
        started = true;
        setCurrentItem(startPage);
        scheduleAutoPlay();
        return this;
    }

    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Shows the page at position (wrapped into the page range) and tells the listener. */
    public void setCurrentItem(int position) {
        int n = data.size();
        if (n == 0 || creator == null) return;
        current = Math.floorMod(position, n);
        if (pages[current] == null) {
            pages[current] = creator.createView(getContext(), current, data.get(current));
        }
        removeAllViews();
        addView(pages[current], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onPageSelected(current);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(ev) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isHorizontalSwipe(ev)) {
                    setCurrentItem(current + (ev.getX() < downX ? 1 : -1));
                } else {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    private void scheduleAutoPlay() {
        removeCallbacks(autoPlay);
        if (started && autoPlayMs > 0 && data.size() > 1) postDelayed(autoPlay, autoPlayMs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
