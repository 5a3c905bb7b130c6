/*
 * Rebuilds the transformer's matrix as a pure translation that moves the origin to the content
 * area's left edge and bottom offset.
 */
package welderex.hub;

import android.graphics.Matrix;

public final class BottomAlignMatrixUpdater extends ChartTransformer {
    public BottomAlignMatrixUpdater(BaseStub base) {
        super(base);
    }

    @Override
    public void updateMatrix() {
        Matrix matrix = this.matrix;
        // Resetting first drops any earlier scale or shift, so only this translation remains.
        matrix.reset();
        // The y shift is chartHeight minus offsetBottom().
        matrix.postTranslate(this.viewPort.contentRect.left, this.viewPort.chartHeight - this.viewPort.offsetBottom());
    }
}
