// Stand-in for Android-PickerView's wheel (not served): the members this app calls.
package com.contrarywind.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A vertical picker wheel: the adapter's items in rows, the selected one in the middle, dragged
 * with a finger and snapped to the nearest row on release.
 */
public class WheelView extends View {
    /**
     * The stub always shows five rows, whereas the library's wheel lets the visible count be set.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter<?> adapter;
    /** The item in the middle when totalScrollY is 0. */
    private int initPosition;
    private float totalScrollY;
    private final float itemHeight;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size and colours are fixed in this stub, whereas the library's wheel lets them be
        // changed through setters.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f,
                getResources().getDisplayMetrics());
        itemHeight = textSize * 2.2f;
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize * 0.9f);
        outerPaint.setColor(Color.GRAY);
        outerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        initPosition = 0;
        totalScrollY = 0f;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        initPosition = Math.max(0, Math.min(currentItem, Math.max(0, getItemsCount() - 1)));
        totalScrollY = 0f;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return Math.max(0, Math.min(index, count - 1));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
        invalidate();
    }

    private float clampScroll(float scrollY) {
        float min = -initPosition * itemHeight;
        float max = (Math.max(0, getItemsCount() - 1) - initPosition) * itemHeight;
        return Math.max(min, Math.min(scrollY, max));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float middle = initPosition + totalScrollY / itemHeight;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int selected = getCurrentItem();
        int first = Math.max(0, (int) Math.floor(middle) - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(count - 1, (int) Math.ceil(middle) + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            Paint paint = i == selected ? centerPaint : outerPaint;
            // Rows are drawn flat in the stub, whereas the library's wheel draws them on a curved
            // drum.
            float y = centerY + (i - middle) * itemHeight;
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(adapter.getItem(i)), centerX, baseline, paint);
        }
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, outerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, outerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setTotalScrollY(clampScroll(totalScrollY + lastY - event.getY()));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the stub jumps straight to the nearest row and notifies no listener,
                // whereas the library's wheel flings, scrolls smoothly and reports the selected
                // item.
                setTotalScrollY(clampScroll(Math.round(totalScrollY / itemHeight) * itemHeight));
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
