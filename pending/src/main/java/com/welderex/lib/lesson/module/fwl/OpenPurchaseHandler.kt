/*
 * Singleton click listener that opens the account screen from the activity of the purchase
 * handler's fragment; it does nothing while LessonGlobals.purchaseInfo is null.
 */
package com.welderex.lib.lesson.module.fwl

import android.view.View
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.lib.lesson.api.LessonGlobals
import welderex.hub.ApplicationHolder
import welderex.hub.Function1
import welderex.hub.PurchaseHandler

internal object OpenPurchaseHandler : Function1<View, Unit> {
    override fun invoke(it: View) {
        LessonGlobals.purchaseInfo?.let { info ->
            val handler = info as PurchaseHandler
            ApplicationHolder.ensureInit()
            BaseApplication.openAccount(handler.fragment.activity, null, null, null)
        }
    }
}
