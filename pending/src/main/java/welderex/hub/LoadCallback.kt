/*
 * Declares the hooks a load reports through, on top of those inherited from LoadRequest.Listener.
 * Each hook is annotated with the thread callers must invoke it on, main or worker; lint checks
 * these annotations, but nothing enforces them at runtime. The companion supplies NO_OP, whose
 * every hook does nothing, including the inherited onStart, onSuccess, onCancel and onFinish.
 * Defaults holds one shared LoadConfig.
 */
package welderex.hub

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

interface LoadCallback : LoadRequest.Listener {
    @WorkerThread
    fun onBackgroundBegin()
    @WorkerThread
    fun onBackgroundEnd()
    @MainThread
    fun onMainBegin()
    @WorkerThread
    fun onWorkerProgress()
    @MainThread
    fun onMainPrepare()
    @MainThread
    fun onMainRetry()
    @MainThread
    fun onMainPause()
    @WorkerThread
    fun onWorkerResume()
    @WorkerThread
    fun onWorkerCommit()
    @MainThread
    fun onMainResume()
    @WorkerThread
    fun onWorkerRelease()
    @MainThread
    fun onMainStop()
    @MainThread
    fun onMainFinish()
    @MainThread
    fun onMainError()

    interface Defaults {
        companion object {
            /**
             * DEFAULT is created once, when the Defaults companion loads, so every reader gets the
             * same LoadConfig instance.
             */
            @JvmField
            val DEFAULT = LoadConfig()
        }
    }

    companion object {
        @JvmField
        val NO_OP = object : LoadCallback {
            override fun onBackgroundBegin() { //后台线程
            }
            override fun onBackgroundEnd() { //后台线程
            }
            override fun onMainBegin() {
            }
            override fun onWorkerProgress() {
            }
            override fun onFinish() {
            }
            override fun onMainPrepare() {
            }
            override fun onMainRetry() {
            }
            override fun onMainPause() {
            }
            override fun onWorkerResume() {
            }
            override fun onWorkerCommit() {
            }
            override fun onMainResume() {
            }
            override fun onWorkerRelease() {
            }
            override fun onMainStop() {
            }
            override fun onMainFinish() {
            }
            override fun onMainError() {

            }

            override fun onCancel() {
            }

            override fun onStart() {
            }

            override fun onSuccess() {
            }
        }

    }

}
