package com.welderex.shop.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welderex.log.api.WelderexLogApi

/**
 * The shop module's entry points that other modules call.
 */
object WelderexShopOrderModule {
    private const val TAG = "WelderexShopOrderModule"

    /**
     * Opens the mall's goods detail screen (the app's "action.dict.user.mall.detail" entry, as the
     * promotion links open it) with [bundle] as its extras ("key_mall_goods_id" and options).
     */
    @JvmStatic
    fun openOnlineStoreDetail(context: Context, bundle: Bundle?) {
        val intent = Intent()
        intent.setPackage(context.packageName)
        intent.action = "action.dict.user.mall.detail"
        bundle?.let { intent.putExtras(it) }
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // No screen may answer the action in this build; that is logged, as the promotion links do.
        runCatching { context.startActivity(intent) }.onFailure { WelderexLogApi.exception(TAG, it) }
    }
}
