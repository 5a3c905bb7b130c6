/*
 * Keeps a legacy Camera refocusing in a loop. The constructor reads the current focus mode once,
 * and if that mode is auto or macro it requests focus at once. Each focus callback, or a failed
 * autoFocus call, schedules a background task that sleeps for the retry delay and then requests
 * focus again. All state changes go through methods synchronized on the helper. Release stops the
 * loop by setting a flag, cancelling any pending task and cancelling focus on the camera. With any
 * other focus mode, no focus request is ever made.
 */
package welderex.hub

import android.hardware.Camera
import android.os.AsyncTask
import com.welderex.log.api.WelderexLogApi
import java.util.concurrent.RejectedExecutionException

/**
 * Handles auto-focus events and re-triggers auto-focus after each completed cycle.
 */
class AutoFocusHelper(private val camera: Camera) : Camera.AutoFocusCallback {
    companion object {
        private val logTag = lazy(AutoFocusTagProvider.TAG_PROVIDER)
        /**
         * The mode is compared only once, in the constructor, so a later change of focus mode on
         * the camera is not noticed.
         */
        private val supportedFocusModes = ArrayList<String>(2)

        init {
            supportedFocusModes.add(Camera.Parameters.FOCUS_MODE_AUTO)
            supportedFocusModes.add(Camera.Parameters.FOCUS_MODE_MACRO)
        }
    }

    /**
     * Set while a camera.autoFocus call waits for its callback, so requestAutoFocus does not stack
     * a second request.
     */
    private var focusInProgress = false
    private val autoFocusSupported: Boolean
    /**
     * Non-null only while a retry is pending; startRetryTask checks it so at most one retry runs
     * at a time.
     */
    private var retryTask: RetryFocusTask? = null
    private var released = false
    private var retryDelayMillis = 5000L


    init {
        val focusMode = camera.parameters.focusMode
        autoFocusSupported = (supportedFocusModes.contains(focusMode))
        requestAutoFocus()
    }

    @Synchronized
    private fun startRetryTask() {
        // If the executor rejects the task, retryTask stays null, so the next callback or failure
        // can schedule a retry again.
        if (!released && retryTask == null) {
            val task = RetryFocusTask()
            try {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                retryTask = task
            } catch (ignored: RejectedExecutionException) {
                WelderexLogApi.exception(logTag.value, ignored)
            }
        }
    }

    @Synchronized
    private fun cancelRetryTask() {
        val task = retryTask
        if (task != null) {
            if (task.status != AsyncTask.Status.FINISHED) {
                task.cancel(true)
            }
            retryTask = null
        }
    }

    @Synchronized
    fun requestAutoFocus() {
        if (autoFocusSupported) {
            // Cleared first because the retry task calls this method from its worker thread after
            // its sleep. Without this, startRetryTask would still see that spent task and never
            // schedule another retry.
            retryTask = null
            if (!released && !focusInProgress) {
                try {
                    camera.autoFocus(this)
                    focusInProgress = true
                } catch (ignored: RuntimeException) {
                    WelderexLogApi.exception(logTag.value, ignored)
                    startRetryTask()
                }
            }
        }
    }

    @Synchronized
    fun release() {
        // The flag is set even when focus isn't supported. A retry that wakes later sees it and
        // makes no new request.
        released = true
        if (autoFocusSupported) {
            cancelRetryTask()
            try {
                camera.cancelAutoFocus()
            } catch (ignored: RuntimeException) {
                WelderexLogApi.exception(logTag.value, ignored)
            }
        }
    }

    @Synchronized
    override fun onAutoFocus(success: Boolean, theCamera: Camera) {
        // The success flag is ignored, so a failed focus is retried on the same delay as a
        // successful one.
        focusInProgress = false
        startRetryTask()
    }

    /**
     * AsyncTask that retries camera auto-focus after a delay.
     */
    private inner class RetryFocusTask : AsyncTask<Any, Any, Any?>() {
        override fun doInBackground(vararg voids: Any?): Any? {
            try {
                // With the default 5000 ms, a new focus cycle starts about five seconds after each
                // callback. An interrupt from cancel cuts the sleep short, but the task still
                // reaches requestAutoFocus, which then sees the released flag.
                Thread.sleep(retryDelayMillis)
            } catch (ignored: InterruptedException) {
                // continue
            }

            requestAutoFocus()

            return null
        }
    }
}
