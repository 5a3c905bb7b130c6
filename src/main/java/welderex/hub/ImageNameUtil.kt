package welderex.hub

/** Tells image file names (e.g. a task answer given as a picture) from text. */
object ImageNameUtil {
    private val IMAGE_NAME = Regex("(?i).+\\.(png|jpe?g|gif|webp|bmp)(\\?.*)?$")

    @JvmStatic
    fun isImageName(text: String?): Boolean = text != null && IMAGE_NAME.matches(text.trim())
}
