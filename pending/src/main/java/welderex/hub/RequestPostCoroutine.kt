/*
 * Runs three repository calls in order on the IO dispatcher and posts only the deactivate response
 * to the view model.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.BaseRequestBean
import cn.telleto.android.digitize.repo.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestPostCoroutine(result: ResultViewModel, pid: String, mobile: String, smsCode: String) {
    // withContext yields the block's last expression, so the price sync and download results are
    // dropped.
    val resultData: BaseRequestBean = withContext(Dispatchers.IO) {
        NetworkRepository.requestHelper.syncPriceData(pid)
        NetworkRepository.requestHelper.downloadProductResources2("wys_lwddgjyycd_8027")
        NetworkRepository.requestHelper.deactivate(mobile, smsCode)
    }
    result.result.postValue(resultData)
}
