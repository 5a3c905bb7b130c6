// Stand-in for MPAndroidChart's ChartData (not served), under the name this app gives it: the members its callers use.
package welderex.hub;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Chart data with the formatting of its values: bounds, sum and the formatted value texts of every entry. */
public abstract class HighlightData extends ChartData<IDataSet<? extends Entry>> {
    private PercentValueFormatter valueFormatter;
    private float yMin;
    private float yMax;
    private float yValueSum;
    private final List<String> valueLabels = new ArrayList<>();

    @SafeVarargs
    public HighlightData(IDataSet<? extends Entry>... dataSets) {
        super(dataSets);
    }

    public void setValueFormatter(PercentValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public PercentValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Sums the absolute values of all entries (the whole that each slice's share is taken of). */
    public void refreshValues() {
        float sum = 0f;
        for (IDataSet<? extends Entry> set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                sum += Math.abs(set.getEntryForIndex(i).getY());
            }
        }
        yValueSum = sum;
    }

    /** Formats every entry's share of the sum with the value formatter (plain numbers without one). */
    public void refreshLabels() {
        valueLabels.clear();
        for (IDataSet<? extends Entry> set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float y = set.getEntryForIndex(i).getY();
                if (valueFormatter == null) {
                    valueLabels.add(String.valueOf(y));
                } else {
                    valueLabels.add(valueFormatter.getFormattedValue(yValueSum == 0f ? 0f : Math.abs(y) / yValueSum * 100f));
                }
            }
        }
    }

    /** Finds the smallest and largest entry value. */
    public void refreshBounds() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float y = set.getEntryForIndex(i).getY();
                yMin = Math.min(yMin, y);
                yMax = Math.max(yMax, y);
            }
        }
        if (yMin > yMax) {
            yMin = 0f;
            yMax = 0f;
        }
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getYValueSum() {
        return yValueSum;
    }

    public List<String> getValueLabels() {
        return valueLabels;
    }
}
