/*
 * Prepares the scene image activity: it loads rectInfo once from the view model's .mark data for
 * the image, derives the zoom scales from the image and screen sizes, and decodes bitmap from the
 * cache path only if none is held yet.
 */
package welderex.hub

import android.graphics.BitmapFactory
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity
import cn.telleto.android.digitize.pojo.SceneImageRectInfo
import com.welderex.log.api.WelderexLogApi

fun SceneImageShowActivity.loadSceneImageCoroutine(cache: String?) {
    this.run {
        if (rectInfo == null) {
            // The key is the image name cut at its last dot; empty data leaves rectInfo null and
            // skips the scale step.
            viewModelLazy.value.getCikuDataByKey(imageName?.let { it.substring(0, it.lastIndexOf(".")) }, ".mark")?.let {
                if (it.isNotEmpty()) {
                    rectInfo = gsonLazy.value.fromJson(it, SceneImageRectInfo::class.java)
                }
            }
        }

        rectInfo?.let {
            val oW = it.width.toFloat()
            val oH = it.height.toFloat()
            val pW = resources.displayMetrics.widthPixels
            val pH = resources.displayMetrics.heightPixels
            val f1 = pW.toFloat()
            val f2 = pH.toFloat()
            // portrait screens keep the original scale, landscape fits the image height to the screen
            val nS: Float = if (pH > pW) 1.0f else f1 / (f2 * oW / oH)
            // Example: a 2000x1000 landscape screen and a 1000x500 image give 2000 / (1000 * 1000
            // / 500) = 1.0.
            normalScale = nS
            minimumScale = 1.0f
            // Inverts the smaller-to-larger width ratio, e.g. widths 1000 and 2000 give 1 / 0.5 =
            // 2, times normalScale.
            largeScale = 1.0f / (if (oW > f1) f1 / oW else oW / f1) * nS
            maximumScale = largeScale * 2.0f
            WelderexLogApi.error(getLogTag(), "width=$oW widthPixels=$pW height=$oH heightPixels=$pH minimumScale=$minimumScale nmallScale=$normalScale largeScale=$largeScale maximumScale=$maximumScale")
        }

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(cache)
        }
    }
}
