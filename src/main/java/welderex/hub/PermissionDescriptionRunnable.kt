/*
 * Shows a permission description view across the top of an activity's window. A request code picks
 * a title and text pair of string ids. The runnable inflates one binding lazily and stores it on
 * the activity, so later runs reuse the same view, fill in its text and attach it to the decor
 * view once.
 */
package welderex.hub

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.flutter.bridge.ui.WelderexFlutterBridgeActivity

/**
 * These request codes also serve as description types, each mapping to one title and text pair
 * below.
 */
const val REQUEST_CODE_PERMISSION_RECORDING_ASR = 1001
const val REQUEST_CODE_PERMISSION_RECORDING_SCORE = 1002
const val REQUEST_CODE_PERMISSION_CAMERA_OCR = 1003
const val REQUEST_CODE_PERMISSION_CAMERA_QRCODE = 1004

/** The title and text (string ids) a description type picks; null (nothing shown) for an unknown type. */
fun permissionDescription(descriptionType: Int): Pair<Int, Int>? = when (descriptionType) {
    REQUEST_CODE_PERMISSION_RECORDING_ASR -> R.string.permission_description_recording_title to R.string.permission_description_asr
    REQUEST_CODE_PERMISSION_RECORDING_SCORE -> R.string.permission_description_recording_title to R.string.permission_description_ase
    REQUEST_CODE_PERMISSION_CAMERA_OCR -> R.string.permission_description_camera_title to R.string.permission_description_ocr
    REQUEST_CODE_PERMISSION_CAMERA_QRCODE -> R.string.permission_description_camera_title to R.string.permission_description_qr_code
    else -> null
}

class PermissionDescriptionRunnable(val activity :WelderexFlutterBridgeActivity, val descriptionType: Int) : Runnable {
    override fun run() {
        if (activity.permissionDescriptionViewBinding == null) {
            activity.permissionDescriptionViewBinding = BaseLayoutPermissionDescBinding.inflate(LayoutInflater.from(activity), null, false)
        }
        // Unknown types stop here, after the binding is inflated, so nothing is added to the
        // window.
        val (title, text) = permissionDescription(descriptionType) ?: return
        activity.permissionDescriptionViewBinding!!.tvTitle.setText(title)
        // The description string takes the app name as its format argument.
        activity.permissionDescriptionViewBinding!!.tvDescription.text = activity.getString(text, activity.getString(com.mobile.auth.R.string.app_name))

        val decorView = activity.window.decorView
        val root = activity.permissionDescriptionViewBinding!!.root
        if (decorView is ViewGroup) {
            // Repeated runs skip addView, which would throw because a view can have only one
            // parent.
            if (decorView.indexOfChild(root) == -1) {
                decorView.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            root.setVisible(true)
        }
    }
}
