/*
 * Renders WordInputContent for the held view model, passing the stored flags with bit 0x1 set.
 */
package welderex.hub

import androidx.compose.runtime.Composer

class ContentLambda(
        private val state: WordInputViewModel,
        private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        WordInputContent(state, composer, this.changed or 0x1)
    }
}
