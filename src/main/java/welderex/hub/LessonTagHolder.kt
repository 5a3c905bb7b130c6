/*
 * Supplies this class's simple name as a log tag, computed on first access.
 */
package welderex.hub

class LessonTagHolder {

    companion object {
        @JvmStatic
        val TAG by lazy {
            LessonTagHolder::class.java.simpleName
        }
    }
}
