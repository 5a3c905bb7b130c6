/*
 * Click listener that, when LessonGlobals.purchaseInfo is set, launches the purchase load in the
 * activity's lifecycle scope, so the load is cancelled when that lifecycle is destroyed.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welderex.lib.lesson.api.LessonGlobals
import welderex.hub.Function1
import kotlinx.coroutines.launch

class PurchaseClickHandler(private val activity: LessonUnitListActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        LessonGlobals.purchaseInfo?.let {
            activity.lifecycleScope.launch { LoadPurchaseWorker(it, activity).run() }
        }
    }
}
