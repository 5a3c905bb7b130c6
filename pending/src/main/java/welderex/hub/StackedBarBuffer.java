/*
 * For each non-null entry among the first J0() times c entries, writes four floats into the
 * inherited buffer b at cursor a: a value edge, x plus half of f, the other value edge, then x
 * minus half of f. The cursor advances by four per entry and is reset to 0 after the pass, so each
 * call fills from the start.
 */
package welderex.hub;

import com.github.mikephil.charting.data.BarEntry;

public final class StackedBarBuffer extends fz {
    @Override
    public final void a(gd2 dataSet) {
        float size = dataSet.J0() * c;
        float halfWidth = this.f / 2.0F;
        for (int i = 0; i < size; i++) {
            BarEntry entry = dataSet.r(i);
            if (entry != null) {
                float value = entry.b;
                float x = entry.d;
                float bottom = x - halfWidth;
                float top = x + halfWidth;
                float left;
                // With e set, the positive part goes to the first slot and the negative part to
                // the third; otherwise the order is reversed.
                if (e) {
                    if (value >= 0.0F) {
                        left = value;
                    } else {
                        left = 0.0F;
                    }
                    if (!(value <= 0.0F)) {
                        value = 0.0F;
                    }
                } else {
                    float positive = value >= 0.0F ? value : 0.0F;
                    if (!(value <= 0.0F)) {
                        value = 0.0F;
                    }
                    left = value;
                    value = positive;
                }
                // Only one side is scaled by d. With e false and d 0.5, value 5 fills the slots
                // with 0 and 2.5, and value -4 fills them with -2 and 0.
                if (value > 0.0F) {
                    value *= this.d;
                } else {
                    left *= this.d;
                }
                int index = this.a;
                float[] buffer = this.b;
                buffer[index] = left;
                buffer[index + 1] = top;
                buffer[index + 2] = value;
                this.a = index + 4;
                buffer[index + 3] = bottom;
            }
        }
        this.a = 0;
    }

    public StackedBarBuffer(int i, boolean z) {
        super(i, z);
    }
}
