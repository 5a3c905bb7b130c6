/*
 * A singleton callback taking an Int and a Set, ignoring both.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

public object IgnoreIntSetAction :
    Lambda<Unit>(2),
    (Int, Set<*>) -> Unit {
    public override operator fun invoke(value: Int, items: Set<*>) {
    }
}
