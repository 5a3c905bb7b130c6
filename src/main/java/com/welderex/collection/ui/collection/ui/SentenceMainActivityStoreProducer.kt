/*
 * Supplies the ViewModelStore of the fragment's hosting activity through the helper, so view
 * models obtained with it are shared across that activity.
 */
package com.welderex.collection.ui.collection.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import welderex.hub.ActivityViewModelsHelper

class SentenceMainActivityStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        ActivityViewModelsHelper.activityViewModelStore(fragment, "requireActivity().viewModelStore")
}
