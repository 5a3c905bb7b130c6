/*
 * Obtains a StaticLayout builder for the text from index 0 up to end, laid out at the given width.
 */
package welderex.hub;

import android.text.StaticLayout;
import android.text.TextPaint;

public final class StaticLayoutBuilders {
    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence text, int end, TextPaint textPaint, int width) {
        return StaticLayout.Builder.obtain(text, 0, end, textPaint, width);
    }
}
