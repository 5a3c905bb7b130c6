package welderex.hub

import android.content.Context
import android.content.DialogInterface

/**
 * The rationale dialog's only button: opens this app's notification settings.
 */
class PermissionRationaleClickListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        PermissionHelper.Permissions.openNotificationSettings(context)
    }
}
