/*
 * Data-binding adapter that shows a default drawable at once, then shows the image for a URL from
 * a local file cache. When the file is absent, it first downloads it on a background task. The
 * cached file name is the URL's md5 plus "_.png" under the image storage folder. The image is
 * always shown through a UI task, whether the file was already cached or freshly downloaded.
 */
package welderex.hub

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.log.api.WelderexLogApi

object ImageBindingAdapter {
    /**
     * 以url获取图片后将其显示于指定view中，若没有获取到图片，则使用默认图填充。
     * 图片获取和显示过程触发异步处理。
     */
    @BindingAdapter(
        value = ["imageUrl", "defaultImageRes"],
        requireAll = false
    )
    @JvmStatic
    fun loadImage(
        imageView: ImageView?,
        url: String?,
        @DrawableRes defaultImageRes: Int?,
    ) {
        imageView?.let { view ->
            //日志
            WelderexLogApi.debug(
                "ImageView",
                "loadNetImage() url=$url"
            )
            //加载默认图
            view.setImageResource(
                defaultImageRes
                    ?: R.drawable.book_default_img
            )
            //若url不为空
            if (!url.isNullOrEmpty()) {
                //自定义文件名，生成图片存储路径
                val fPath = url.md5() + "_.png"
                // The same URL always maps to the same path, so a later bind reuses the downloaded
                // file instead of fetching it again.
                val filePath =
                    WelderexAppFileApi.getFileStoragePath("image/") + fPath

                //文件获取
                if (filePath.fileExists()) {
                    //文件存在-加载图片
                    WelderexAppThreadApi.executeUiTask(ImageFileLoadTask(view, filePath))
                } else {
                    //文件不存在-先获取图片，再予以加载
                    WelderexAppThreadApi.executeTask {
                        //下载
                        WelderexAppRequestApi.downloadFileRequest(url, filePath)
                        //加载
                        if (filePath.fileExists()) {
                            // The file is checked again after the download, so a failed download
                            // leaves the default image in place.
                            WelderexAppThreadApi.executeUiTask(
                                ImageFileLoadTask(view, filePath)
                            )
                        }
                    }
                }
            }
        }
    }
}
