/*
 * Sets the home view model's counter to the total count of collected word ids for collection kinds
 * 1 and 5, then logs it.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel

import com.welderex.collection.api.DBCollectionApi
import com.welderex.log.api.WelderexLogApi

fun refreshHomeCountJob(viewModel: HomeModelViewModel) {
    val __myCollectCount = DBCollectionApi.getAllCollectionWordUwids(1).size
    val __myDictTaskCollectCount = DBCollectionApi.getAllCollectionWordUwids(5).size
    viewModel.refreshCounter.value = __myCollectCount + __myDictTaskCollectCount
    WelderexLogApi.dLog("refreshHomeModule() userCollection=${viewModel.refreshCounter.value}")
}
