/*
 * Chart data set of bubble entries that adds a bubble size, a maximum bubble size and a highlight
 * flag.
 */
package welderex.hub;

import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public interface IBubbleDataSet extends IDataSet<BubbleEntry> {
    float getBubbleSize();

    float getMaxBubbleSize();

    boolean isHighlightEnabled();
}
