/*
 * When invoked, decodes the image file at imagePath into a bitmap and sets it on the given
 * ImageView.
 */
package cn.telleto.android.digitize.base.binding

import android.graphics.BitmapFactory
import android.widget.ImageView

internal class LoadNetImageDisplay(
    private val imagePath: String,
    private val imageView: ImageView,
) : () -> Unit {
    override fun invoke() {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        imageView.setImageBitmap(bitmap)
    }
}
