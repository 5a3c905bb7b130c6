/*
 * Declares a callback type for owned-purchase results that holds a no-argument function.
 */
package welderex.hub

import com.welderex.plugin.zhy.huaweiapi.IapApiCallback
import com.huawei.hms.iap.entity.OwnedPurchasesResult

class IapPurchaseCallback(val callback: () -> Unit) : IapApiCallback<OwnedPurchasesResult>
