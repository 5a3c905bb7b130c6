/*
 * Supplies the ViewModelStore for the given fragment's activity-scoped view models, asking
 * ActivityViewModelsHelper each time it is invoked.
 */
package com.welderex.lib.lesson.module.fwl

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import welderex.hub.ActivityViewModelsHelper

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        ActivityViewModelsHelper.requireViewModelStore(fragment, "requireActivity().viewModelStore")
}
