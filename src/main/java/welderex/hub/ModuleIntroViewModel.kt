/*
 * Reads a book's intro JSON from the catalog, marks which directory entries are free, then pages
 * that directory into chapter beans published through LiveData. loadIntro parses on the Default
 * dispatcher and sets the free ids from isAuthorized. It posts the intro and then starts
 * loadNextPage, and each page reads moduleIntro and appends its chapters to the list. pageIndex,
 * hasMoreChapters and the loading flag carry paging state between calls. A page loaded before
 * moduleIntro is set comes out empty and ends paging. checkAuthorization and addToBookshelf
 * refresh the shelf, grant and login flags the page observes.
 */
package welderex.hub

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BookChapterBean
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModuleIntroViewModel : BaseViewModel() {

    /**
     * Written by loadIntro, including null when the JSON is missing or unreadable; paging and the
     * shelf methods read it.
     */
    var moduleIntro: HomeModuleInfo.HomeModuleIntroInfo? = null
    var bookId: String? = null
    val moduleIntroLiveData = MutableLiveData<HomeModuleInfo.HomeModuleIntroInfo>()

    // Paging variables for loading chapters
    private val pageSize = 20
    /**
     * Page n covers directory indices (n-1)*20 through n*20-1.
     */
    private var pageIndex = 1
    private val chaptersLiveData = MutableLiveData<List<BookChapterBean>>()
    val chapters: LiveData<List<BookChapterBean>> get() = chaptersLiveData
    /**
     * Blocks overlapping page loads; the launched coroutine sets it and clears it in finally.
     */
    private val loadingLiveData = MutableLiveData(false)
    /**
     * Set false once the chapters built so far reach the directory size.
     */
    private var hasMoreChapters = true

    // Authorization state
    internal val authorizedLiveData = MutableLiveData(false)
    /**
     * Compose states written by checkAuthorization from the IO dispatcher.
     */
    val authorizedState = mutableStateOf(false)
    val loggedInState = mutableStateOf(false)

    /**
     * bookId is stored before launching so isAuthorized can find the book's grant. The callback
     * runs only when no intro could be read, on a Default thread.
     */
    fun loadIntro(bookId: String, callback: () -> Unit) {
        this.bookId = bookId
        viewModelScope.launch(Dispatchers.Default) {
            val store = BookCatalog.get()
            // Locks the catalog instance so the read cannot overlap other code synchronizing on
            // it.
            val jsonStr = synchronized(store) { store.getIntroJson(bookId) }
            val intro = if (!jsonStr.isNullOrEmpty()) {
                // Malformed JSON is logged with the string and treated like a missing intro.
                runCatching {
                    WelderexAppJsonApi.moshi.adapter(HomeModuleInfo.HomeModuleIntroInfo::class.java).nullSafe()
                        .fromJson(jsonStr)
                }.onFailure { ex ->
                    WelderexLogApi.exception(
                        "WelderexAppJsonApi",
                        ex,
                        "fromJson() jsonStr=$jsonStr type=${HomeModuleInfo.HomeModuleIntroInfo::class.java}"
                    )
                }.getOrNull()
            } else {
                null
            }
            moduleIntro = intro
            if (intro === null) {
                callback()
                return@launch
            }

            val isAuthorize = isAuthorized()
            // With five directory entries that all have ids, an authorized user gets all five free
            // and anyone else only the first. Entries without an id never count.
            moduleIntro?.free = if (isAuthorize) {
                moduleIntro?.directory?.mapNotNull { it.id }
            } else {
                moduleIntro?.directory?.mapNotNull { it.id }?.take(1)
            }
            // postValue because this runs off the main thread.
            moduleIntroLiveData.postValue(moduleIntro)

            // Load chapters after getting intro
            loadNextPage()
        }
    }

    fun loadNextPage() {
        // The flag is read before the coroutine sets it, so two calls in quick succession can both
        // pass.
        if (!hasMoreChapters || loadingLiveData.value == true) return

        viewModelScope.launch {
            loadingLiveData.value = true

            try {
                val start = (pageIndex - 1) * pageSize
                val end = (start + pageSize - 1)
                val directory = moduleIntro?.directory
                // For page 2, start is 20 and end 39; with 25 entries the slice is 20..24, and
                // past the last index the range is empty.
                val subDir = directory?.let { it.slice(start..minOf(end, it.size - 1)) } ?: emptyList()

                // Get chapter details
                val chapters = withContext(Dispatchers.IO) {
                    subDir.mapIndexedNotNull { index, catDir ->
                        try {
                            // Entries with no id are dropped, so a page can hold fewer than
                            // pageSize chapters.
                            if (catDir.id.isNullOrEmpty()) return@mapIndexedNotNull null

                            // Built from the directory entry, as the book detail twin
                            // (LoadNextPageCoroutine) builds its chapters; numbers run on across pages.
                            val number = start + index + 1
                            // An entry counts as free only when its id is in the free list built
                            // by loadIntro.
                            val free = moduleIntro?.free?.contains(catDir.id) == true
                            BookChapterBean().apply {
                                this.id = catDir.id
                                this.title = catDir.title
                                this.audio = catDir.audio
                                this.start = catDir.start ?: 0
                                this.length = catDir.length ?: 0
                                // For example, start 10 and length 5 give end 15; missing values
                                // count as 0.
                                this.end = this.start + this.length
                                this.chapter = number
                                this.isFreeChapter = free
                            }
                        } catch (e: Exception) {
                            // A failing entry is dropped and the rest of the page is kept.
                            e.printStackTrace()
                            null
                        }
                    }
                }

                // Update chapters list
                withContext(Dispatchers.Main) {
                    val currentList = chaptersLiveData.value ?: emptyList()
                    // A new list is assigned each time, so observers receive the grown list.
                    chaptersLiveData.value = currentList + chapters
                }

                // With 45 entries, page 3 starts at 40 and builds 5, which gives 45 and stops
                // paging. Entries dropped for a missing id lower this sum and can leave one more
                // empty page.
                val listStart = start + chapters.size
                val chapterSize = moduleIntro?.directory?.size ?: 0
                hasMoreChapters = listStart < chapterSize

                pageIndex++

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cleared even after an exception, so later calls are not blocked.
                loadingLiveData.value = false
            }
        }
    }

    /**
     * Blocking check called from Default and IO coroutines. The book grant is consulted only after
     * bookId is set; a missing book or an empty grant leaves false.
     */
    fun isAuthorized(): Boolean {
        // Global grant first, then the book's own grant
        var authorized = WelderexAppAuthApi.isAuthorize("2054914", true)

        if (!authorized) {
            val bookIdValue = bookId
            if (!bookIdValue.isNullOrEmpty()) {
                val book = BookCatalog.get().getBookMap()?.get(bookIdValue)
                val bookGrant = book?.grant
                if (!bookGrant.isNullOrEmpty()) {
                    authorized = WelderexAppAuthApi.isAuthorize(bookGrant, true)
                }
            }
        }

        return authorized
    }

    /** Puts the shown book on the user's shelf and tells the page it is added. */
    fun addToBookshelf() {
        // Does nothing when no intro or intro book id is loaded.
        val id = moduleIntro?.bookId?.toString() ?: return
        BookRecordStore.addToCollection(id)
        authorizedLiveData.postValue(true)
    }

    fun checkAuthorization() {
        viewModelScope.launch(Dispatchers.IO) {
            val isCollected = ReadDataStore.ReadRecordOps.isCollected(moduleIntro?.bookId.toString())
            authorizedLiveData.postValue(isCollected)

            authorizedState.value = isAuthorized()

            loggedInState.value = WelderexAppAccountApi.isLogin()
        }
    }

}
