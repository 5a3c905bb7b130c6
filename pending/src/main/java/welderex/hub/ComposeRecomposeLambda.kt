/*
 * Re-runs WordInputContent with the stored changed flags ORed with 1, and ignores the Int passed
 * in.
 */
package welderex.hub

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposeRecomposeLambda(private val changedFlags: Int) : Lambda<kotlin.Unit>(2), (Composer, Int) -> kotlin.Unit {
    override fun invoke(composer: Composer, int: Int) {
        WordInputContent(composer, changedFlags or 1)
    }
}
