/*
 * Returns LogTagHolder3's simple Java class name, which LogTagHolder3 caches as its TAG.
 */
package welderex.hub

import kotlin.jvm.functions.Function0

internal object SimpleNameSupplier : Function0<String?> {
    override fun invoke(): String? = LogTagHolder3::class.java.simpleName
}
