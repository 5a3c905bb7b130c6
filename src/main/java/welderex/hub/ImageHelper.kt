package welderex.hub

/** The bitmap helpers of [ImageTools] (view snapshots, QR codes) under the name the share code uses. */
internal object ImageHelper {
    @JvmField
    val BitmapUtils = ImageTools.BitmapUtils

    @JvmField
    val instance = ImageTools.BitmapUtils
}
