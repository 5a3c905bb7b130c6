// The app's CollectionProgressLoader: how many items of a home special module the user has learned.
package welderex.hub

object CollectionProgressLoader {
    /** Learned count of the module [dtype], from the daily study records as HomeModelViewModel counts it; 0 without a dtype. */
    @JvmStatic
    fun getLearnedNum(dtype: String?): Int = dtype?.let { StudyRecordUtils.getStudyCount(it) } ?: 0
}
