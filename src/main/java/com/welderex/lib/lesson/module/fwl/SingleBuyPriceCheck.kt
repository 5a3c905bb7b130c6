/*
 * Singleton predicate that returns WelderexAppAuthApi.isAuthorize for the given string, unchanged.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.framework.api.WelderexAppAuthApi
import welderex.hub.Function1

internal object SingleBuyPriceCheck : Function1<String, Boolean> {
    override fun invoke(it: String) = WelderexAppAuthApi.isAuthorize(it)
}
