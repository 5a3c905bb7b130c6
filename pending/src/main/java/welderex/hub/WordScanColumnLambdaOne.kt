/*
 * Composable body that calls WordScanScreen with the first pair of no-op callbacks, unless the
 * composer can skip this group.
 */
package welderex.hub

import androidx.compose.runtime.Composer

object WordScanColumnLambdaOne : Function2<Composer, Int, Unit> {
    public override fun invoke(c: Composer, r: Int) {
        // skip when nothing changed since the last composition
        if ((r and 0xb) == 2 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // This differs from WordScanColumnLambdaTwo only in the two callback objects passed.
            WordScanScreen(
                0,
                NoOpTrailingOne,
                NoOpScopedNoOp,
                c,
                432,
                1
            )
        }
    }
}
