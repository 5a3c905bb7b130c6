/*
 * Text span that forces the sans-serif typeface onto any text it covers.
 */
package welderex.hub;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class SansSerifTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public SansSerifTypefaceSpan() {
        super();
        Typeface typeface = Typeface.SANS_SERIF;
        this.typeface = typeface;
    }

    @Override // android.text.style.CharacterStyle, android.text.style.UpdateAppearance
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
    }

    /**
     * Applying the typeface while measuring as well as while drawing keeps widths and line breaks
     * matched to the glyphs actually drawn.
     */
    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
    }
}
