// The app's collection list observer: when the shared categories (kind 0) or module list (kind 1) change, the tab reloads its collection list.
package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.collection.ui.CollectionContentFragment

class CollectionContentObserver(private val fragment: CollectionContentFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.loadData(fragment.type ?: 1)
    }
}
