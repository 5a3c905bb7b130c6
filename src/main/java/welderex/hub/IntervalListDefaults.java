/*
 * Supplies defaulted arguments for IntervalList.forEach. Each bit set in mask replaces one
 * argument before the call: bit 0x1 sets the start to 0 and bit 0x2 sets the end to the last
 * index.
 */
package welderex.hub;

import androidx.compose.foundation.lazy.layout.IntervalList;

public abstract class IntervalListDefaults
        extends Object {

    public static void forEachWithDefaults(IntervalList self, int startIndex, int endIndex, IntervalAction block, int mask, Object unused) {
        // A non-null final argument throws before any index is touched.
        if (unused != null) {
            throw (new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forEach"));
        }
        if ((mask & 0x1) != 0) {
            startIndex = 0;
        }
        if ((mask & 0x2) != 0) {
            // With mask 3 and size 10 this calls forEach(0, 9); size 0 gives an end of -1.
            endIndex = (int) (self.getSize() - 1);
        }
        self.forEach(startIndex, endIndex, block);
    }
}
