/*
 * Produces the ViewModelStore on demand by delegating to the helper, so the store is resolved only
 * when invoked, not at construction.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import welderex.hub.ActivityViewModelsHelper

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ActivityViewModelsHelper.activityViewModelStore(
            fragment,
            "requireActivity().viewModelStore",
        )
    }
}
