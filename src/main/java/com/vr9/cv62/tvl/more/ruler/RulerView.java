/*
 * Draws a vertical millimetre ruler on a SurfaceView and lets the user drag a horizontal reading
 * line along it. A press records the finger, each move shifts lineY, clamps it, derives the tick
 * count kedu and redraws, and a release redraws once more. drawRuler paints the ticks, records
 * maxLineY, then calls drawIndicator for the line and the round readout of kedu. Its first call
 * runs on a new thread once the surface exists, and later ones run from touch handling and the two
 * setters.
 */
package com.vr9.cv62.tvl.more.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

/**
 * 刻度尺控件
 */

public class RulerView extends SurfaceView implements SurfaceHolder.Callback
{
    public float strokeWidth;
    public float outerRadius;
    public float innerRadius;
    public float knobRadius;
    public float tensTextSize;
    public float unitsTextSize;

    /**
     * One millimetre in pixels, from the display metrics; consecutive ticks are this far apart.
     */
    public float tickSpacing;
    public float startX;
    public float textSize;
    /**
     * Half the label text size; the first tick and the lowest allowed lineY sit here, and ticks
     * stop this far short of the screen bottom.
     */
    public float centerOffset;

    public Paint tickPaint;
    public Paint textPaint;
    public Paint linePaint;

    public float lineY;
    /**
     * Number of ticks from the first one to the reading line; the readout shows its tens in the
     * centre circle and its units in the knob.
     */
    public int kedu;
    public int screenWidth;
    public int screenHeight;
    public float maxLineY;

    public SurfaceHolder holder;
    /**
     * Finger y at the previous event; onDragged adds the difference to lineY.
     */
    public float lastTouchY;
    /**
     * Fraction of startX that the current tick spans, reset for each tick in drawRuler.
     */
    public float tickScale;
    /**
     * Set by a press and cleared on release, so moves that arrive without a prior press are
     * ignored.
     */
    public boolean dragging = false;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RulerView(Context context) {
        super(context);
        initView(context);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All sizes are converted to pixels once, from the whole display's metrics rather than this
     * view's bounds, so screenWidth and screenHeight are the screen size even if the view is
     * smaller.
     */
    public final void initView(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        outerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, metrics);
        innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, metrics);
        knobRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, metrics);

        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics);

        tensTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, metrics);
        unitsTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, metrics);

        tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, metrics);
        startX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, metrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, metrics);
        centerOffset = textSize/2f;

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        holder = getHolder();
        // Registering the callback is what makes surfaceCreated start the first draw.
        holder.addCallback(this);

        tickPaint = new Paint();
        tickPaint.setColor(0xFF1EB8F8);

        linePaint = new Paint();
        linePaint.setColor(0xFF1EB8F8);
        linePaint.setStrokeWidth(4);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFF1EB8F8);

        // The line starts on the first tick, with a reading of 0.
        lineY = centerOffset;
        kedu = 0;
    }

    public final void drawRuler() {
        Canvas canvas = null;
        try {
            // When no surface is ready lockCanvas gives null, drawColor then throws, the catch
            // absorbs it, and finally posts nothing.
            canvas = holder.lockCanvas();
            canvas.drawColor(Color.WHITE);

            int count = 0;

            float y = centerOffset;
            // Example: centerOffset 30, screenHeight 1000, tickSpacing 10 draws ticks at y = 30,
            // 40 … 960; at 970 the test gives 0 and the loop stops, leaving maxLineY = 960.
            for (; screenHeight-centerOffset-y > 0; y += tickSpacing) {
                tickScale = 0.5f;
                // Count 0, 10, 20 … gives a full-length tick labelled count/10; count 5, 15 …
                // gives a three-quarter tick; all others are half length.
                if (count%5 == 0) {
                    if ((count & 1) == 0) {
                        tickScale = 1f;
                        String text = String.valueOf(count / 10);

                        Rect textRect = new Rect();
                        float textWidth = textPaint.measureText(text);
                        textPaint.getTextBounds(text, 0, text.length(), textRect);
                        // The label sits right of the longest ticks, its baseline half the text
                        // width below the tick.
                        canvas.drawText(text, startX + textSize/2f + textRect.height(), y + textWidth/2f, textPaint);

                    } else {
                        tickScale = 0.75f;
                    }
                }

                // Each tick is a bar from the left edge to startX * tickScale, running from 1 px
                // above y to 1 px below it.
                RectF rect = new RectF();
                rect.left = startX * tickScale;
                rect.top = y - 1;
                rect.right = 0;
                rect.bottom = y + 1;
                canvas.drawRect(rect, tickPaint);
                count ++;
            }

            // position of the last tick drawn
            maxLineY = y - tickSpacing;
            // The indicator is painted after the ticks so the line and readout sit on top of them.
            drawIndicator(canvas);
        } catch (Exception e) {
            // drawing failed; the canvas is still released below
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }


    public final void onDragged(float eventX, float eventY) {
        if (dragging) {
            // Only vertical finger movement counts.
            lineY += eventY - lastTouchY;
            // The line is kept between the first tick and maxLineY, the last tick found by the
            // latest drawRuler.
            if (lineY < centerOffset) {
                lineY = centerOffset;
            } else if (lineY > maxLineY) {
                lineY = maxLineY;
            }
            // Snaps to the nearest tick. For example, lineY = centerOffset + 3.4 ticks gives 3.
            kedu = Math.round((lineY - centerOffset)/tickSpacing);

            // lastTouchY follows the finger even when lineY was clamped, so dragging back moves
            // the line at once instead of first covering the overshoot.
            lastTouchY = eventY;

            drawRuler();
        }
    }

    /**
     * Draws the reading line across the screen, then a ring at the screen centre holding the tens
     * of kedu and a knob on its right edge holding the units; for example kedu 37 shows 3 in the
     * centre and 7 in the knob.
     */
    public final void drawIndicator(Canvas canvas) {
        String tens = String.valueOf(kedu / 10);
        String units = String.valueOf(kedu % 10);

        Paint tensTextPaint = new Paint();
        tensTextPaint.setAntiAlias(true);
        tensTextPaint.setColor(0xFF1EB8F8);
        tensTextPaint.setTextSize(tensTextSize);
        float tensWidth = tensTextPaint.measureText(tens);

        Rect rectTensText =new Rect();
        tensTextPaint.getTextBounds(tens, 0, tens.length(), rectTensText);

        Paint unitsTextPaint = new Paint();
        unitsTextPaint.setAntiAlias(true);
        unitsTextPaint.setColor(0xFF666666);
        unitsTextPaint.setTextSize(unitsTextSize);
        float unitsWidth = unitsTextPaint.measureText(units);

        Rect rectUnitsText =new Rect();
        unitsTextPaint.getTextBounds(units, 0, units.length(), rectUnitsText);

        canvas.drawLine(0, lineY, screenWidth, lineY, linePaint);

        Paint fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        Paint pen = new Paint();
        pen.setAntiAlias(true);
        pen.setColor(0xFF999999);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeWidth(strokeWidth);

        // The white fills blank the ticks and line behind the rings before their outlines are
        // stroked.
        canvas.drawCircle(screenWidth / 2,screenHeight / 2,outerRadius,fillPaint);
        canvas.drawCircle(screenWidth / 2,screenHeight / 2,innerRadius,fillPaint);
        canvas.drawCircle(screenWidth / 2,screenHeight / 2,outerRadius,pen);

        pen.setColor(0xFF666666);
        canvas.drawCircle(screenWidth / 2,screenHeight / 2, innerRadius,pen);
        pen.setColor(0xFF999999);

        // The knob's centre lies on the rightmost point of the outer ring.
        canvas.drawCircle(screenWidth / 2 + outerRadius,screenHeight / 2, knobRadius,fillPaint);
        canvas.drawCircle(screenWidth / 2 + outerRadius,screenHeight / 2, knobRadius,pen);



        // Each digit is centred horizontally by its measured width and lowered by half its bounds
        // height so it sits about mid-circle.
        canvas.drawText(tens, screenWidth / 2 - tensWidth / 2f,screenHeight / 2 + rectTensText.height() / 2,tensTextPaint);
        canvas.drawText(units, screenWidth / 2 + outerRadius - unitsWidth / 2f, screenHeight / 2 + rectUnitsText.height() / 2,unitsTextPaint);
    }

    public int getKedu() {
        return kedu;
    }
    /**
     * Only kedu changes. lineY is not moved to match.
     */
    public void setKedu(int kedu) {
        this.kedu = kedu;
        drawRuler();
    }

    public float getLineY() {
        return lineY;
    }
    /**
     * There is no clamping and no kedu update here; kedu changes only in onDragged and setKedu.
     */
    public void setLineY(float lineY) {
        this.lineY = lineY;
        drawRuler();
    }

    /**
     * Only the starting point is recorded, so a tap without movement leaves lineY and kedu
     * unchanged.
     */
    public final void onPressed(float eventX, float eventY) {
        lastTouchY = eventY;
        dragging = true;
    }


    public final void onReleased(float eventX, float eventY) {
        dragging = false;
        // -1 marks that no touch is active; the next press overwrites it before onDragged reads
        // it.
        lastTouchY = -1;
        drawRuler();
    }

    /**
     * Returning true for every event keeps the move and up events of the gesture coming to this
     * view; any other action is consumed without effect.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onPressed(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onDragged(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onReleased(event.getX(), event.getY());
                break;
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        new Thread() {
            @Override
            public void run() {
                drawFrom(RulerView.this);
            }
        }.start();
    }

    /**
     * A size change does not trigger a redraw, since the layout comes from the display metrics.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    public static void drawFrom(RulerView ruler) {
        ruler.drawRuler();
    }
}
