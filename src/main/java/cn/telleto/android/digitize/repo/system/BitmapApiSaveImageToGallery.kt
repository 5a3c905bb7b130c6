/*
 * Saves a bitmap to a timestamped file, and only if that write succeeds also inserts the bitmap
 * into the MediaStore images collection and asks the media scanner to index the file, finally
 * reporting true or false to the optional callback.
 */
package cn.telleto.android.digitize.repo.system

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.telleto.android.digitize.module.base.BaseActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.BitmapHelper
import welderex.hub.TextFormatter
import java.io.File

/**
 *
 * 将 [bitmap] 的离屏图像内容保存到本地的相册（[MediaStore]）。
 *
 * @param activity  由此 [activity] 完成保存本地的操作；
 * @param bitmap  要将该此的内容保存到相册；
 * @param callback  保存结果的回调；
 */
fun saveImageToGallery(activity: BaseActivity?, bitmap: Bitmap, callback: ((Boolean) -> Unit)?) {
    // 构造文件存储的路径
    val strFilePath: String = if (activity == null){
        "null" + System.currentTimeMillis() + ".jpg"
    } else {
        // The millisecond timestamp gives each save a distinct name, e.g. dir + 123 + ".jpg".
        TextFormatter.getImageDirPath() + System.currentTimeMillis() + ".jpg"
    }
    val ssFile = File(strFilePath)
    WelderexLogApi.error(BitmapHelper.getTag(), "file=" + ssFile.absoluteFile)
    // 保存到本地的存储
    val isSaveSuccess = BitmapHelper.saveBitmapToPng(bitmap, ssFile.absolutePath)
    // 插入到系统媒体库
    if (isSaveSuccess) {
        // Inserts the in-memory bitmap with the file name as title; the returned Uri is ignored.
        MediaStore.Images.Media.insertImage(
            ApplicationHolder.getApplication2().contentResolver,
            bitmap,
            ssFile.name,
            null
        )
        // 通知刷新媒体的内容
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(ssFile)
        // The broadcast is sent system-wide so the media scanner receives it.
        ApplicationHolder.getApplication2().sendBroadcast(intent)
        // With a null callback the outcome is not reported.
        callback?.invoke(true)
    } else {
        callback?.invoke(false)
    }
}
