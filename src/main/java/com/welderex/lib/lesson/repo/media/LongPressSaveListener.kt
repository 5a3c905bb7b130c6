package com.welderex.lib.lesson.repo.media

import android.Manifest
import android.os.Build
import android.view.View
import com.welderex.framework.api.WelderexAppPermissionApi

/**
 * Long press on the zoomed image saves it to the gallery: below Android 10 only once storage
 * write permission is granted (a refusal shows [SaveNoPermissionToast]); from Android 10 on the
 * gallery needs no permission.
 */
internal class LongPressSaveListener(private val activity: ImageZoomShowActivity) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SaveImageAction(activity).invoke()
        } else {
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_STORAGE,
                SaveImageAction(activity), SaveNoPermissionToast
            )
        }
        return true
    }

    companion object {
        private const val REQUEST_CODE_STORAGE = 1002
    }
}
