/*
 * Forwards a no-argument call to the adapter's dismissCallBack, and does nothing when that is
 * null.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class DismissCallbackLambda(
    val owner: DictWordAdapter
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        owner.dismissCallBack?.invoke()
    }
}
