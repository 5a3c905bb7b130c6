package com.welderex.framework.repo.operation.api

import com.welderex.framework.base.AppDispatcherActivity
import welderex.hub.PromotionHub

/** Opens the app's own pages from a web page's request, as the other JS bridges do. */
object OperationApi {

    /** Opens the page that [params] name (clickType and its target's parameters), as a promotion click would. */
    @JvmStatic
    fun openNativePage(activity: AppDispatcherActivity?, params: Map<String, String>?) {
        PromotionHub.dispatchPromotionEvents2(activity, params)
    }
}
