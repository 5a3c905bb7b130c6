/*
 * Packages stored arguments as a (Composer, Int) lambda that calls TextItem again.
 */
package welderex.hub

import androidx.compose.runtime.Composer

class ComposeRedrawBlock(
    private val text: String,
    private val level: Int,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is always set on the stored flags, and the Int argument is ignored.
        TextItem(text, composer, level, changedFlags or 0b1)
    }
}
