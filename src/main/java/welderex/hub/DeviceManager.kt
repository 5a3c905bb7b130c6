/*
 * Tells whether the device has any camera (front, back or external) by asking the application's
 * package manager for FEATURE_CAMERA_ANY.
 */
package welderex.hub

import android.content.pm.PackageManager
import com.welderex.framework.base.AppBaseApplication

/** Hardware features of the device. */
object DeviceManager {
    @JvmStatic
    fun deviceSupportCamera(): Boolean =
        AppBaseApplication.application.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
