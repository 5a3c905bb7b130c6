/*
 * Dismisses the given dialog, if any, then opens the account module from the review fragment's
 * activity with no extra arguments.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import kotlin.jvm.internal.Lambda

class ReviewDialogDismissHandler(val fragment: StudyReviewFragmentSplit) : Lambda<Unit>(1), Function1<DialogInterface?, Unit> {
  override fun invoke(dialog: DialogInterface?) {
    dialog?.dismiss()
    BaseApplication.getInstance().openAccountModule(fragment.activity, null, null, null)
  }
}
