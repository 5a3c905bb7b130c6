/*
 * Each call returns AppVersion's simple class name as a nullable string.
 */
package welderex.hub

import kotlin.jvm.functions.Function0

internal object AppVersionTagSupplier : () -> String? {
    override fun invoke(): String? = AppVersion::class.simpleName
}
