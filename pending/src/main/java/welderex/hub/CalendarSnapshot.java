/*
 * Holds an immutable copy of a calendar view's settings: mode, first day of week, minimum and
 * maximum dates, and a showOtherDates flag.
 */
package welderex.hub;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;

public final class CalendarSnapshot {
    public final CalendarDay maxDate;
    public final CalendarDay minDate;
    public final CalendarMode mode;
    public final boolean showOtherDates;
    public final int firstDayOfWeek;

    /**
     * Reads the five values from the given state object once, so later reassignment of that
     * object's fields does not change this snapshot.
     */
    public CalendarSnapshot(com.prolificinteractive.materialcalendarview.e state) {
        this.mode = state.a;
        this.firstDayOfWeek = state.b;
        this.minDate = state.d;
        this.maxDate = state.e;
        this.showOtherDates = state.c;
    }
}
