// The app's pronunciation-end callbacks of the word dialogs: each notes that a dialog's sound has ended.
package cn.telleto.android.digitize.widgets.dialog

import androidx.fragment.app.Fragment
import com.welderex.log.api.WelderexLogApi

/** Called when a sound of the English word dialog has ended. */
fun pronounceDoneForEng(dialog: DialogWordClickForEng): () -> Unit = pronounceDone(dialog)

/** Called when a sound of the multi-word Chinese dialog has ended. */
fun pronounceDoneForMultiChn(dialog: DialogWordShowMultiChn): () -> Unit = pronounceDone(dialog)

/** Called when a sound of the Chinese word dialog has ended. */
fun pronounceDoneForChn(dialog: DialogWordShowForChn): () -> Unit = pronounceDone(dialog)

private fun pronounceDone(dialog: Fragment): () -> Unit = {
    WelderexLogApi.info(dialog.javaClass.simpleName, "pronounce done, added=${dialog.isAdded}")
}
