/*
 * Extends the chart library's IDataSet for BarEntry with read-only accessors for bar colors,
 * border width, highlight alpha and stacking details.
 */
package welderex.hub;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public interface BarEntryDataSet extends IDataSet<BarEntry> {
    int getShadowColor();
    int getBorderColor();

    String[] getStackLabels();
    boolean isStacked();
    int getHighlightAlpha();
    int getStackSize();
    float getBorderWidth();
}
