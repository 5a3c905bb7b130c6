/*
 * A singleton zero-argument callback whose invoke does nothing.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

public object NoOpUnitAction :
    Lambda<Unit>(0),
    () -> Unit {
    public override operator fun invoke() {
    }
}
