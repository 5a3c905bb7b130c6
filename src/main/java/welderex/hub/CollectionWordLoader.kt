/*
 * Fetches collection word uwids from DBCollectionApi with argument 5 and posts them as a list to
 * recentWordsLiveData.
 */
package welderex.hub

import com.welderex.collection.api.DBCollectionApi

class CollectionWordLoader(private val viewModel: DailyContentViewModel) {
    fun load() {
        val wordIds = DBCollectionApi.getAllCollectionWordUwids(5)
        viewModel.recentWordsLiveData.postValue(wordIds.toList())
    }
}
