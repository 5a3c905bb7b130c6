// The app's data-binding config: layout id, the ViewModel bound as variable 79, extra variables by id.
package welderex.hub

import android.util.SparseArray

class BindingConfig(val layoutId: Int, val viewModel: Any?) {
    val map: SparseArray<Any> = SparseArray()

    fun addBindingParam(variableId: Int, value: Any?): BindingConfig {
        map.put(variableId, value)
        return this
    }

    fun addVariable(variableId: Int, value: Any?): BindingConfig = addBindingParam(variableId, value)
}
