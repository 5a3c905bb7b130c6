/*
 * Function2 callback that forwards a LessonPriceInfo to the dialog's selectPriceInfo, ignoring the
 * index argument.
 */
package welderex.hub

import com.welderex.lib.lesson.pojo.LessonPriceInfo
import com.welderex.lib.lesson.repo.media.LessonPurchaseContentDialog

class PriceDialogListener(private val dialog: LessonPurchaseContentDialog) : Function2<Int, @JvmSuppressWildcards LessonPriceInfo, Unit> {
    override fun invoke(index: Int, item: LessonPriceInfo) {
        dialog.selectPriceInfo(item)
    }
}
