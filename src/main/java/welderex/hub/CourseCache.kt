// The course cache: the course answer kept under (atype id, dtype) with its md5, where LessonDownloadViewModel reads it back.
package welderex.hub

object CourseCache {
    @JvmStatic
    fun save(atypeId: String, dtype: String, json: String?, md5: String?) = ResourceCache2.putResource(atypeId, dtype, json, md5)
}
