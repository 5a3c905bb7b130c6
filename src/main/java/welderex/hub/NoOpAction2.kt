/*
 * One shared zero-argument function that does nothing when invoked.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

object NoOpAction2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
