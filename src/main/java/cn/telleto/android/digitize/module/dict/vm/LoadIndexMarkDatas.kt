/*
 * Posts the list returned by ListFactory.create(0) to indexMarkLiveData.
 */
package cn.telleto.android.digitize.module.dict.vm

import welderex.hub.ListFactory

// 加载索引标记数据并发布
fun loadIndexMarkDatas(vm: WordIndexViewModel) = with(vm) {
    val markDatas = ListFactory.create(0)
    indexMarkLiveData.postValue(markDatas)

}
