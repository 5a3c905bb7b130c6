/*
 * Renders bar chart data on a Canvas via the shared renderer base, gated on whether the entry
 * count fits the current horizontal zoom.
 */
package welderex.hub;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;

public final class BarChartDrawer extends ChartRendererBase {

    public BarChartDrawer(BarChart barChart, ChartAnimationState animationState, ViewportState viewportState) {
        super(barChart, animationState, viewportState);
    }

    @Override
    public final void drawData(Canvas canvas) {
        BarDataProvider barData = this.dataProvider;
        if (isWithinVisibleRange(barData)) {
            barData.getBarData();
            throw null;
        }
    }

    @Override
    public final void drawValues() {
        this.dataProvider.getBarData();
        throw null;
    }

    /**
     * The comparison is strict: 150 entries with a max visible count of 100 and scaleX 2 gives 150
     * < 200, which is true; at scaleX 1.5 it becomes 150 < 150, which is false.
     */
    @Override
    public final boolean isWithinVisibleRange(Highlightable entry) {
        return ((float) entry.getData().entryCount()) < entry.getMaxVisibleCount() * ((ViewportState) this.viewport).scaleX;
    }
}
