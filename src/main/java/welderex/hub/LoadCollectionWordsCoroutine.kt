/*
 * Fills an autoplay view model's word list and playlist from one stored collection, then posts
 * events to start playback. It publishes the collection name, starts MP3 preloading in the
 * background, and resolves each word id to a DictWord.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.collection.api.DBCollectionApi

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadCollectionWords(viewModel: AutoplayViewModel, itemSortId: Int, itemFid: Int){
    val fname = itemSortId.toString()
    // A missing collection yields an empty label rather than failing.
    val itemName = DBCollectionApi.getCollectionByFid(itemFid, itemSortId)?.name ?: ""
    viewModel.sortLabel.postValue(itemName)
    // launch returns at once, so preloading runs alongside the loading below and is never awaited.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.preLoadMp3()
    }
    val itemWords = DBCollectionApi.getCollectionWordUwidsBySort(itemFid, itemSortId, "10012")
    val words = ArrayList<DictWord>()
    for (mwUWID1 in itemWords) {
        // Collection fid 1 reads dictionary data directly. Other collections try a sentence first
        // and fall back to dictionary data. Ids that resolve to null are skipped.
        var word: DictWord? =
            if (itemFid == 1) {
                viewModel.getCikuDataByUwid(DictWord::class.java, mwUWID1, ".dict", 8221)
            } else {
                val word = viewModel.getSentenceByUwid(mwUWID1, viewModel.gtype.toString())
                word ?: viewModel.getCikuDataByUwid(DictWord::class.java, mwUWID1, ".dict", 8221)
            }
        if (word != null) {
            words.add(word)
        }
    }
    viewModel.allWords = words
    // Appends to whatever the playlist already holds; nothing clears it here.
    viewModel.playlist.addAll(words)
    // Shuffles only the playlist; allWords keeps the loaded order.
    if (viewModel.settingInfo?.mode == 99) {
        viewModel.playlist.shuffle()
    }
    viewModel.toggleEvent.postValue(Event(true))
    viewModel.settingChangedEvent.postValue(Event(false))
}
