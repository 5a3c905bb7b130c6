package welderex.hub

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent

/** Shows the share dialog for a captured page: the share-content dialog of [DialogHelper]. */
object ShareDialogHelper {

    /** Shows [bitmap] for sharing as share type [type]; null when there is no activity. */
    @JvmStatic
    fun showShareDialog(activity: FragmentActivity?, type: String, bitmap: Bitmap?): DialogShareContent? =
        DialogHelper.showShareContentWithBitmap(activity, type, bitmap)
}
