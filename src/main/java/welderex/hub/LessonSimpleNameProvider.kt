/*
 * Supplies LessonPrefix's simple class name for its companion's lazy tag.
 */
package welderex.hub

val LessonSimpleNameProvider: () -> String = {
    LessonPrefix::class.java.simpleName
}
