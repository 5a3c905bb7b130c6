/*
 * Follows the same flow as the list-based loader, but the uwids come from the collection itself,
 * fetched with the "10012" sort argument.
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.collection.api.DBCollectionApi

import welderex.hub.LiveEvent

import java.util.Collections

internal suspend fun AutoPlayViewModel.loadCollectionDatasStep(fid: Int, type: Int) {
    val collection = DBCollectionApi.getCollectionByFid(type, fid)
    dataLiveData.postValue(collection?.name ?: "")
    loadSettingInfo(this)
    // An entry is dropped when both the sentence lookup and the dictionary lookup return null for
    // it.
    words = DBCollectionApi.getCollectionWordUwidsBySort(type, fid, "10012")
        .mapNotNull {
            // Type 1 entries are dictionary words; other types are looked up as sentences first
            if (type == 1) {
                getCikuDataByUwid(DictWord::class.java, it, ".dict", 8221)
            } else {
                getSentenceByUwid(it, gtype.toString())
                    ?: getCikuDataByUwid(DictWord::class.java, it, ".dict", 8221)
            }
        }

    shuffledWords.addAll(words)
    // Mode 99 plays the words in random order
    if (settingInfo?.mode == 99) {
        Collections.shuffle(shuffledWords)
    }
    // These signals are posted only after the queue is filled and, in mode 99, shuffled.
    isPlayingLiveData.postValue(LiveEvent(true))
    playStateLiveData.postValue(LiveEvent(false))
}
