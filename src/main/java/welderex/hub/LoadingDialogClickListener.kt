/*
 * Dialog button handler that closes the dialog and shows the fragment's loading indicator with the
 * loading text.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadingDialogClickListener(val fragment: StudyReviewFragmentSplit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val message = fragment.getString(R.string.loading)
        fragment.showLoading(message, false)
        // The reload runs in a coroutine on the IO dispatcher, so the click returns at once while
        // the loading indicator is showing.
        fragment.launch(Dispatchers.IO) { fragment.reloadReviewPlan() }
    }
}
