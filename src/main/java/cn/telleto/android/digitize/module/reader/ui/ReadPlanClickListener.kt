/*
 * Opens a plan item's training screen when the item may be used. Position 0 is always open; other
 * positions need the authorization check to pass, or they show the purchase dialog instead.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import welderex.hub.ItemClickSupport
import welderex.hub.DialogHelper
import welderex.hub.ReadPlanAdapter

/**
 * Item 点击进入每条题目
 */
class ReadPlanClickListener(
        private val planList: ReadPlanAdapter,
        private val bookshelfActivity: ReadBookshelfActivity,
) : ItemClickSupport.ItemClickListener {

    override fun onItemClick(position: Int, childView: View) {
        // A null item list ignores the click; a position outside the list throws from get.
        planList.items?.get(position)?.let {
            if (WelderexAppAuthApi.isAuthorize("2054912", true)
                    || position == 0) {
                // An item that passes the access check but is still locked only shows the lock
                // toast.
                if (it.unlocked) {
                    val intent = Intent(bookshelfActivity, ReadTrainingActivity::class.java)
                    intent.putExtra("extra_book_id", it.id)
                    intent.putExtra("extra_book_title", it.title)
                    // Only the id and title are sent; ReadTrainingActivity reads them under these
                    // extra keys.
                    bookshelfActivity.startActivity(intent)
                } else {
                    bookshelfActivity.showToast(bookshelfActivity.getString(R.string.exam_lock_toast))
                }
            } else {
                DialogHelper.showPurchaseDialog(bookshelfActivity, 102)
            }
        }
    }
}
