/*
 * Builds one bookshelf entry by mapping the book's fields onto BookCoverWithButton. The added
 * state is read from bookAdded, and toggles go to BookshelfBookAddedHandler; nothing here writes
 * bookAdded.
 */
package cn.telleto.android.digitize.module.listen.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.module.listen.components.BookCoverWithButton
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import com.welderex.framework.api.WelderexAppResApi
import welderex.hub.AppSingleton

@Composable
fun BookshelfItemContent(
    bookInfo: ReadTraningBookCategory.Book,
    bookAdded: MutableState<Boolean>,
    activity: ListenBookshelfActivity
) {
    val resourceLoader = AppSingleton.resourceLoader()
    BookCoverWithButton(
        title = bookInfo.title,
        author = bookInfo.author.orEmpty(),
        publisher = bookInfo.press.orEmpty(),
        cover =  WelderexAppResApi.getDrawableIdByName(
            bookInfo.cover?.replace(".png", "")
        ),
        isAddedToBookshelf = bookAdded.value,
        addChanged = BookshelfBookAddedHandler(activity, bookInfo)
    )
}
