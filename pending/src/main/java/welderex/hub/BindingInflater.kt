/*
 * Supplies a binding on demand: each call inflates one BaseLayoutItemSpreadingAppBinding into
 * container.
 */
package welderex.hub

import android.view.LayoutInflater
import android.view.ViewGroup

class BindingInflater(private val container: ViewGroup) : Function0<BaseLayoutItemSpreadingAppBinding> {
    override fun invoke(): BaseLayoutItemSpreadingAppBinding {
        // The reflective call targets the static inflate method, so the receiver is null, and true
        // attaches the new root to container.
        return BaseLayoutItemSpreadingAppBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(container.context),
            container,
            true
        ) as BaseLayoutItemSpreadingAppBinding
    }
}
