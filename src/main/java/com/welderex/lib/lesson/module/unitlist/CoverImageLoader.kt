/*
 * Shows a module cover in the introduce fragment's image view, reusing a local copy whose file
 * name is a hash of the cover URL. If that file is missing, it downloads the cover on the IO
 * dispatcher and keeps the path the download returns. If no file exists at the resulting path, it
 * shows the bundled default cover instead.
 */
package com.welderex.lib.lesson.module.unitlist

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.davemorrissey.labs.subscaleview.ImageSource
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import welderex.hub.fileExists
import welderex.hub.hashedFileName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 模块封面加载类
 */
class CoverImageLoader(
    private val coverUrl: String,
    private val fragment: LessonIntroduceFragment
) {
    suspend fun load() {
        var imagePath: String? =
            "${WelderexAppFileApi.getFileStoragePath("image/")}${
                coverUrl.hashedFileName()
            }"
        if (imagePath?.fileExists() != true) {
            withContext(Dispatchers.IO) {
                // 本地没有缓存时下载封面，得到下载后的文件路径
                imagePath = WelderexAppRequestApi.downloadFileRequest(coverUrl, imagePath)
            }
        }

        fragment.mViewBinding.let { binding ->
            if (imagePath?.fileExists() == true) {
                //加载下载后的文件
                val image = ImageSource.uri(imagePath!!)
                binding.ivCover.setImage(image)
            } else {
                // Reached when neither the cache nor the download leaves a file at the path.
                val image = ImageSource.resource(R.drawable.cover_module_default)
                binding.ivCover.setImage(image)
            }
        }
    }

}
