/*
 * Fetches further collection data from the network for the stored uwidList, started from
 * getDataLocal when the database reports more. The request runs on the Default dispatcher; an
 * empty uwidList or an empty response posts nothing, otherwise each group's num is added to the
 * counter and posted with the data.
 */
package com.welderex.collection.ui.collection.vm

import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CollectionReviewViewModel.getDataWeb(itemNum: Ref.IntRef?, fid: Int,
                                                          sortType: String) {
    val uwidList = uwidList
    if (uwidList.isNullOrEmpty()) return
    val webData = withContext(Dispatchers.Default) {
        //后台拉取网络数据
        requestWebData(
                gtype.toString(),
                fid,
                sortType,
                uwidList
        )
    }

    if (webData.isNullOrEmpty()) return

    webData.forEach {
        val title = (it as CollectionSubstanceSubitemTitle<*>)
        itemNum?.element = itemNum?.element!! + title.num?.toInt()!!
    }

    resultLiveData.postValue(webData to itemNum?.element)
}
