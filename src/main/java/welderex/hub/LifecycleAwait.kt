/*
 * Suspends a coroutine until a lifecycle reaches STARTED, returning at once if it already has. In
 * either case, resumed or cancelled, it removes the observer it added.
 */
package welderex.hub

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 挂起直到 [lifecycle] 进入 [Lifecycle.State.STARTED] 状态。
 */
@MainThread
suspend fun awaitStarted(lifecycle: Lifecycle) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    var observer: DefaultLifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val obs =
                object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        cont.resume(Unit)
                    }
                }
            observer = obs
            lifecycle.addObserver(obs)
        }
    } finally {
        // Runs on both resume and cancellation, so a cancelled wait leaves no observer registered.
        observer?.let { lifecycle.removeObserver(it) }
    }
}
