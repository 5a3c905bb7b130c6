/*
 * Supplies CreationExtras for an activity-scoped view model. A caller-given producer is used when
 * it returns a non-null value; otherwise the defaults that ActivityViewModelsHelper gives for the
 * fragment are used.
 */
package com.welderex.lib.lesson.module.fwl

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import welderex.hub.ActivityViewModelsHelper

class ActivityViewModelExtrasProvider(
    private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            // A producer that returns null also falls back to the helper.
            if (extras != null) {
                return extras
            }
        }
        return ActivityViewModelsHelper.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
    }
}
