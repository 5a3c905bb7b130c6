/*
 * Downloads imgUrl and decodes non-empty bytes into a Bitmap placed in the Ref; a null or empty
 * download leaves the Ref unchanged.
 */
package cn.telleto.android.digitize.module.pdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.welderex.framework.api.WelderexAppRequestApi
import kotlin.jvm.internal.Ref

private fun downloadSharePicture(imgUrl: String, bitmap: Ref.ObjectRef<Bitmap?>) {
    WelderexAppRequestApi.downloadFileRequest(imgUrl)?.let {
        if (it.isNotEmpty()) {
            bitmap.element = BitmapFactory.decodeByteArray(it, 0, it.size)
        }
    }
}
