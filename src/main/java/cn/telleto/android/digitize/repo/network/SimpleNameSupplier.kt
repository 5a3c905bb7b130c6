/*
 * Returns the simple class name of NetworkRepository on every call.
 */
package cn.telleto.android.digitize.repo.network

object SimpleNameSupplier : Function0<String?> {
    override fun invoke(): String? {
        return NetworkRepository::class.simpleName
    }
}
