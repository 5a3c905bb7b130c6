/*
 * Builds a BaseLayoutFloatingSearchViewBinding on each call by reflectively invoking the binding's
 * static inflate method against the given container.
 */
package welderex.hub

import android.view.LayoutInflater
import android.view.ViewGroup

internal class FloatingSearchViewInflater(private val container: ViewGroup) : () -> BaseLayoutFloatingSearchViewBinding {

    /**
     * Passing true attaches the inflated views to container.
     */
    override fun invoke(): BaseLayoutFloatingSearchViewBinding = BaseLayoutFloatingSearchViewBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, LayoutInflater.from(container.context), container, true) as BaseLayoutFloatingSearchViewBinding
}
