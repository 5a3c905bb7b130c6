/*
 * Holds a library book's detail screen: LiveData for the detail, paged chapters, shelf status and
 * authorization, plus Compose state for add and remove results. isAuthorized checks a fixed
 * authorization code first and, when that fails, the book's own grant code found through
 * BookCatalog by the stored bookId. loadBookData records bookId before launching on the Default
 * dispatcher, shelf operations run on IO, and loadNextPage only pages while hasMore is true and
 * the book is not on the shelf.
 */
package cn.telleto.android.digitize.module.reader.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import com.welderex.framework.api.WelderexAppAuthApi
import welderex.hub.BookCatalog
import cn.telleto.android.digitize.pojo.BookChapterBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// 阅读书籍详情页面
class WenkuBookDetailViewModel : BaseViewModel() {

    // 响应式数据
     val bookDetailData = MutableLiveData<Any?>()         // 书籍详细信息
     /**
      * Paging uses 20 items per page.
      */
     val pageSize = 20 // 每页数量
     /**
      * Page numbers are 1-based.
      */
     var pageIndex = 1

     val pagingData = MutableLiveData<Any?>()

     /** Chapters of the pages loaded so far. */
     val chapterList = MutableLiveData<List<BookChapterBean>>()

     /**
      * This is the same LiveData instance as pagingData, so observers of either name see the same
      * values.
      */
     val bookPages = pagingData

     val shelfStatus = MutableLiveData(false)

     /**
      * Once this is false, loadNextPage does nothing.
      */
     var hasMore = true

     val authStatus = MutableLiveData(false)

    var introInfo:HomeModuleInfo.HomeModuleIntroInfo?= null

    var bookId : String? = null

    /**
     * 加入书架的状态。
     */
    val addedState = mutableStateOf(false)
    val removedState = mutableStateOf(false)

    fun isAuthorized():Boolean{

        val authorized = WelderexAppAuthApi.isAuthorize("2054914", true)
        if (!authorized){

            val bIs = bookId

            if (!bIs.isNullOrEmpty()){
                // A missing map or entry gives null, but an entry of another type throws on this
                // cast.
                val book = BookCatalog.get().getBookMap()?.get(bookId) as ReadTraningBookCategory.Book?
                val code = book?.grant
                if (!code.isNullOrEmpty()){

                    // The book's grant code is used only when it is non-empty, and its result
                    // replaces the failed global check.
                    return WelderexAppAuthApi.isAuthorize(code, true)
                }
            }
        }

        // Reached when the global check passed, or when there is no bookId or no grant code to
        // fall back on.
        return  authorized
    }


    // 加载书籍数据
    fun loadBookData(bookId:String?, callBack: (() -> Unit)?) {
        // bookId is stored before the launch, so isAuthorized uses it right away.
        this.bookId = bookId
        viewModelScope.launch(Dispatchers.Default) {
            loadBookDataInBackground(bookId, this@WenkuBookDetailViewModel, callBack)
        }
    }


    // 添加书籍到书架
    fun addBookToShelf() {

        // 保证在IO线程执行
        viewModelScope.launch(Dispatchers.IO) {
            addBookToShelfInBackground(this@WenkuBookDetailViewModel)
        }
    }


    // 删除书籍到书架
    fun removeBookToUser(bookId: String?) {

        // 保证在IO线程执行
        viewModelScope.launch(Dispatchers.IO) {
            // The book id comes from the argument, not from the stored bookId.
            removeBookToUserInBackground(bookId, this@WenkuBookDetailViewModel)
        }
    }


    // 加载添加状态
    fun getBookAddStatus() {
        // 保证在IO线程执行
        viewModelScope.launch(Dispatchers.IO) {
            loadAddStatusInBackground(this@WenkuBookDetailViewModel)
        }
    }

    /** The same as [getBookAddStatus]. */
    fun loadAddStatus() = getBookAddStatus()

    fun loadNextPage(){
        // A null or false shelf status allows paging, and the launch uses viewModelScope's
        // main-thread dispatcher.
        if (hasMore && shelfStatus.value!=true){
            viewModelScope.launch {
                loadNextPageInBackground(this@WenkuBookDetailViewModel)
            }
        }
    }

}

// 在后台线程加载书籍数据


private suspend fun loadBookDataInBackground(bookId:String?, vm: WenkuBookDetailViewModel, callBack: (() -> Unit)?) {
    // A missing intro or book calls callBack.
    coroutineScope { LoadBookDataCoroutine(bookId.toString(), vm) { callBack?.invoke() }(this) }

}

// 在后台线程加载分页数据



private suspend fun loadNextPageInBackground(vm: WenkuBookDetailViewModel) {
    // coroutineScope returns only after every child the page loader launches in this scope has
    // finished.
    coroutineScope { LoadNextPageCoroutine(vm)(this) }

}

// 在后台线程添加图书



private fun addBookToShelfInBackground(vm: WenkuBookDetailViewModel) {

}

// 在后台线程删除图书


private fun removeBookToUserInBackground(bookId: String?,vm: WenkuBookDetailViewModel) {

}

// 在后台线程加载添加状态


private fun loadAddStatusInBackground(vm: WenkuBookDetailViewModel) {


}
