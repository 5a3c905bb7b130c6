// The app's activity toolbar click handler: kind 1 asks before clearing the robot chat page, kind 3 closes the screen.
package welderex.hub

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.telleto.android.digitize.module.robot.ui.RobotChatActivity

/**
 * What target must be depends on kind: kind 1 needs a RobotChatActivity, and every other kind
 * needs an Activity. A target of the wrong type fails with a ClassCastException on click.
 */
class ActivityClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val activity = target as RobotChatActivity
                // The chat is cleared only from the confirm button, which hands its dialog to
                // ClearChatDialogAction; the cancel button just dismisses the dialog.
                AlertDialog.Builder(activity)
                    .setMessage(R.string.is_clear_all_history)
                    .setPositiveButton(R.string.title_confirm) { dialog, _ ->
                        RobotChatActivity.ClearChatDialogAction(activity).invoke(dialog)
                    }
                    .setNegativeButton(R.string.title_cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            else -> (target as Activity).finish()
        }
    }
}
