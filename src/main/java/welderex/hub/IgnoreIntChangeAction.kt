/*
 * A shared (Int) -> Unit callback whose invoke does nothing.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

public object IgnoreIntChangeAction :
    Lambda<Unit>(1),
    (Int) -> Unit {
    public override operator fun invoke(value: Int) {
    }
}
