/*
 * Loads a book's intro by its dtype key from the catalog store, parses it with Moshi and stores it
 * on the view model. A missing or unparsable intro runs dataErrorCallback and stops. Otherwise the
 * catalog book's level data is copied in and the free chapter id list is computed. The intro is
 * then posted to bookDetailData and the first chapter page starts loading.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BookCatalog
import kotlinx.coroutines.CoroutineScope

internal class LoadBookDataCoroutine(
    val dtype: String,
    val viewModel: WenkuBookDetailViewModel,
    val dataErrorCallback: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val lock = BookCatalog.LOCK
        val json = lock.bookStore().getIntroJson(dtype)
        var value: HomeModuleInfo.HomeModuleIntroInfo? = null
        // Null or empty JSON skips parsing and leaves value null, which ends in the error
        // callback.
        if (!json.isNullOrEmpty()) {
            val result = runCatching {
                val adapter = WelderexAppJsonApi.moshi
                    .adapter(HomeModuleInfo.HomeModuleIntroInfo::class.java)
                    .nullSafe()
                adapter.fromJson(json)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                // A parse failure is logged with the raw JSON and then treated like a missing
                // intro, since getOrNull yields null.
                WelderexLogApi.exception(
                    "WelderexAppJsonApi",
                    error,
                    "fromJson() jsonStr=" + json + " type=" + HomeModuleInfo.HomeModuleIntroInfo::class.java
                )
            }
            value = result.getOrNull()
        }
        viewModel.introInfo = value
        // Nothing below runs without an intro, so no chapter page is loaded for a dtype whose
        // intro fails.
        if (viewModel.introInfo == null) {
            dataErrorCallback.invoke()
            return
        }
        val book: ReadTraningBookCategory.Book = lock.bookStore().getBook(dtype)
        val introInfo = viewModel.introInfo
        if (introInfo != null) {
            introInfo.level = book.level
        }
        val introInfo2 = viewModel.introInfo
        if (introInfo2 != null) {
            introInfo2.levelTag = book.levelTag
        }
        // Authorized users get every chapter id as free; otherwise only the first one.
        if (viewModel.isAuthorized()) {
            val introInfo3 = viewModel.introInfo
            if (introInfo3 != null) {
                var free: List<String>? = null
                // A null directory leaves free null, so no chapter is marked free later.
                val directory = introInfo3.directory
                if (directory != null) {
                    val ids = ArrayList<String>()
                    free = ids
                    for (directory2 in directory) {
                        val id3 = directory2.id
                        if (id3 != null) {
                            ids.add(id3)
                        }
                    }
                }
                introInfo3.free = free
            }
        }
        else {
            val introInfo4 = viewModel.introInfo
            if (introInfo4 != null) {
                var free: List<String>? = null
                val directory3 = introInfo4.directory
                if (directory3 != null) {
                    val ids = ArrayList<String>()
                    for (obj in directory3) {
                        val id4 = obj.id
                        if (id4 != null) {
                            ids.add(id4)
                        }
                    }
                    // Example: directory ids a, null, b give a and b when authorized but only a
                    // here; an empty directory gives an empty list in both branches.
                    free = ids.take(1)
                }
                introInfo4.free = free
            }
        }
        viewModel.bookDetailData.postValue(viewModel.introInfo)
        // Runs only after free is set, because the chapter beans read it to set their free flag.
        viewModel.loadNextPage()
    }
}
