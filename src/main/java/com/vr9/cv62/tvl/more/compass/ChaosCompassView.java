package com.vr9.cv62.tvl.more.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial turned by the heading so that 北 points north, with the heading in degrees and its
 * direction word (东 for 90) in the centre.
 */
public class ChaosCompassView extends View {
    public static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    public static final String[] MARKS = {"北", "东", "南", "西"};

    // heading in degrees, 0..360
    public float val;
    // what the last onDraw drew: the dial's rotation and the centre texts
    public float dialRotation;
    public String degreeText = "";
    public String directionText = "";

    public Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChaosCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVal(float val) {
        this.val = val;
        invalidate();
    }

    /** The nearest of eight directions: 0 北, 45 东北, 90 东 ... */
    public static String direction(float degree) {
        return DIRECTIONS[Math.round(((degree % 360) + 360) % 360 / 45f) % 8];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.8f;
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStrokeWidth(2 * density);

        // the dial turns against the heading: facing east puts 北 on the left
        dialRotation = -val;
        canvas.save();
        canvas.rotate(dialRotation, cx, cy);
        ringPaint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        for (int degree = 0; degree < 360; degree += 10) {
            float length = degree % 30 == 0 ? radius * 0.1f : radius * 0.05f;
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, ringPaint);
            canvas.rotate(10, cx, cy);
        }
        textPaint.setTextSize(18 * density);
        for (int i = 0; i < 4; i++) {
            textPaint.setColor(i == 0 ? Color.RED : Color.DKGRAY);
            canvas.drawText(MARKS[i], cx, cy - radius * 0.75f, textPaint);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();

        // the fixed pointer at the top shows where the phone faces
        ringPaint.setColor(Color.RED);
        canvas.drawLine(cx, cy - radius * 1.15f, cx, cy - radius * 0.9f, ringPaint);

        degreeText = Math.round(((val % 360) + 360) % 360) % 360 + "°";
        directionText = direction(val);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(36 * density);
        canvas.drawText(degreeText, cx, cy, textPaint);
        textPaint.setTextSize(24 * density);
        canvas.drawText(directionText, cx, cy + 36 * density, textPaint);
    }
}
