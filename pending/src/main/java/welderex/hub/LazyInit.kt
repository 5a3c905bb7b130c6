/*
 * Captures the arguments of one AudioImageViewComponent call and repeats that call with whichever
 * Composer it is invoked with.
 */
package welderex.hub

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SoundIconScopeUpdater(
    private val color: Long,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored, and the lowest bit of the captured changed mask is set
        // before updateChangedFlags.
        VocabularyComponents.AudioImageViewComponent(color, onClick, enabled, composer, updateChangedFlags(changed or 1))
    }
}
