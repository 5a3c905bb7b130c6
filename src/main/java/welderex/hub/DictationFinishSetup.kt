package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.common.dictation.ui.DictationFinishActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DictationFinishSetup(private val activity: DictationFinishActivity) {

    /**
     * Both bitmaps are produced on the calling (main) thread before any launch, and the loading
     * dialog closes and initView runs only after the views have been captured.
     */
    fun setUp(scope: CoroutineScope) {

        // 二维码链接
        val shareUrl = SchemeRouter.buildShareUrl(
            null,
            "0",
            "a",
            0L
        )
        run {
            // 生成二维码
            val qrSize = ScreenUtils.dpToPx(BaseApplication.getInstance(), 100f).toInt()
            val qrBitmap = BitmapUtils.createQrCode(shareUrl, qrSize, qrSize, 4)

            // Only setting the image is posted to Main; the QR code is square, 100dp converted to
            // pixels on each side.
            scope.launch(Dispatchers.Main) {
                activity.qrCodeView?.setImageBitmap(qrBitmap)
            }
        }

        run {
            // 截取页面视图
            val contentBackgroundBitmap = BitmapUtils.viewToBitmap(activity.binding?.clDictationFinish)

            val bottomContentBitmap = BitmapUtils.viewToBitmap(activity.shareBottomGroup)

            activity.launch {
                ShareDictImageJob(
                    contentBackgroundBitmap,
                    bottomContentBitmap ?: return@launch,
                    activity
                ).run(this)
            }
        }

        activity.hideLoading()
        activity.initView()
    }
}
