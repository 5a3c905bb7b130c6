/*
 * Pushes each emitted entity list into the fragment's column adapter.
 */
package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import com.chad.library.adapter.base.entity.MultiItemEntity

internal class DictIndexObserver(private val fragment: HomeDictIndexFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val data =
            value
                as MutableList<MultiItemEntity?>?
        fragment.columnAdapter?.setNewData(data)
        // Runs after setNewData so the newly set groups open expanded.
        fragment.columnAdapter?.expandAll()
    }
}
