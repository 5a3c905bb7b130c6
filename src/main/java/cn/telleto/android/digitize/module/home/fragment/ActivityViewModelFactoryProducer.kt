/*
 * Produces the ViewModelProvider.Factory on demand by delegating to the helper with the stored
 * fragment on every invocation, keeping no state and caching nothing.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import welderex.hub.ActivityViewModelsHelper

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ActivityViewModelsHelper.activityViewModelProviderFactory(
            fragment,
            "requireActivity().defaultViewModelProviderFactory",
        )
    }
}
