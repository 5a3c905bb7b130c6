/*
 * Ties an image request to a view's window attachment. Attaching enqueues the held request again.
 * Detaching cancels that request's job and removes the held disposable from the lifecycle, along
 * with its target when the target is a LifecycleObserver. reset clears the holder on the main
 * dispatcher and drops the cached holder. bindDeferred reuses the cached DeferredHolder only when
 * called on the main thread after an attach.
 */
package welderex.hub

import android.os.Looper
import android.view.View
import android.view.View.OnAttachStateChangeListener

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleObserver

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ViewAttachLifecycleListener(view: View) : OnAttachStateChangeListener {

    @JvmField
    var observerHolder: ViewTargetRequestDisposable? = null

    @JvmField
    var cachedResult: DeferredHolder? = null

    @JvmField
    var job: Job? = null

    @JvmField
    var attached = false

    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        // With no held disposable there is nothing to restart, and attached stays unchanged.
        val viewTargetRequestDispose = observerHolder ?: return
        attached = true
        viewTargetRequestDispose.imageLoader.enqueue(viewTargetRequestDispose.request)
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        val viewTargetRequestDispose = observerHolder
        if (viewTargetRequestDispose != null) {
            viewTargetRequestDispose.job.cancel()
            val target = viewTargetRequestDispose.target
            if (target is LifecycleObserver) {
                viewTargetRequestDispose.lifecycle.removeObserver(target)
            }
            viewTargetRequestDispose.lifecycle.removeObserver(viewTargetRequestDispose)
        }
    }

    @Synchronized
    fun reset() {
        job?.cancel()
        // Cancelling the previous job first means only the latest reset clears observerHolder; the
        // immediate dispatcher runs the block inline when the caller is already on the main
        // thread.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            observerHolder?.let { disposable ->
                disposable.job.cancel()
                val target = disposable.target
                if (target is LifecycleObserver) {
                    disposable.lifecycle.removeObserver(target)
                }
                disposable.lifecycle.removeObserver(disposable)
            }
            observerHolder = null
        }
        cachedResult = null
    }

    @Synchronized
    fun bindDeferred(deferred: Deferred<out ImageResult>): DeferredHolder {
        // Clearing attached makes reuse one-shot: a second call before the next attach builds a
        // new holder.
        if (cachedResult != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            cachedResult!!.result = deferred
            return cachedResult!!
        }
        // Cancelling a pending reset here keeps observerHolder from being cleared after a new
        // holder is bound.
        job?.cancel()
        job = null
        return DeferredHolder().apply {
            result = deferred
            cachedResult = this
        }
    }
}
