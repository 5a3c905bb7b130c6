/*
 * Draws day cells for the calendar library's WeekView. The constructor prepares a white label
 * paint, a dot paint and dp-based dot sizes. The overridden e draws a day's scheme dot and label,
 * g draws its day number and lunar text with paints picked by state, and f fills an inset
 * rectangle. Positions come from the inherited fields r, q and s, read at draw time.
 */
package welderex.hub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 周视图
 */
public final class SchemeWeekView extends WeekView {

    /**
     * 绘制文本的 Paint。
     */
    public final Paint textPaint = new Paint();

    /**
     * 绘制日程小圆点所需 Paint
     */
    public final Paint schemePaint = new Paint();

    /**
     * 日程小圆点半径
     */
    public final float dotRadius;

    /**
     * 日程小圆点外边距
     */
    public final int dotMargin;

    /**
     * 日程文本基线偏移。
     */
    public final float textBaseline;

    public SchemeWeekView(Context context) {
        super(context);
        this.textPaint.setTextSize(DensityUtils.dpToPx(context, 8.0F));
        // -0x1 is 0xFFFFFFFF, opaque white, so scheme labels are drawn in white.
        this.textPaint.setColor(-0x1);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setFakeBoldText(true);

        this.schemePaint.setAntiAlias(true);
        this.schemePaint.setStyle(Paint.Style.FILL);
        this.schemePaint.setTextAlign(Paint.Align.CENTER);
        // This colour is only a starting value; e overwrites it with each calendar's scheme colour
        // before drawing the dot.
        this.schemePaint.setColor(0xffed5353);
        this.schemePaint.setFakeBoldText(true);

        this.dotRadius = DensityUtils.dpToPx(getContext(), 7.0F);
        this.dotMargin = DensityUtils.dpToPx(getContext(), 4.0F);

        // The baseline is derived from schemePaint's font metrics together with dotRadius, and the
        // extra 1dp moves the label one dp further down the canvas.
        Paint.FontMetrics metrics = this.schemePaint.getFontMetrics();
        float baseline = FloatOps.diffDividedPlus(metrics.bottom, metrics.top, 2.0F, dotRadius - metrics.descent);
        this.textBaseline = baseline + DensityUtils.dpToPx(getContext(), 1.0F);
    }


    @Override
    public final void e(Canvas canvas, Calendar calendar, int x) {
        schemePaint.setColor(calendar.getSchemeColor());
        // The dot centre is dotMargin + dotRadius/2 in from x + r and dotMargin + dotRadius down
        // from the top. For example, with dotMargin 8px and dotRadius 14px the centre is at x + r
        // - 15 across and 22 down.
        canvas.drawCircle(x + r - dotMargin - (dotRadius / 2), dotMargin + dotRadius, dotRadius,
              schemePaint);
        // Subtracting half the measured label width makes the text centre line up with the dot
        // centre's x.
        canvas.drawText(calendar.getScheme(),
              x + r - dotMargin - (dotRadius / 2) - textPaint.measureText(calendar.getScheme()) / 2,
              dotMargin + textBaseline, textPaint);
    }

    @Override
    public final void g(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // cx is x + r/2 and is the x passed to every text drawn here; the day number is drawn q/6
        // above s and the lunar text q/10 below s.
        int cx = x + r / 2, top = -q / 6;
        // A selected day uses paints l and f whatever hasScheme, today or month say.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, s + top, l);
            canvas.drawText(calendar.getLunar(), cx, s + q / 10, f);
        } else {
            if (hasScheme) {
                // isCurrentDay is tested before isCurrentMonth, so today always gets m for the
                // number and n for the lunar text. Days outside the current month fall back to
                // d_2, and in this scheme branch lunar text ignores the month.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, s + top,
                      calendar.isCurrentDay() ? m :
                            calendar.isCurrentMonth() ? k : d_2);

                canvas.drawText(calendar.getLunar(), cx, s + q / 10,
                      calendar.isCurrentDay() ? n : h);

            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, s + top,
                      calendar.isCurrentDay() ? m :
                            calendar.isCurrentMonth() ? c : d_2);

                canvas.drawText(calendar.getLunar(), cx, s + q / 10,
                      calendar.isCurrentDay() ? n :
                            calendar.isCurrentMonth() ? e : g);
            }
        }
    }

    @Override
    public final void f(Canvas canvas, int x) {
        // j's style is forced to FILL on every call, so the rectangle is filled whatever style j
        // had before.
        j.setStyle(Paint.Style.FILL);
        // The rectangle is inset by dotMargin on all four sides of the area from x to x + r and
        // from 0 to q.
        canvas.drawRect(x + dotMargin, dotMargin, x + r - dotMargin, q - dotMargin, j);
    }

}
