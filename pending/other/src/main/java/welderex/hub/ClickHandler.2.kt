/*
 * Dispatches a click to one of six actions chosen by the integer selector, casting the shared
 * target to the type that action needs. Selector 0 finishes a share screen with its transition, 1
 * handles a tap on a chat robot item, 2 dismisses handwriting, 3 leaves sign-on and may start a
 * follow-up screen, 4 closes a collection popup, and any other value starts the camera after its
 * permission is granted.
 */
package welderex.hub

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.dict.ui.WelderexInputFragment
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.module.robot.ui.RobotChatActivity
import cn.telleto.android.digitize.module.robot.ui.RobotChatListFragment
import cn.telleto.android.digitize.pojo.ChatRobotInfo
import cn.telleto.android.digitize.widgets.dialog.DialogBianxiShow
import cn.telleto.android.digitize.widgets.dialog.DialogWordSelfWrite
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.lib.ocr.OcrRecognitionActivity

class ClickHandler(
    private val target: Any,
    // selects which click action runs on the target
    private val which: Int
): View.OnClickListener {

    override fun onClick(v: View){
        // Each branch casts target to a different class, so which must match the target's real
        // type or the cast throws ClassCastException; values outside 0 to 4 all reach the camera
        // branch.
        when (which) {
            0 -> {
                (target as ExamResultShareActivity).supportFinishAfterTransition()
            }
            1 -> {
                val f = target as RobotChatListFragment
                // The input panel is hidden only when the host is a RobotChatActivity that has an
                // input fragment; the tag handling below runs in either case.
                if (f.activity != null && f.activity is RobotChatActivity) {
                    val activity: RobotChatActivity = f.activity as RobotChatActivity
                    val inputFragment: WelderexInputFragment? = activity.inputFragment
                    if (inputFragment != null) {
                        inputFragment.hideInputPanel2()
                    }
                }
                val any: Any? = v.tag
                if (any is ChatRobotInfo) {
                    val current: ChatRobotInfo = any
                    val aiType: Int = f.type
                    // Type 9 opens a dialog for the search key and skips it when the key is null
                    // or empty; type 2 hands the key to the stroke helper even when it is null;
                    // other types do nothing.
                    if (aiType == 9) {
                        val searchKey: String? = current.searchKey
                        if (!searchKey.isNullOrEmpty()) {
                            val bianxiShow: DialogBianxiShow = DialogBianxiShow()
                            val bundle: Bundle = Bundle()
                            bundle.putString("extra_key", searchKey)
                            bianxiShow.setArguments(bundle)
                            bianxiShow.show(f.getChildFragmentManager(), "DialogBianxiShow")
                        }
                    } else if (aiType == 2) {
                        DialogHelper.showStrokeShow(f, current.searchKey)
                    }
                }
            }
            2 -> {
                (target as DialogWordSelfWrite).dismissWriting()
            }
            3 -> {
                val activity = target as WelderexSignOnActivity
                // The next intent starts only when authPageShown is set and the intent is
                // non-null, while finish runs in every case.
                if (SignInHelper.authPageShown) {
                    val intent: Intent? = activity.nextIntent
                    if (intent != null) {
                        activity.startActivity(intent)
                    }
                }
                activity.finish()
            }
            4 -> {
                val menu = target as CollectionPopupMenu
                // Any registered toggle callback is told false before the menu is dismissed.
                menu.onToggle?.invoke(false)
                menu.dismiss()
            }
            else -> {
                val activity = target as OcrRecognitionActivity
                // Without camera permission only the permission request is launched, and
                // openCamera runs only when permission is already granted.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    activity.permissionLauncher.launch("android.permission.CAMERA")
                } else {
                    activity.openCamera()
                }
            }
        }
    }
}
