/*
 * Opens the result page for a plan item once it is passed. Items that are not passed ignore the
 * click, and so does a null item list.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.content.Intent
import android.view.View
import welderex.hub.ItemClickSupport
import welderex.hub.ReadPlanAdapter

/**
 * Item 点击进入结果展示
 */
class ReadPlanResultClickListener(
        private val planList: ReadPlanAdapter,
        private val bookshelfActivity: ReadBookshelfActivity,
) : ItemClickSupport.ItemClickListener {

    override fun onItemClick(position: Int, childView: View) {
        planList.items?.get(position)?.let {
            if (it.passed) {
                val intent = Intent(bookshelfActivity, ReadingResultShareActivity::class.java)
                intent.putExtra("extra_book_id", it.id)
                // Only the id is sent, so ReadingResultShareActivity reads its duration extra as
                // the default 0 on this path.
                bookshelfActivity.startActivity(intent)
            }
        }
    }
}
