/*
 * Stateless static helpers for Compose layout code: an updater call that opens a group, string
 * building and an offset.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.layout.Placeable;

import welderex.hub.ThreeArgFunction;

public final class ComposeLayoutHelper {
    /**
     * function3 runs first, and the group keyed by value_1 then stays open for the caller to end.
     */
    public static void invokeWithUpdater(int value, ThreeArgFunction function3, SkippableUpdater skippableUpdater, Composer composer, int value_1) {
        function3.invoke(skippableUpdater, composer, value);
        composer.startReplaceableGroup(value_1);
    }

    public static String appendFourValues(StringBuilder sb, int value, String str, String str_1, String str_2) {
        sb.append(value);
        sb.append(str);
        sb.append(str_1);
        sb.append(str_2);
        return sb.toString();
    }

    /**
     * Divides the leftover height by value. For example, z 100, height 40 and value 2 give 30;
     * value 0 throws ArithmeticException.
     */
    public static int verticalCenterOffset(Placeable placeable, int z, int value) {
        return (z - placeable.getHeight()) / value;
    }
}
