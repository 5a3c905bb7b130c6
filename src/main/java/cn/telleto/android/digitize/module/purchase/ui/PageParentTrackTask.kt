/*
 * Records an analytics page event with a parent page when invoked, as the purchase fragment's
 * pay-start callback.
 */
package cn.telleto.android.digitize.module.purchase.ui

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.AnalyticsKeys

class PageParentTrackTask(val activity: ProductPurchaseActivity, val fragment: ModuleUserVipInfoV7Fragment) : () -> Unit {
    override fun invoke() {
        val pageParent = activity.intent.getStringExtra("extra_page_parent")
        // Falls back to the "more" string when the intent carries no parent extra.
        AnalyticsKeys.instance.trackPageWithParent(pageParent ?: fragment.getString(R.string.more), "app_11_")
    }
}
