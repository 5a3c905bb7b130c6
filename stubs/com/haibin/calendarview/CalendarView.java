// Stand-in for CalendarView (com.haibin, not served): the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: weekday names, then six rows of days starting on Sunday. Days found in the
 * scheme map (keyed by Calendar.toString()) get a disc in their scheme colour; today is bold. A
 * horizontal fling turns the month and tells the OnMonthChangeListener.
 */
public class CalendarView extends View {
    private static final String[] WEEK_NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    private static final int ROWS = 6;

    /** Told the year and month (1 to 12) after the shown month changes. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private Class<?> monthViewClass;
    private Class<?> weekBarClass;
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final GestureDetector gestures;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        density = getResources().getDisplayMetrics().density;
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(12 * density);
        weekPaint.setColor(Color.GRAY);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(15 * density);
        schemePaint.setStyle(Paint.Style.FILL);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A fling turns the month at once with no paging animation, whereas the library
                // pages months through its MonthViewPager.
                moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Replaces the marked days; each key is the day's Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes.clear();
        if (mSchemeDates != null) {
            schemes.putAll(mSchemeDates);
        }
        invalidate();
    }

    /** Kept for the caller; this stand-in draws the days itself. */
    public void setMonthView(Class<?> cls) {
        // The class is only stored and onDraw never reads it, unlike the library, where
        // setMonthView picks the MonthView subclass that draws each month page.
        monthViewClass = cls;
        invalidate();
    }

    /** Kept for the caller; this stand-in draws English weekday names itself. */
    public void setWeekBar(Class<?> cls) {
        // The class is only stored and never read, unlike the library, which builds its weekday
        // bar from this WeekBar subclass.
        weekBarClass = cls;
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    private void moveMonth(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private float headerHeight() {
        return 32 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (headerHeight() + ROWS * 48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float header = headerHeight();
        float rowHeight = (getHeight() - top - getPaddingBottom() - header) / ROWS;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], left + cellWidth * (i + 0.5f),
                    top + header / 2f - (weekPaint.descent() + weekPaint.ascent()) / 2f, weekPaint);
        }
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.clear();
        month.set(shownYear, shownMonth - 1, 1);
        int leading = month.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar key = new Calendar();
        key.setYear(shownYear);
        key.setMonth(shownMonth);
        float radius = Math.min(cellWidth, rowHeight) * 0.38f;
        for (int day = 1; day <= days; day++) {
            int cell = leading + day - 1;
            float cx = left + cellWidth * (cell % 7 + 0.5f);
            float cy = top + header + rowHeight * (cell / 7 + 0.5f);
            key.setDay(day);
            Calendar scheme = schemes.get(key.toString());
            boolean today = shownYear == curYear && shownMonth == curMonth && day == curDay;
            if (scheme != null) {
                schemePaint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, schemePaint);
                dayPaint.setColor(Color.WHITE);
            } else {
                dayPaint.setColor(0xFF333333);
            }
            dayPaint.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(day), cx, cy - (dayPaint.descent() + dayPaint.ascent()) / 2f, dayPaint);
        }
    }
}
