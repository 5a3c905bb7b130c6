/*
 * Calls ImageBitmap's readPixels with the same arguments. The defaults read the whole bitmap into
 * buffer from offset 0, with each row width ints apart.
 */
package welderex.hub

import androidx.compose.ui.graphics.ImageBitmap

fun ImageBitmap.readPixels(
    buffer: IntArray,
    startX: Int = 0,
    startY: Int = 0,
    width: Int = this.width,
    height: Int = this.height,
    bufferOffset: Int = 0,
    stride: Int = width
) =
    readPixels(
        buffer,
        startX,
        startY,
        width,
        height,
        bufferOffset,
        stride
    )
