/*
 * Indexed CalendarDay access: count, item by position, position of a day.
 */
package welderex.hub;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface CalendarDayProvider {
    int getCount();

    CalendarDay getItem(int position);

    int indexOf(CalendarDay day);
}
