/*
 * Appends the next page of the intro's directory to the view model's chapter list as chapter
 * beans. Page bounds come from pageIndex and pageSize. shelfStatus is true while a page loads.
 * hasMore and pageIndex change only after the page has been published.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.pojo.BookChapterBean
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadNextPageCoroutine(
    val viewModel: WenkuBookDetailViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.shelfStatus.value = true
        try {
            val pageSize = viewModel.pageSize
            // pageIndex starts at 1: with pageIndex 2 and pageSize 20, entries 20 to 39 are taken,
            // and past the end the slice is empty.
            val startIndex = (viewModel.pageIndex - 1) * pageSize
            val introInfo = viewModel.introInfo
            val content: List<HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo> =
                introInfo?.directory?.drop(startIndex)?.take(pageSize) ?: emptyList()
            val list = processChapters(content)
            val current: List<BookChapterBean> = viewModel.chapterList.value ?: emptyList()
            val newList = current + list
            // A new concatenated list replaces the old one on the main thread.
            withContext(Dispatchers.Main) {
                viewModel.chapterList.value = newList
            }
            val nextPageEndIndex = startIndex + list.size
            val total = viewModel.introInfo?.directory?.size ?: 0
            // Example: 45 entries, start 40 and 5 beans built give 45 < 45, so hasMore becomes
            // false.
            viewModel.hasMore = nextPageEndIndex < total
            // Incremented last, so a failure above leaves pageIndex unchanged and the same page is
            // requested again.
            viewModel.pageIndex++
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            viewModel.shelfStatus.value = false
        }
    }

    // Builds the chapter beans of the current page off the main thread.
    private suspend fun processChapters(
        chapters: List<HomeModuleInfo.HomeModuleIntroInfo.AppModuleIntroDirectoryInfo>
    ): List<BookChapterBean> = withContext(Dispatchers.IO) {
        chapters.mapIndexed { index, info ->
            val bean = BookChapterBean()
            bean.length = info.length ?: 0
            bean.start = info.start ?: 0
            bean.end = bean.start + bean.length
            bean.title = info.title
            // This reads pageIndex before invoke increments it, so page 2 of size 20 numbers its
            // chapters 21 to 40.
            bean.chapter = (viewModel.pageIndex - 1) * viewModel.pageSize + index + 1
            bean.id = info.id
            bean.audio = info.audio
            val introInfo = viewModel.introInfo
            if (introInfo != null) {
                val free = introInfo.free
                // The free list holds the ids of the free chapters.
                if (free != null && free.contains(bean.id)) {
                    bean.isFreeChapter = true
                }
            }
            bean
        }
    }
}
