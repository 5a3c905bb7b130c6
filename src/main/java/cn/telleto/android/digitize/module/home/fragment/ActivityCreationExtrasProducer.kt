/*
 * Supplies CreationExtras for a ViewModel lookup; a caller-given producer is used when present,
 * otherwise the helper derives extras from the fragment.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import welderex.hub.ActivityViewModelsHelper

class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The fallback runs only when no producer was given, since a present producer always
        // returns non-null extras.
        return extrasProducer?.invoke() ?: ActivityViewModelsHelper.activityCreationExtras(
            fragment,
            "requireActivity().defaultViewModelCreationExtras",
        )
    }
}
