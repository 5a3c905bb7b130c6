// The Huawei IAP plugin's result callback: Huawei IAP is not available, so only failures are ever reported.
package com.welderex.plugin.zhy.huaweiapi

interface IapApiCallback<T> {
    fun onSuccess(result: T) {}

    fun onFail(e: Exception) {}
}
