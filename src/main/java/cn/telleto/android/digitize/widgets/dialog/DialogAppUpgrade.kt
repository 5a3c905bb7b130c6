// The app's upgrade dialog (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.welderex.framework.api.WelderexAppStringApi

/**
 * Tells the user about a new version (its notes as HTML); "upgrade" opens the download address, or
 * the app's store page when none is given. A forced upgrade's other button closes the screen, and
 * it has none when no text is given for it.
 */
class DialogAppUpgrade : DialogFragment() {

    var isForced: Boolean = false
    var title: String? = null
    var message: String? = null
    var version: String? = null
    var downloadUrl: String? = null
    var downloadPath: String? = null
    var confirmText: String? = null
    var cancelText: String? = null

    /** The fields above under the names the dialog factory sets. */
    var mustUpdate: Boolean
        get() = isForced
        set(value) { isForced = value }
    var updateTitle: String?
        get() = title
        set(value) { title = value }
    var updateContent: String?
        get() = message
        set(value) { message = value }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(listOfNotNull(title, version).joinToString(" "))
            .setMessage(WelderexAppStringApi.text2Html(message))
            .setPositiveButton(confirmText ?: getString(android.R.string.ok)) { _, _ ->
                val url = downloadUrl.takeUnless { it.isNullOrEmpty() } ?: "market://details?id=${requireContext().packageName}"
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
        if (!isForced) builder.setNegativeButton(cancelText ?: getString(android.R.string.cancel), null)
        else if (!cancelText.isNullOrEmpty()) builder.setNegativeButton(cancelText) { _, _ -> activity?.finish() }
        return builder.create()
    }
}
