// The home column's guarded item click: wraps a list click action so that a second tap while one is handled is dropped.
package welderex.hub

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [guard] holds the job of the click let through last; while it runs (the action, then the 300 ms
 * click interval ViewClickUtils uses) further clicks are dropped. The job runs in [owner]'s
 * lifecycle scope, so no action runs after the owner is destroyed.
 */
class ItemClickWrapper(
    private val guard: ValueRef,
    private val owner: LifecycleOwner,
    private val action: (View, Int, BaseQuickAdapter<*, *>) -> Unit,
) : (View, Int, BaseQuickAdapter<*, *>) -> Unit {

    override fun invoke(view: View, position: Int, adapter: BaseQuickAdapter<*, *>) {
        if ((guard.element as? Job)?.isActive == true) return
        guard.element = owner.lifecycleScope.launch {
            action(view, position, adapter)
            delay(300L)
        }
    }
}
