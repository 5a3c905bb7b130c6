// The app's check whether a content key is among the studied keys of a dtype: the members its callers use.
package welderex.hub

object StringMatcher {
    /** True when [key] was saved as studied for [dtype] (see [StudyRecordHelper]). */
    @JvmStatic
    fun matches(dtype: String, key: String): Boolean = StudyRecordHelper.getRecords(dtype)?.contains(key) == true
}
