/*
 * Swaps the ruler's surface holder for one whose lockCanvas returns a bitmap canvas sized to the
 * view, then calls surfaceCreated so drawing starts. It waits at most 200 × 10 ms for maxLineY to
 * be set. Then it drags by fractions of a tick and checks that the reading is a whole tick and
 * stops at 0.
 */
package com.vr9.cv62.tvl.more.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.vr9.cv62.tvl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class RulerTest {
    RulerView ruler;

    /**
     * Positive ticks move the finger down by ticks × tickSpacing pixels. All three events share
     * one timestamp.
     */
    void drag(float ticks) {
        long t = SystemClock.uptimeMillis();
        float y = 200;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y + ticks * ruler.tickSpacing, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y + ticks * ruler.tickSpacing, 0));
    }

    @Test
    public void dragSnapsToMillimetres() throws InterruptedException {
        RulerActivity a = Robolectric.buildActivity(RulerActivity.class).setup().get();
        ruler = a.findViewById(R.id.ruler_view);
        // Robolectric's surface gives no canvas: stand in a bitmap for the screen
        ruler.holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(Bitmap.createBitmap(ruler.screenWidth, ruler.screenHeight, Bitmap.Config.ARGB_8888));
            }
        };
        ruler.surfaceCreated(ruler.holder);
        // Polls every 10 ms, at most 200 times, until drawing has set maxLineY.
        for (int i = 0; i < 200 && ruler.maxLineY == 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(ruler.maxLineY > ruler.tickSpacing * 10);

        // A 3.4-tick drag reads 3 and a further 2.3 reads 6, while a drag far past zero stops at
        // 0.
        drag(3.4f);
        assertEquals(3, ruler.getKedu());
        drag(2.3f);
        assertEquals(6, ruler.getKedu());
        drag(-100f);
        assertEquals(0, ruler.getKedu());
    }
}
