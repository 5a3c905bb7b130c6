/*
 * Draws a horizontal bar chart: bars run sideways from the value axis, each bar's vertical band
 * comes from its x value and the bar width, and its length comes from its y value. initBuffers
 * must run before drawDataSet or drawValues, because both read the per-data-set buffers by
 * data-set index. drawDataSet fills each buffer with four pixel floats per bar (left, top, right,
 * bottom), and drawValues reads those same floats again to place labels. So drawValues depends on
 * drawDataSet having already filled the buffers during the same frame.
 */
package welderex.hub;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

public final class BarValueRenderer extends BarChartRendererBase {
    /**
     * Scratch rectangle reused for every shadow bar so the draw loop allocates nothing per entry.
     */
    public RectF barRect = new RectF();

    public BarValueRenderer(BarChartProvider barChartProvider, PieChartRenderer pieChartRenderer, BaseStub baseStub) {
        super(barChartProvider, pieChartRenderer, baseStub);
    }

    /**
     * Value labels are drawn only while the entry count is below the visible limit scaled by the
     * current horizontal zoom. For example, a limit of 100 at scaleX 2 allows up to 199 entries,
     * while 200 entries hide every label.
     */
    @Override
    public final boolean isVisibleEnough(HighlightConfig config) {
        return config.getData().getEntryCount() < config.getMaxVisibleCount() * this.viewPortHandler.scaleX;
    }

    @Override
    public final void initBuffers() {
        // One buffer is made per data set, in data-set order, so buffers[i] always matches the
        // data set drawDataSet and drawValues look up with index i.
        PieChartData barData = this.chart.getBarData();
        this.buffers = new StackedBarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < this.buffers.length; i++) {
            BarEntryDataSet barEntryDataSet = (BarEntryDataSet) barData.getDataSetByIndex(i);
            BarChartBuffer[] bufferArray = this.buffers;
            // Four floats per bar, multiplied by the stack size for stacked sets. For example, 10
            // entries stacked three deep need 10 * 4 * 3 = 120 floats, and the same set unstacked
            // needs 40.
            int size = barEntryDataSet.getEntryCount() * 4 * (barEntryDataSet.isStacked() ? barEntryDataSet.getStackSize() : 1);
            barData.getDataSetCount();
            bufferArray[i] = new StackedBarBuffer(size, barEntryDataSet.isStacked());
        }
    }

    @Override
    public final void drawDataSet(Canvas canvas, BarEntryDataSet barEntryDataSet, int i) {
        ChartAxis.Dependency axisDependency = barEntryDataSet.getAxisDependency();
        BarChartProvider barChartProvider = this.chart;
        ValueTransformer valueTransformer = barChartProvider.getTransformer(axisDependency);
        this.borderPaint.setColor(barEntryDataSet.getBorderColor());
        this.borderPaint.setStrokeWidth(ChartUtils.convertDpToPixel(barEntryDataSet.getBorderWidth()));
        // Borders are drawn only for a positive width, so a width of zero skips the second
        // drawRect for every bar.
        boolean drawBorder = barEntryDataSet.getBorderWidth() > 0.0f;
        this.transformer.getClass();
        if (barChartProvider.isDrawBarShadowEnabled()) {
            this.shadowPaint.setColor(barEntryDataSet.getShadowColor());
            float halfBarWidth = barChartProvider.getBarData().barWidth / 2.0f;
            // The ceiling of count * 1.0 equals the count, so every entry is visited until the
            // early break below.
            int count = Math.min((int) Math.ceil(barEntryDataSet.getEntryCount() * 1.0f), barEntryDataSet.getEntryCount());
            for (int i2 = 0; i2 < count; i2++) {
                // For a horizontal bar, the entry's x value sets the vertical centre of the shadow
                // band, which spans plus or minus half the bar width.
                float y = ((BarEntry) barEntryDataSet.getEntryForIndex(i2)).d;
                RectF rect = this.barRect;
                rect.top = y - halfBarWidth;
                rect.bottom = y + halfBarWidth;
                // Value space is mapped to pixels in a fixed order: value matrix, then touch (zoom
                // and pan) matrix, then offset matrix. Changing that order gives wrong pixel
                // positions.
                valueTransformer.valueMatrix.mapRect(rect);
                valueTransformer.viewPort.touchMatrix.mapRect(rect);
                valueTransformer.offsetMatrix.mapRect(rect);
                // Bands whose bottom is above the visible top are skipped. The first band whose
                // top is below the visible bottom ends the loop, so this relies on entries being
                // ordered top to bottom on screen.
                if (this.viewPortHandler.isInBoundsTop(rect.bottom)) {
                    if (!this.viewPortHandler.isInBoundsBottom(rect.top)) {
                        break;
                    }
                    RectF contentRect = this.viewPortHandler.contentRect;
                    // The shadow fills the full content width, so only its vertical extent depends
                    // on the entry.
                    rect.left = contentRect.left;
                    rect.right = contentRect.right;
                    canvas.drawRect(rect, this.shadowPaint);
                }
            }
        }
        BarChartBuffer barChartBuffer = this.buffers[i];
        // Phases are fixed at 1, so bars are always built at full size with no animation scaling.
        barChartBuffer.phaseX = 1.0f;
        barChartBuffer.phaseY = 1.0f;
        this.chart.isInverted(barEntryDataSet.getAxisDependency());
        barChartBuffer.inverted = false;
        barChartBuffer.barWidth = this.chart.getBarData().barWidth;
        barChartBuffer.buildBuffer(barEntryDataSet);
        float[] buffer = barChartBuffer.buffer;
        // Converts the whole buffer from chart values to pixels in place, which is why drawValues
        // later reads pixel coordinates directly from it.
        valueTransformer.pointValuesToPixel(buffer);
        // With a single colour the paint is set once; otherwise it is recoloured for each bar at
        // index i3 / 4.
        boolean singleColor = barEntryDataSet.getColors().size() == 1;
        if (singleColor) {
            this.barPaint.setColor(barEntryDataSet.getColor());
        }
        for (int i3 = 0; i3 < buffer.length; i3 += 4) {
            int i4 = i3 + 3;
            // Once a bar's bottom lies above the visible top, rendering of this data set stops
            // entirely. Bars whose top is below the visible bottom are skipped but do not stop the
            // loop.
            if (!this.viewPortHandler.isInBoundsTop(buffer[i4])) {
                return;
            }
            int i5 = i3 + 1;
            if (this.viewPortHandler.isInBoundsBottom(buffer[i5])) {
                if (!singleColor) {
                    this.barPaint.setColor(barEntryDataSet.getColorAt(i3 / 4));
                }
                canvas.drawRect(buffer[i3], buffer[i5], buffer[i3 + 2], buffer[i4], this.barPaint);
                if (drawBorder) {
                    canvas.drawRect(buffer[i3], buffer[i5], buffer[i3 + 2], buffer[i4], this.borderPaint);
                }
            }
        }
    }

    @Override
    public final void drawValues(Canvas canvas) {
        BarChartProvider barChartProvider = this.chart;
        if (isVisibleEnough(barChartProvider)) {
            ArrayList dataSets = barChartProvider.getBarData().dataSets;
            // A 5 dp gap between the bar end and its label, converted to pixels once per call.
            float valueOffset = ChartUtils.convertDpToPixel(5.0f);
            boolean valuesAboveBar = barChartProvider.isDrawValueAboveBarEnabled();
            for (int dataSetIndex = 0; dataSetIndex < barChartProvider.getBarData().getDataSetCount(); dataSetIndex++) {
                BarEntryDataSet barEntryDataSet = (BarEntryDataSet) dataSets.get(dataSetIndex);
                if (ValueRendererSupport.shouldDrawValues(barEntryDataSet)) {
                    barChartProvider.isInverted(barEntryDataSet.getAxisDependency());
                    applyValueTextStyle(barEntryDataSet);
                    Paint paint = this.valuePaint;
                    // Half the height of the sample text "10" is added to the bar's centre line so
                    // the text baseline sits roughly centred vertically on the bar.
                    float textHeight = ChartUtils.getTextHeight(paint, "10") / 2.0f;
                    FloatFormatter formatter = barEntryDataSet.getValueFormatter();
                    BarChartBuffer barChartBuffer = this.buffers[dataSetIndex];
                    this.transformer.getClass();
                    // Pooled point taken from the icon offset and converted to pixels. It is given
                    // back with recycleInstance after each data set's labels are drawn.
                    PointD pointD = PointD.getInstance(barEntryDataSet.getIconsOffset());
                    pointD.x = ChartUtils.convertDpToPixel(pointD.x);
                    pointD.y = ChartUtils.convertDpToPixel(pointD.y);
                    if (!barEntryDataSet.isStacked()) {
                        int i2 = 0;
                        while (true) {
                            float[] buffer = barChartBuffer.buffer;
                            // Steps through the buffer four floats (one bar) at a time. It stops
                            // at the end of the buffer or at the first bar above the visible top.
                            if (!(i2 < buffer.length * 1.0f)) {
                                break;
                            }
                            int i3 = i2 + 1;
                            float top = buffer[i3];
                            float centerY = (top + buffer[i2 + 3]) / 2.0f;
                            if (!this.viewPortHandler.isInBoundsTop(top)) {
                                break;
                            }
                            if (this.viewPortHandler.isInBoundsX(buffer[i2]) && this.viewPortHandler.isInBoundsBottom(buffer[i3])) {
                                ChartEntry entry = (BarEntry) barEntryDataSet.getEntryForIndex(i2 / 4);
                                float value = entry.value;
                                formatter.getClass();
                                String text = formatter.format(entry.value);
                                float textWidth = (int) paint.measureText(text);
                                // Positive values with labels above the bar go right of the bar
                                // end by valueOffset; otherwise they go left by textWidth +
                                // valueOffset. With valueOffset 10 px and text 30 px wide, a
                                // positive value is drawn at right + 10 and a negative one at
                                // right - 40; the mirror choice applies for negative values.
                                float positiveOffset = valuesAboveBar ? valueOffset : -(textWidth + valueOffset);
                                float negativeOffset = valuesAboveBar ? -(textWidth + valueOffset) : valueOffset;
                                if (barEntryDataSet.isDrawValuesEnabled()) {
                                    drawValue(canvas, text, buffer[i2 + 2] + (value >= 0.0f ? positiveOffset : negativeOffset), centerY + textHeight, barEntryDataSet.getValueTextColor(i2 / 2));
                                }
                            }
                            i2 += 4;
                        }
                    } else {
                        barChartProvider.getTransformer(barEntryDataSet.getAxisDependency());
                        int i4 = 0;
                        int i5 = 0;
                        // Stacked sets walk entries with i4 and buffer bars with i5 in step, four
                        // floats per entry, and take the label height from each bar's top edge
                        // rather than its centre.
                        while (i4 < barEntryDataSet.getEntryCount() * 1.0f) {
                            ChartEntry entry = (BarEntry) barEntryDataSet.getEntryForIndex(i4);
                            int color = barEntryDataSet.getValueTextColor(i4);
                            entry.getClass();
                            float[] buffer = barChartBuffer.buffer;
                            int i6 = i5 + 1;
                            if (!this.viewPortHandler.isInBoundsTop(buffer[i6])) {
                                break;
                            }
                            if (this.viewPortHandler.isInBoundsX(buffer[i5]) && this.viewPortHandler.isInBoundsBottom(buffer[i6])) {
                                formatter.getClass();
                                String text = formatter.format(entry.value);
                                float textWidth = (int) paint.measureText(text);
                                float positiveOffset = valuesAboveBar ? valueOffset : -(textWidth + valueOffset);
                                float negativeOffset = valuesAboveBar ? -(textWidth + valueOffset) : valueOffset;
                                if (barEntryDataSet.isDrawValuesEnabled()) {
                                    drawValue(canvas, text, buffer[i5 + 2] + (entry.value >= 0.0f ? positiveOffset : negativeOffset), buffer[i6] + textHeight, color);
                                }
                            }
                            i5 += 4;
                            i4++;
                        }
                    }
                    PointD.recycleInstance(pointD);
                }
            }
        }
    }

    @Override
    public final void drawValue(Canvas canvas, String str, float f, float f2, int i) {
        this.valuePaint.setColor(i);
        canvas.drawText(str, f, f2, this.valuePaint);
    }

    @Override
    public final void prepareBarHighlight(float f, float f2, float f3, ValueTransformer valueTransformer) {
        RectF rectF = this.valueRect;
        rectF.set(f2, f - f3, 0.0f, f + f3);
        this.transformer.getClass();
        valueTransformer.getClass();
        rectF.left *= 1.0f;
        rectF.right *= 1.0f;
        valueTransformer.valueMatrix.mapRect(rectF);
        valueTransformer.viewPort.touchMatrix.mapRect(rectF);
        valueTransformer.offsetMatrix.mapRect(rectF);
    }

    @Override
    public final void calculateBounds(HighlightEntry highlight, RectF rectF) {
        rectF.centerY();
    }
}
