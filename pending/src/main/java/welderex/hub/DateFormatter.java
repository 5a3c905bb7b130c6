/*
 * Declares formatting from an int position to display text, plus a TODAY constant that is computed
 * once, when the interface is initialised, and so does not move past midnight.
 */
package welderex.hub;

import java.util.Calendar;

public interface DateFormatter {
    CalendarDate TODAY = createToday();

    // Today's date with the time of day cleared
    static CalendarDate createToday() {
        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH.
        int n = calendar.get(1);
        int n2 = calendar.get(2);
        int n3 = calendar.get(5);
        calendar.clear();
        calendar.set(n, n2, n3);
        return new CalendarDate(calendar);
    }

    CharSequence format(int position);
}
