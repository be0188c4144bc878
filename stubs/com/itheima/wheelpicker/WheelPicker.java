// Stand-in for com.itheima.wheelpicker.WheelPicker (wheel picker library): a vertical wheel of strings.
// It draws VISIBLE_ITEMS rows with the selected item in the centre row in the selected colour. A user drag
// (ACTION_DOWN, ACTION_MOVE by dy, ACTION_UP) settles at once on the item round(-dy / getItemHeight()) rows
// away (wrapping round when cyclic, else clamped to the ends) and calls the OnItemSelectedListener.
// setData and setSelectedItemPosition call no listener.
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int selected;
    private boolean cyclic;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private OnItemSelectedListener listener;
    private float downY;
    private float dragOffset;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    /** Sets the items; the selected position is kept, clamped to the new list. */
    public void setData(List<?> data) {
        // A null list becomes an empty one in this stub, while the library's WheelPicker throws a
        // NullPointerException when given null data.
        this.data = data == null ? new ArrayList<>() : data;
        selected = clamp(selected);
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        selected = clamp(position);
        dragOffset = 0;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    /** Text size in pixels. */
    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /** Height in pixels of one row: twice the text size. */
    public int getItemHeight() {
        return Math.max(1, Math.round(paint.getTextSize() * 2));
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object item : data) {
            maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(item)));
        }
        int w = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int h = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.size();
        if (n == 0) return;
        int itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float textOffset = -(paint.ascent() + paint.descent()) / 2f;
        int steps = Math.round(-dragOffset / itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + steps + i;
            if (cyclic) {
                index = Math.floorMod(index, n);
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + (steps + i) * itemHeight + dragOffset;
            paint.setColor(i == 0 ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragOffset = event.getY() - downY;
                int target = selected + Math.round(-dragOffset / getItemHeight());
                selected = cyclic ? Math.floorMod(target, data.size()) : clamp(target);
                dragOffset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(this, data.get(selected), selected);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
