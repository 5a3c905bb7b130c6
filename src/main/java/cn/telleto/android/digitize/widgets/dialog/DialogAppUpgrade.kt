// The app's upgrade dialog (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Tells the user about a new version; "upgrade" opens the download address. A forced upgrade
 * has no "later" button.
 */
class DialogAppUpgrade : DialogFragment() {

    var isForced: Boolean = false
    var title: String? = null
    var message: String? = null
    var version: String? = null
    var downloadUrl: String? = null
    var downloadPath: String? = null

    /** The fields above under the names the dialog factory sets. */
    var mustUpdate: Boolean
        get() = isForced
        set(value) { isForced = value }
    var versionName: String?
        get() = version
        set(value) { version = value }
    var updateTitle: String?
        get() = title
        set(value) { title = value }
    var updateContent: String?
        get() = message
        set(value) { message = value }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(listOfNotNull(title, version).joinToString(" "))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val url = downloadUrl
                if (!url.isNullOrEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        if (!isForced) builder.setNegativeButton(android.R.string.cancel, null)
        return builder.create()
    }
}
