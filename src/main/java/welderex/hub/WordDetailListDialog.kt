package welderex.hub

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welderex.log.api.WelderexLogApi
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowMultiChn

/** Shows several words' entries in one list dialog (the app's DialogWordShowMultiChn, one row per uwid). */
object WordDetailListDialog {

    /**
     * Opens the list of [uwids] over [activity]. [word] is the tapped headword, for the log only: the
     * list dialog takes no title. [flag]: its callers pass false, and nothing in the tree shows what
     * true would change.
     */
    @JvmStatic
    fun show(activity: Activity?, uwids: ArrayList<String>, word: String?, flag: Boolean) {
        WelderexLogApi.debug("WordDetailListDialog", "show() word=$word uwids=${uwids.size}")
        val host = activity as? FragmentActivity ?: return
        if (host.isFinishing) return
        DialogWordShowMultiChn().apply {
            arguments = Bundle().apply {
                putStringArrayList("extra_uwids", uwids)
            }
        }.show(host.supportFragmentManager, "WordDetailListDialog")
    }
}
