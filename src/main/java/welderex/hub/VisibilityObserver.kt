/*
 * Lifecycle observer base: subclasses must implement onLoad and may override the empty onVisible
 * and onHidden; all three are main-thread only.
 */
package welderex.hub

import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class VisibilityObserver : DefaultLifecycleObserver {
    @MainThread
    abstract fun onLoad()

    @MainThread
    open fun onVisible() {

    }

    @MainThread
    open fun onHidden() {

    }
}
