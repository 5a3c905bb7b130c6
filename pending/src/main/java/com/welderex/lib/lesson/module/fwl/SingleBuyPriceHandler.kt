/*
 * Starts the global purchase flow with the price info's grant (null when the info is null) and a
 * SingleBuyRefresh callback; this is skipped when purchaseFlow is null.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.lib.lesson.pojo.LessonPriceInfo
import welderex.hub.Function1

class SingleBuyPriceHandler(private val activity: LessonUnitListActivity) : Function1<LessonPriceInfo?, Unit> {
    override fun invoke(it: LessonPriceInfo?) {
        LessonGlobals.purchaseFlow?.invoke(it?.grant, null, false, true, SingleBuyRefresh(activity))
    }
}
