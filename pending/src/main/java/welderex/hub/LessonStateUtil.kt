// The app's per-lesson studied mark lookup (missing from the tree): the callers ask it whether a lesson is marked.
package welderex.hub

object LessonStateUtil {
    /**
     * Whether the lesson [id] of [dtype] carries the studied mark. Nothing in the tree writes this
     * mark, so no lesson is marked.
     */
    @JvmStatic
    fun getLessonState(dtype: String?, id: String?): Boolean = false
}
