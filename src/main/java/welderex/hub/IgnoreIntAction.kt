/*
 * A singleton (Int) -> Unit callback that ignores its value.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

public object IgnoreIntAction :
    Lambda<Unit>(1),
    (Int) -> Unit {
    public override operator fun invoke(value: Int) {
    }
}
