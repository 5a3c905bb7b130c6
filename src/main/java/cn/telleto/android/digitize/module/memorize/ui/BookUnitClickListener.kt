/*
 * Handles a tap on a school book row by reading that book from the adapter and navigating to the
 * book's words screen, passing its id and display name as arguments.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BookUnitBinder
import welderex.hub.ItemClickSupport
import welderex.hub.navigateSafely

class BookUnitClickListener(
    val adapter: BookUnitBinder,
    val fragment: SchoolBookUnitsFragment,
) : ItemClickSupport.ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        // If the list or the entry at this position is null, the tap is ignored and nothing
        // navigates.
        val book: StudyBookEntity = adapter.items?.get(position) ?: return

        val navController: NavController = NavHostFragment.findNavController(fragment)
        // book_id uses dtype when it is set and bookId otherwise; a null subtitle leaves book_name
        // with a trailing space.
        val params = bundleOf(
            "book_id" to (book.dtype ?: book.bookId),
            "book_name" to "${book.title} ${book.subtitle ?: ""}"
        )
        navController.navigateSafely(R.id.action_schoolBookUnitsFragment_to_schoolBookWordsFragment, params)
    }
}
