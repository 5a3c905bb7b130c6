/*
 * Supplies CreationExtras for activity-scoped view models. It returns the given producer's result
 * when there is one, and otherwise falls back to the hosting activity's default extras through the
 * helper.
 */
package com.welderex.collection.ui.collection.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import welderex.hub.ActivityViewModelsHelper

class SentenceMainActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: ActivityViewModelsHelper.activityCreationExtras(
            fragment,
            "requireActivity().defaultViewModelCreationExtras"
        )
    }
}
