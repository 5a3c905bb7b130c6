package welderex.hub;

import android.text.StaticLayout;
import android.text.TextPaint;

public final class StaticLayoutBuilders {
    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int i, TextPaint textPaint, int i2) {
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, i2);
    }
}
