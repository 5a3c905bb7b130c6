/*
 * Adds a suppressed exception, using the parent's version only when SDK_INT is read and is below
 * 19, and Throwable.addSuppressed otherwise.
 */
package welderex.hub

import kotlin.jvm.JvmField

open class SuppressingExceptionHandler : SuppressionHelper() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt: Int? = SdkIntHolder.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object SdkIntHolder {

        @JvmField
        val sdkInt: Int? = try {
            // A failed lookup or a value of zero or less leaves sdkInt null, which selects
            // Throwable.addSuppressed.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
