/*
 * Plugs a candle-stick chart into the PathOverlayBase drawing callbacks; each draw call first
 * reads the chart's candle data, while drawExtras and initBuffers do nothing.
 */
package welderex.hub;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.CandleStickChart;

public final class CandleStickRenderer extends PathOverlayBase {
    /**
     * The constructor does not set this field, so it must be assigned before any draw callback
     * runs, because each callback dereferences it.
     */
    public CandleStickChart chart;

    public CandleStickRenderer(ChartViewPort viewPort, ChartTransformer transformer) {
        super(viewPort, transformer);
    }

    @Override
    public final void drawData(Canvas c) {
        this.chart.getCandleData();
        throw null;
    }

    @Override
    public final void drawExtras(Canvas c) {
    }

    @Override
    public final void drawHighlighted(Canvas c, HighlightEntry[] indices) {
        this.chart.getCandleData();
        // An empty highlight array returns before any entry is read.
        if (indices.length <= 0) {
            return;
        }
        indices[0].getClass();
        throw null;
    }

    @Override
    public final void drawValues(Canvas c) {
        ChartDataProvider dataProvider = this.chart;
        if (isReady(dataProvider)) {
            dataProvider.getCandleData();
            throw null;
        }
    }

    @Override
    public final void initBuffers() {
    }
}
