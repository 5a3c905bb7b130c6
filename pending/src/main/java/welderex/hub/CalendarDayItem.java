/*
 * Calendar day entry that adds lunar date information, a month and a year.
 */
package welderex.hub;

public final class CalendarDayItem extends com.haibin.calendarview.b {

    public LunarDateInfo lunarInfo;
    public int month;
    public int year;
}
