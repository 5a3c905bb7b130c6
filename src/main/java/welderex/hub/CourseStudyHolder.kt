// The app's course-study holder: the one shared CourseStudyCache.
package welderex.hub

object CourseStudyHolder {
    @JvmStatic
    val instance: CourseStudyCache by lazy { CourseStudyCache() }
}
