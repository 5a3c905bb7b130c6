package welderex.hub;

import com.github.mikephil.charting.data.BubbleEntry;

public interface IBubbleDataSet extends DataSetBase<BubbleEntry> {
    float getBubbleSize();

    float getMaxBubbleSize();

    boolean isHighlightEnabled();
}
