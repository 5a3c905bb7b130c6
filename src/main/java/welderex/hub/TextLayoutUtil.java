/*
 * measureBoring asks BoringLayout whether the text fits a simple single-line layout with the given
 * paint and direction. It uses includePad true and no Metrics to reuse, and returns null when the
 * text does not fit. prepare does nothing.
 */
package welderex.hub;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class TextLayoutUtil {
    public static void prepare() {
    }

    public static BoringLayout.Metrics measureBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, (BoringLayout.Metrics) null);
    }
}
