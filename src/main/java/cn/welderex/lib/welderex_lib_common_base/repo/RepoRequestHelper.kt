// Stand-in for the common-base request helper (module not in the tree): the member its callers use.
package cn.welderex.lib.welderex_lib_common_base.repo

import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs server requests off the main thread. */
object RepoRequestHelper {
    private val TAG: String = RepoRequestHelper::class.java.simpleName

    /** Runs [block] on the IO dispatcher in [scope]; a failure is logged, not thrown. */
    @JvmStatic
    fun request(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }
}
