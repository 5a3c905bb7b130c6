/*
 * A singleton Function1<Int, Unit> whose invoke does nothing.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

public object IgnoreIntValueAction :
    Lambda<Unit>(1),
    Function1<Int, Unit> {
    public override operator fun invoke(value: Int) {
    }
}
