package welderex.hub;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

public final class IntMath {
    public static int sumWithOffsets(
            int offset,
            int paddingStart,
            int sumInsets
    ) {
        return IntTransform.apply(offset) + paddingStart + sumInsets;
    }

    // Builds an offset with the given x and the y of the source offset shifted by dy.
    public static long shiftOffset(long offset, int dy, int x) {
        return IntOffsetKt.IntOffset(x, IntOffset.getY_impl(offset) + dy);
    }

    public static boolean invokeContent(int changed, BiCallback content, Composer composer) {
        content.invoke(composer, changed);
        return ComposerKt.isTraceInProgress();
    }
}
