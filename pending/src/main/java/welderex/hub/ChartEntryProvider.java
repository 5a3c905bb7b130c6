/*
 * Entry provider for chart entries that also exposes chart data and a scale.
 */
package welderex.hub;

import com.github.mikephil.charting.data.Entry;

public interface ChartEntryProvider extends EntryProvider<Entry> {
    ChartData getChartData();
    float getScale();
}
