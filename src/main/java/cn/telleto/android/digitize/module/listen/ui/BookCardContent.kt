/*
 * Draws one book's cover tile on the bookshelf. It looks up the cover drawable by name and binds
 * the add/remove toggle to a BookCardConfirmAction for the same activity and book.
 */
package cn.telleto.android.digitize.module.listen.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import com.welderex.framework.api.WelderexAppResApi
import cn.telleto.android.digitize.module.listen.components.BookCoverWithButton

/**
 * Reading selectedState.value lets the tile recompose when the shelf state flips. A null author or
 * press shows as an empty string.
 */
@Composable
fun bookCoverBuild(
    book: ReadTraningBookCategory.Book,
    selectedState: MutableState<Boolean>,
    activity: ListenBookshelfActivity
) {
    // Cover names carry a ".png" suffix; the drawable lookup wants the bare name
    val bgRes = WelderexAppResApi.getDrawableIdByName(book.cover?.replace(".png", ""))
    book.run {
        BookCoverWithButton(title = this.title,
            author = author ?: "",
            publisher = press ?: "",
            cover = bgRes,
            isAddedToBookshelf = selectedState.value,
            addChanged = BookCardConfirmAction(activity, this)
        )
    }
}
