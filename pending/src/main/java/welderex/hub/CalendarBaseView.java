/*
 * Lays out one month of a calendar as a grid on top of the library's BaseView. initMonth must run
 * after year and month are set: it fills the day list p, picks index w, fixes weekCount and
 * calendarHeight, then calls a() and invalidate(). onMeasure turns calendarHeight into an exact
 * height once weekCount is set. getIndex maps the t and u values to a cell of p.
 */
package welderex.hub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthViewPager;

public abstract class CalendarBaseView extends BaseView {
    public int calendarHeight;
    public MonthViewPager monthViewPager;
    public int month;
    public int totalDays;
    public int weekCount;
    public int year;

    public CalendarBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void d() {
        super.d();
        // Recomputes the height after the parent's d() from the same inputs initMonth uses.
        this.calendarHeight = DensityUtils.getMonthHeight(this.year, this.month, this.q, this.b.weekStart, this.b.monthShowMode);
    }

    public void onMonthUpdated() {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int i3;
        // weekCount stays 0 until initMonth has run, so until then the parent's own height spec
        // passes through unchanged.
        if (this.weekCount != 0) {
            i3 = View.MeasureSpec.makeMeasureSpec(this.calendarHeight, View.MeasureSpec.EXACTLY);
        } else {
            i3 = i2;
        }
        super.onMeasure(i, i3);
    }

    public final void initMonth() {
        // totalDays receives the trailing-day count from DensityUtils, not the number of days in
        // the month.
        this.totalDays = DensityUtils.getTrailingDays(this.year, this.month, DensityUtils.getDaysInMonth(this.year, this.month), this.b.weekStart);
        int leadingDays = DensityUtils.getLeadingDays(this.year, this.month, this.b.weekStart);
        int daysInMonth = DensityUtils.getDaysInMonth(this.year, this.month);
        int i2 = this.year;
        int i3 = this.month;
        p = DensityUtils.buildMonthCalendars(i2, i3, this.b.currentDate, this.b.weekStart);
        // Today's index wins when it lies in this month's list; otherwise w is the index of
        // selectedCalendar, which is -1 when that date is absent.
        if (p.contains(this.b.currentDate)) {
            w = p.indexOf(this.b.currentDate);
        } else {
            w = p.indexOf(this.b.selectedCalendar);
        }
        if (w > 0) {
            this.b.getClass();
        }
        // Mode 0 always gives six rows. Other modes count only the rows needed, for example 3
        // leading + 30 days + 2 trailing = 35, which gives 5 rows.
        if (this.b.monthShowMode == 0) {
            this.weekCount = 6;
        } else {
            this.weekCount = ((leadingDays + daysInMonth) + this.totalDays) / 7;
        }
        this.calendarHeight = DensityUtils.getMonthHeight(this.year, this.month, this.q, this.b.weekStart, this.b.monthShowMode);
        a();
        invalidate();
    }

    public final void setSelectedCalendar(Calendar calendar) {
        this.w = p.indexOf(calendar);
    }

    public Calendar getIndex() {
        if (this.r != 0 && this.q != 0) {
            // The column is clamped to 6 and the row is u / q, so row 2 and column 3 give index
            // 17. The method returns null when r or q is 0 or the index falls outside p.
            int column = (int) (this.t - this.b.calendarPadding) / this.r;
            if (column >= 7) {
                column = 6;
            }
            int index = ((int) this.u) / this.q * 7 + column;
            if (index >= 0 && index < p.size()) {
                return (Calendar) p.get(index);
            }
        }
        return null;
    }
}
