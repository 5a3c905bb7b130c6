/*
 * Loads a collection's name and settings, resolves the given uwids into playable entries, and
 * fills the play queue before signalling that playback may start.
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.collection.api.DBCollectionApi

import welderex.hub.LiveEvent

import java.util.Collections

internal suspend fun AutoPlayViewModel.loadCollectionDatasByListStep(fid: Int, type: Int, uwids: List<String>) {
    val collection = DBCollectionApi.getCollectionByFid(type, fid)
    dataLiveData.postValue(collection?.name ?: "")
    loadSettingInfo(this)
    // Uwids that resolve to nothing are dropped by mapNotNull, so words can be shorter than uwids.
    words = uwids.mapNotNull {
        // Type 1 entries are dictionary words; other types are looked up as sentences first
        if (type == 1) {
            getCikuDataByUwid(DictWord::class.java, it, ".dict", 8221)
        } else {
            getSentenceByUwid(it, gtype.toString())
                ?: getCikuDataByUwid(DictWord::class.java, it, ".dict", 8221)
        }
    }

    // shuffledWords is appended to rather than replaced, so any entries already in it stay ahead
    // of the new ones.
    shuffledWords.addAll(words)
    // Mode 99 plays the words in random order
    if (settingInfo?.mode == 99) {
        Collections.shuffle(shuffledWords)
    }
    isPlayingLiveData.postValue(LiveEvent(true))
    playStateLiveData.postValue(LiveEvent(false))
}
