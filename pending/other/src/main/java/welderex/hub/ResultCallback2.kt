/*
 * Callback contract that reports completion: onSuccess carries no value, while onFail receives the
 * throwable.
 */
package welderex.hub

interface ResultCallback2 {
    fun onFail(e: Throwable)
    fun onSuccess()
}
