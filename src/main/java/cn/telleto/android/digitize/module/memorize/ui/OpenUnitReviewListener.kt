/*
 * Starts UserReviewIndexActivity from the fragment when called; the book id and checked flag are
 * not put into the Intent.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.Intent
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity

internal class OpenUnitReviewListener(val fragment: SchoolBookUnitsFragment) :
    (String, Boolean) -> Unit {
    override fun invoke(bookId: String, checked: Boolean) {
        // requireContext throws when the fragment is detached.
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                UserReviewIndexActivity::class.java
            )
        )
    }
}
