/*
 * Callable action that shows the activity's version dialog, then copies the shared title holder's
 * current string onto that dialog.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import kotlin.jvm.internal.Ref

/**
 * 显示选择书版本
 */
internal class ShowSelectBookVersionAction(
  private val activity: DictationSelectionBookActivity,
  val titleText: Ref.ObjectRef<String>
) : () -> Unit {
  override fun invoke() {
    activity.versionDialog.show(
        activity.supportFragmentManager,
        "showSelectBookVersion"
    )
    activity.versionDialog.also {
      // A null holder value leaves the dialog's existing title unchanged.
      titleText.element?.let { title ->
        it.title = title
      } ?: return@also
    }
  }
}
