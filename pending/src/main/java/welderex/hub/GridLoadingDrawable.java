/*
 * Draws a loading indicator of nine cells in a three-by-three grid whose opacity pulses in a
 * staggered wave. createAnimations builds the cells with per-cell start delays. onBoundsChange
 * places each cell in its grid slot whenever the drawable is resized.
 */
package welderex.hub;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class GridLoadingDrawable extends BaseLoadingDrawable {
    @Override
    public final AnimationProperties[] createAnimations() {
        // Delays in milliseconds by row-major cell index: the bottom-left cell starts first at 0
        // and the top-right cell last at 400, and cells on the same anti-diagonal share a delay.
        int[] delays = {200, 300, 400, 100, 200, 300, 0, 100, 200};
        final DotCell[] cells = new DotCell[9];

        for (int i = 0; i < 9; i++) {
            cells[i] = new DotCell();
            cells[i].delay = delays[i];
        }

        return cells;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        bounds = AnimationProperties.copyBounds(bounds);
        // Each cell takes a third of the size, truncated; a 100-pixel-wide bounds gives 33-pixel
        // cells, which leaves one pixel unused at the right.
        int cellWidth = (int) (bounds.width() * 0.33f);
        int cellHeight = (int) (bounds.height() * 0.33f);

        // lay the cells out row by row in a 3x3 grid
        for (int column = 0; column < getCount(); column++) {
            int columnIndex = column % 3;
            int rowIndex = column / 3;
            int left = bounds.left + cellWidth * columnIndex;
            int top = bounds.top + cellHeight * rowIndex;
            getCell(column).setCellBounds(left, top, left + cellWidth, top + cellHeight);
        }
    }

    public final class DotCell extends BaseBoundsAnimator {
        @Override
        public final ValueAnimator createAnimator() {
            float[] keyTimes = {0.0f, 0.35f, 0.7f, 1.0f};
            AnimatorBuilder builder = new AnimatorBuilder(this);
            // Alpha fades from opaque to transparent by 35% of the cycle, returns to opaque at 70%
            // and holds there until the end.
            builder.setKeyframes(keyTimes, AnimationProperties.ALPHA, new Float[]{1.0f, 0.0f, 1.0f, 1.0f});
            // One full pulse lasts 1.3 seconds.
            builder.duration = 1300L;
            builder.setKeyTimes(keyTimes);
            return builder.build();
        }
    }
}
