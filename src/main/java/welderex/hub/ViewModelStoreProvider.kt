/*
 * Supplies the ViewModelStore of the fragment's host activity; requireActivity throws if the
 * fragment has no activity.
 */
package welderex.hub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
       return fragment.requireActivity().viewModelStore
    }
}
