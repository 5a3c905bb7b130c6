/*
 * When invoked after a download, decodes the saved file at imagePath and sets the bitmap on
 * imageView.
 */
package cn.telleto.android.digitize.base.binding

import android.graphics.BitmapFactory
import android.widget.ImageView

class LoadNetImageDownloadDisplay(
    private val imagePath: String,
    private val imageView: ImageView,
) : () -> Unit {
    override fun invoke() {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        imageView.setImageBitmap(bitmap)
    }
}
