/*
 * One click listener shared by several screens: clickId chooses the action, and target is cast to
 * the type that action needs, so a mismatched pair throws ClassCastException. The actions dismiss
 * dialogs, control listening playback, close a page, start sign-in, add a category, log, rotate a
 * picture, or toggle AM/PM. Any id other than 0 to 8 falls to the time picker case.
 */
package welderex.hub

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.module.exam.popup.ExamSettingBottomDialog
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import cn.telleto.android.digitize.module.reader.ui.ReadTrainResultDialog
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageWebActivity
import cn.telleto.android.digitize.widgets.dialog.DialogDailyStudyEnglishWordSetting
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.collection.ui.collection.ui.CollectionContentFragment
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.lib.ocr.PhotoHmsTranslationActivity
import com.welderex.lib.ocr.widget.clip.dialog.PictureClipDialog
import com.welderex.log.api.WelderexLogApi
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.coroutines.launch

class ViewClickHandler4(
    val target: Any, val clickId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickId) {
            0 -> (target as ExamSettingBottomDialog).dismiss()
            1 -> {
                val activity = target as ListenTrainingActivity
                // Playing audio is paused, and a paused player resumes with start.
                if (activity.audioPlayer.isPlaying()) {
                    activity.audioPlayer.pause()
                } else if (activity.viewModel.isPaused.value == true) {
                    activity.audioPlayer.start()
                } else {
                    // Otherwise the current read task's audio is played; with no read task,
                    // nothing happens.
                    val readTask = activity.viewModel.readTask?.value
                    if (readTask != null) {
                        if (activity.viewModel.isPaused.value != true) {
                            activity.audioPlayer.play(2, readTask.audio)
                        } else {
                            activity.lifecycleScope.launch { activity.audioPlayer.start() }
                        }
                    }
                }
            }
            2 -> {
                val dialog = target as ReadTrainResultDialog
                // The dialog is closed before the continue callback runs; with no callback set,
                // the click only closes it.
                dialog.dismiss()
                dialog.onContinue?.invoke()
            }
            3 -> {
                val activity = target as SceneImageWebActivity
                activity.closePage()
                // This follows closePage so that the closing transition uses these scale
                // animations.
                activity.overridePendingTransition(R.anim.scale_enter, R.anim.scale_exit)
            }
            4 -> (target as DialogDailyStudyEnglishWordSetting).dismiss()
            5 -> (target as OtherLoginView).onSignInWithEmailClicked(true)
            6 -> {
                val fragment = target as CollectionContentFragment
                // A user who is not logged in, outside the educational free app, is sent to the
                // account module instead of being asked for a category name.
                if (!WelderexAppAccountApi.isLogin() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                    val activity = fragment.activity
                    val orientation = activity?.resources?.configuration?.orientation
                    // The last argument is true unless the orientation is portrait (1), including
                    // when the fragment has no activity and orientation is null.
                    WelderexAccountModuleApi.openWelderexAccountModule(
                        activity, null, null, null, orientation != 1
                    )
                } else {
                    // The name typed into this dialog is handed to AddCategoryCallback for the
                    // fragment.
                    DialogUtils.showInputDialog(
                        fragment.context, R.string.category_add_cateName_isNull,
                        CollectionContentFragment.AddCategoryCallback(fragment)
                    )
                }
            }
            7 -> {
                val activity = target as PhotoHmsTranslationActivity
                // The click only writes a log line under the activity's class name.
                WelderexLogApi.info(activity.javaClass.simpleName, "click loading anim when loading...")
            }
            8 -> {
                val dialog = target as PictureClipDialog
                val clipView = dialog.binding!!.clipView
                val bitmapMatrix: Matrix = clipView.bitmapMatrix
                bitmapMatrix.reset()
                val imageRect: RectF = clipView.imageRect
                // Rotate the picture a quarter turn counterclockwise around its center
                bitmapMatrix.setRotate(-90f, imageRect.centerX(), imageRect.centerY())
                // mapRect rotates the clip and image rectangles in place with the same matrix, so
                // they stay aligned with the rotated bitmap.
                bitmapMatrix.mapRect(clipView.clipRect)
                bitmapMatrix.mapRect(imageRect)
                // The result is a new bitmap with width and height swapped, e.g. 800×600 becomes
                // 600×800; true turns on filtering.
                val bitmap = Bitmap.createBitmap(
                    clipView.bitmap, 0, 0, clipView.bitmapWidth, clipView.bitmapHeight, bitmapMatrix, true
                )
                clipView.bitmap = bitmap
                clipView.bitmapWidth = bitmap.width
                clipView.bitmapHeight = clipView.bitmap.height
                // These recomputations run after the new bitmap and sizes are stored, and
                // postInvalidate then schedules a redraw.
                clipView.updateImageRect()
                clipView.updateClipRect()
                clipView.updateMatrix()
                clipView.postInvalidate()
            }
            else -> {
                val dialog = target as TimePickerDialog
                // AM/PM is toggled only when neither half of the day is disabled.
                val picker = dialog.view?.findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)
                if (picker != null && !dialog.isAmDisabled() && !dialog.isPmDisabled()) {
                    // A missing picker view skips the vibration and the toggle.
                    dialog.tryVibrate()
                    val amOrPm = picker.isCurrentlyAmOrPm
                    // Swap AM (0) and PM (1), leave any other value as it is
                    val newAmOrPm = when (amOrPm) {
                        0 -> 1
                        1 -> 0
                        else -> amOrPm
                    }
                    picker.setAmOrPm(newAmOrPm)
                }
            }
        }
    }
}
