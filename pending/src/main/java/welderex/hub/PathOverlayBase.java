/*
 * Abstract ChartRenderer subclass whose constructor passes the chart view port and transformer
 * straight to the parent.
 */
package welderex.hub;

import android.graphics.Path;

public abstract class PathOverlayBase extends ChartRenderer {
    public PathOverlayBase(ChartViewPort chartViewPort, ChartTransformer chartTransformer) {
        super(chartViewPort, chartTransformer);
        new Path();
    }
}
