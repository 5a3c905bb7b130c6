package welderex.hub;

import com.github.mikephil.charting.data.BarEntry;

public interface BarEntryDataSet extends ChartDataSet<BarEntry> {
    int getShadowColor();
    int getBorderColor();

    String[] getStackLabels();
    boolean isStacked();
    int getHighlightAlpha();
    int getStackSize();
    float getBorderWidth();
}
