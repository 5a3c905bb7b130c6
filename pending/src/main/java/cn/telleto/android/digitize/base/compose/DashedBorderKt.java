/*
 * Builds a Modifier that draws through drawWithContent. DashedBorderKt$dashedBorder$1 receives the
 * shape, the three float arguments, a round stroke cap and a SolidColor made from j.
 */
package cn.telleto.android.digitize.base.compose;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;

import welderex.hub.NullChecks;

public abstract class DashedBorderKt {
    public static Modifier dashedBorder(Modifier modifier, long j, RoundedCornerShape roundedCornerShape, float f, float f2, float f3) {
        int Round = StrokeCap.Companion.getRound_KaPHkGw();
        NullChecks.checkNotNullParameter(modifier, "$this$dashedBorder");
        // Only the receiver and the shape are null-checked; the three float arguments are passed
        // through unchecked.
        NullChecks.checkNotNullParameter(roundedCornerShape, "shape");
        return DrawModifierKt.drawWithContent(modifier, new DashedBorderKt$dashedBorder$1(roundedCornerShape, f, f2, f3, Round, new SolidColor(j, null)));
    }
}
