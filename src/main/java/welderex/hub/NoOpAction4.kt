/*
 * A shared zero-argument function that does nothing, usable wherever a () -> Unit is needed.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

object NoOpAction4 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}  // no-op
}
