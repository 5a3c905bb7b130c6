/*
 * Provides a callback that accepts any list and discards it.
 */
package welderex.hub

object LessonSequenceListCallback {
    @JvmField
    val instance = { _: List<*> -> }
}
