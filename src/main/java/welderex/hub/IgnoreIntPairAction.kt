/*
 * A singleton callback taking two Ints and ignoring both.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

public object IgnoreIntPairAction :
    Lambda<Unit>(2),
    (Int, Int) -> Unit {
    public override operator fun invoke(first: Int, second: Int) {
    }
}
