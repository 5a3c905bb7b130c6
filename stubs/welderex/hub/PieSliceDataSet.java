// Stand-in for MPAndroidChart's PieDataSet (not served), under the name this app gives it: the members its callers use.
package welderex.hub;

import android.graphics.Color;
import android.graphics.PointF;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie chart with their colours, spacing and offsets. */
public class PieSliceDataSet implements IDataSet<PieEntry> {
    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();
    private final PointF offset = new PointF();
    private float sliceSpace;
    private float valueLineLength;
    private float selectionShift;
    private boolean drawValues = true;

    public PieSliceDataSet(List<PieEntry> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** The colour at this index, repeating the colours when there are fewer colours than slices. */
    @Override
    public int getColor(int index) {
        if (colors.isEmpty()) return Color.GRAY;
        Integer color = colors.get(index % colors.size());
        return color == null ? Color.GRAY : color;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors == null ? new ArrayList<>() : colors;
    }

    /** Space between slices in dp, capped at 20 as the chart library does. */
    public void setSliceSpace(float space) {
        sliceSpace = Math.max(0f, Math.min(space, 20f));
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** Offset of the drawn values; callers set x and y on it directly. */
    public PointF getOffset() {
        return offset;
    }

    public PointF getSliceOffset() {
        return offset;
    }

    public float getValueLineLength() {
        return valueLineLength;
    }

    public void setValueLineLength(float length) {
        valueLineLength = length;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
