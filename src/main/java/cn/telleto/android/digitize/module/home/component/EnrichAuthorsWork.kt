/*
 * Fills in missing authors for books. For each one it reads the cached intro JSON on the IO
 * dispatcher and stores the first listed author in a Compose snapshot map keyed by book id. The
 * caller owns the map and reads the results from it after this suspend function returns.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.snapshots.SnapshotStateMap

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory

import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.LocalDataStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun enrichAuthors(
    allBooks: List<ReadTraningBookCategory.Book>,
    enrichedAuthors: SnapshotStateMap<String, String?>
) {
    // Store reads and JSON parsing all run on Dispatchers.IO, and the call suspends until every
    // book in the list has been processed.
    withContext(Dispatchers.IO) {
        // Books whose author is already non-blank are skipped, so their ids never appear in the
        // map.
        allBooks.forEach { book ->
            if (book.author.isNullOrBlank()) {
                // If the store has no intro string for the id, the book is skipped and no map
                // entry is written.
                val introJsonStr = LocalDataStore.introStore().getHomeModuleIntroInfoJsonString(book.id) ?: return@forEach
                // Parse the cached intro JSON; failures are logged and treated as missing
                val introInfo = if (introJsonStr.isEmpty()) {
                    // An empty string becomes null without any parse attempt.
                    null
                } else {
                    runCatching {
                        WelderexAppJsonApi.moshi.adapter(HomeModuleInfo.HomeModuleIntroInfo::class.java).nullSafe()
                            .fromJson(introJsonStr)
                    }.onFailure { e ->
                        WelderexLogApi.exception(
                            "WelderexAppJsonApi",
                            e,
                            "fromJson() jsonStr=$introJsonStr type=${HomeModuleInfo.HomeModuleIntroInfo::class.java}"
                        )
                    }.getOrNull()
                }
                // Keeps only the first author. A null intro, a null author list or an empty list
                // all yield null.
                val firstAuthor = introInfo?.author?.firstOrNull()
                // Null is still written, so an id whose intro was found but had no author becomes
                // a key with a null value, unlike an id that was skipped.
                enrichedAuthors[book.id] = firstAuthor
            }
        }
    }
}
