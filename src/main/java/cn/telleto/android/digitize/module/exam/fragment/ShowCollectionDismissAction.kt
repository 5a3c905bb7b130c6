/*
 * Dialog callback that dismisses the dialog when one is given and then opens the account screen.
 * It needs the fragment to be attached, since requireActivity throws otherwise.
 */
package cn.telleto.android.digitize.module.exam.fragment

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication

internal class ShowCollectionDismissAction(private val fragment: ExamTestDetailCardFragment) :
    (DialogInterface?) -> Unit {
  /**
   * 关闭对话框并打开账户页面。
   */
  override fun invoke(di: DialogInterface?) {
    di?.dismiss()
    BaseApplication.getApplication().openAccount(fragment.requireActivity(), null, null, null)
  }
}
