/*
 * One class filling several roles through two untyped fields, size and data, whose meaning depends
 * on the constructor and the caller. As a week-paged calendar source, data is the first
 * CalendarDay and size is the page count. As a bitmap resolver, data is a compress format and size
 * is the quality. It also serves as a PackageInfo version check and as a position test over a
 * ListEntry array or an ArrayList. Each method casts data to the type it needs, so calling it on
 * an instance built for another role throws ClassCastException.
 */
package welderex.hub;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.google.android.gms.common.ConnectionResult;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class WeekCalendarAdapter implements Resolver, CalendarDayProvider {
  public int size;
  public Object data;

  public static int weeksBetween(CalendarDay min, CalendarDay day) {
    long ms = day.getDate().getTime() - min.getDate().getTime();
    // 16 is Calendar.DST_OFFSET: compensates for daylight saving differences
    ms += day.getCalendar().get(16) - min.getCalendar().get(16);
    long days = TimeUnit.DAYS.convert(ms, TimeUnit.MILLISECONDS);
    // Integer division drops partial weeks. From Jan 1 to Jan 15 is 14 days, giving 2; 13 days
    // would give 1.
    return (int) (days / 7);
  }
  @Override
  public int indexOf(CalendarDay day) {
    return weeksBetween((CalendarDay) data, day);
  }

  @Override
  public int getCount() {
    return size;
  }

  // 返回从起始日期算起第 position 周的日期
  @Override
  public CalendarDay getItem(int position) {
    long start = ((CalendarDay) data).getDate().getTime();
    // The result is the start plus position×7 days in milliseconds; position 2 lands 14 days after
    // the start.
    long millis = TimeUnit.MILLISECONDS.convert(position * 7, TimeUnit.DAYS) + start;
    Date date = new Date(millis);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    // clear then set keeps only year, month and day, so the returned day has no time-of-day part.
    calendar.clear();
    calendar.set(year, month, dayOfMonth);
    return CalendarDay.from(calendar);
  }

  @Override
  public final DataFetcher resolve(DataFetcher resource, EncodeOptions options) {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) data, size, output);
    // The source is recycled only after compression has copied its pixels into the output.
    resource.recycle();
    return new DataResource(output.toByteArray());
  }

  public final boolean isVersionOutdated () {
    // True when the installed versionCode is below the required size.
    return ((PackageInfo) data).versionCode < size;
  }
  public final boolean hasMoreWeeks() {
    // True while size is still smaller than the entry count of the array or list in data.
    return size < (data instanceof ListEntry[] ? ((ListEntry[]) data).length : ((ArrayList) data).size());
  }

  public WeekCalendarAdapter () {
    super();
  }

  public WeekCalendarAdapter (int endIndex, ListEntry... itemList) {
    super();
    size = endIndex;
    data = itemList;
  }
  public WeekCalendarAdapter(ConnectionResult connectionResult, int i) {
    PreconditionUtils.checkNotNull(connectionResult);
    this.data = connectionResult;
    this.size = i;
  }
  public WeekCalendarAdapter (int endIndex, ListEntry req) {
    super();
    size = endIndex;
    // A single entry is wrapped in a one-element array, so hasMoreWeeks can still treat data as
    // ListEntry[].
    data = new ListEntry[]{req};
  }
  public WeekCalendarAdapter (int layoutCount) {
    super();
    size = layoutCount;
    data = new HashMap();
  }
}
