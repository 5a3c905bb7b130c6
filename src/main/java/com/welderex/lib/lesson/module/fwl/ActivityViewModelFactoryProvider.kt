/*
 * Supplies the ViewModelProvider.Factory for the given fragment's activity-scoped view models. It
 * fetches the factory from ActivityViewModelsHelper on every invoke.
 */
package com.welderex.lib.lesson.module.fwl

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import welderex.hub.ActivityViewModelsHelper

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        ActivityViewModelsHelper.requireFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
