package welderex.hub

/**
 * The module dtypes whose micro-lesson videos are attached to a word page request. In this app
 * only the micro-lesson module "5031" is used.
 */
object MicroLessonConfig {
    val types: List<String> = listOf("5031")
}
