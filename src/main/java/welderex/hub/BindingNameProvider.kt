/*
 * Returns the simple class name of the wrapped adapter whenever it is invoked.
 */
package welderex.hub

import androidx.viewbinding.ViewBinding

class BindingNameProvider(private val binding: BaseBindingAdapter<*, *>) : Function0<Any> {
    override fun invoke(): Any = binding.javaClass.simpleName
}
