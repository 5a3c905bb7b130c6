/*
 * Three unrelated static helpers: a month's first date, a colour's component at index 1, and a
 * no-op.
 */
package welderex.hub;

import android.graphics.Color;

import java.time.LocalDate;

public final class ColorUtils {
    public static LocalDate firstDayOfMonth(int i, int i2) {
        return LocalDate.of(i, i2, 1);
    }

    public static float getGreenComponent(Color color) {
        return color.getComponent(1);
    }

    public static void noOp() {
    }
}
