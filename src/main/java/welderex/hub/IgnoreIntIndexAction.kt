/*
 * A singleton callback taking an index and doing nothing with it.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

public object IgnoreIntIndexAction :
    Lambda<Unit>(1),
    (Int) -> Unit {
    public override operator fun invoke(index: Int) {
    }
}
