/*
 * Supplies the factory for activity-scoped view models by asking the helper for the hosting
 * activity's default ViewModelProvider factory, reached through the fragment.
 */
package com.welderex.collection.ui.collection.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import welderex.hub.ActivityViewModelsHelper

class SentenceMainActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        ActivityViewModelsHelper.activityViewModelProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
