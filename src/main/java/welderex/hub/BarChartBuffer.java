/*
 * Fills a flat float array with one rectangle per bar, four values each in left, top, right,
 * bottom order, taken from a data set's entries and scaled by phaseX and phaseY. Callers set
 * barWidth, phases and stacked before buildBuffer and must size the array for four floats per
 * processed entry. bufferIndex returns to 0 after each build.
 */
package welderex.hub;

import com.github.mikephil.charting.data.BarEntry;

public class BarChartBuffer {

    public void buildBuffer(BarEntryDataSet dataSet) {
        // phaseX limits how many entries are used. With 7 entries and phaseX 0.5 the bound is 3.5,
        // so indexes 0 to 3 are filled.
        float size = dataSet.getEntryCount() * phaseX;

        float barWidthHalf = barWidth / 2.0f;

        for (int i = 0; i < size; i++) {

            BarEntry e = dataSet.getEntryForIndex(i);

            // A null entry is skipped without advancing bufferIndex, so later bars move up and the
            // last slots keep their previous values.
            if (e == null)
                continue;

            float x = e.x;
            float y = e.y;

            float left = x - barWidthHalf;
            float right = x + barWidthHalf;
            float bottom, top;

            if (stacked) {

                // Stacked mode puts a positive y in bottom: y 5 gives bottom 5 and top 0.
                bottom = (y >= 0.0f) ? y : 0.0f;
                top = (y <= 0.0f) ? y : 0.0f;
            } else {

                // Unstacked bars span from 0 to y: y 5 gives top 5 and bottom 0, and y -3 gives
                // top 0 and bottom -3.
                top = y >= 0.0f ? y : 0.0f;
                bottom = y <= 0.0f ? y : 0.0f;
            }

            // multiply the height of the rect with the phase
            if (top > 0)
                top *= phaseY;
            else
                bottom *= phaseY;

            buffer[bufferIndex++] = left;
            buffer[bufferIndex++] = top;
            buffer[bufferIndex++] = right;
            buffer[bufferIndex++] = bottom;
        }

        bufferIndex = 0;
    }
    public final float[] buffer;
    public float barWidth;
    public float phaseX;

    public float phaseY;
    public boolean stacked;
    public int bufferIndex;

    /**
     * The buffer length is fixed here; phases and bar width start at 1, and stacked starts false.
     */
    public BarChartBuffer(int size, boolean stacked) {
        phaseX = 1f;
        phaseY = 1f;
        bufferIndex = 0;
        buffer = new float[size];

        this.stacked = false;

        barWidth = 1f;
    }
}
