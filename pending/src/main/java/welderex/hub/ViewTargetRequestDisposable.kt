/*
 * Binds one image request to its view's request manager and to a lifecycle. onLoad registers this
 * object and the target as observers, cancels the view's previous request and records this one as
 * current. If the view is detached, onVisible makes the same replacement and then throws
 * CancellationException. onDestroy resets the view's request manager.
 */
package welderex.hub

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/** 观察加载任务的目标。*/

class ViewTargetRequestDisposable(
    val imageLoader: ImageLoader,
    val request: GifRequest,
    val target: ViewProvider<*>,
    val lifecycle: Lifecycle,
    val job: Job
) : VisibilityObserver() {

    override fun onDestroy(owner: LifecycleOwner) {
        target.view.requestManager().reset()
    }

    /** 存储viewTarget的request*/
    override fun onLoad() {
        // 为这个target注册自己,确保viewTarget能够随生存周期变化而变化
        lifecycle.addObserver(this)
        (target as? LifecycleObserver)?.let {
            // The target is removed and then added again, so it ends up registered once, after
            // this object.
            lifecycle.removeObserver(it)
            lifecycle.addObserver(it)
        }
        // 取消之前的request,并把自己设为viewTarget当前的request
        val manager = target.view.requestManager()
        manager.currentRequest?.let { previous ->
            previous.job.cancel()
            (previous.target as? LifecycleObserver)?.let { previous.lifecycle.removeObserver(it) }
            // The previous request's job is cancelled, and both of its observers are detached from
            // its own lifecycle, which may differ from this one.
            previous.lifecycle.removeObserver(previous)
        }
        manager.currentRequest = this
    }

    override fun onVisible() {
        // 如果viewTarget还未附加到window,那么抛出异常.
        if (!target.view.isAttachedToWindow) {
            val manager = target.view.requestManager()
            manager.currentRequest?.let { previous ->
                previous.job.cancel()
                (previous.target as? LifecycleObserver)?.let { previous.lifecycle.removeObserver(it) }
                previous.lifecycle.removeObserver(previous)
            }
            manager.currentRequest = this
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }
}
