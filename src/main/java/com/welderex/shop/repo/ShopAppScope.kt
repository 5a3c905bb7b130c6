// The shop module's application scope: a coroutine scope for shop work that outlives pages.
package com.welderex.shop.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ShopAppScope {
    @JvmStatic
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
