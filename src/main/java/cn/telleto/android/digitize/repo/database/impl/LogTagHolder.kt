// The app's log-tag holder (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.impl

/** The tag the learning-record and feedback code logs under. */
object LogTagHolder {
    @get:JvmName("tagLazy")
    val tag: Lazy<String> = lazy { "LearningRecordDao" }

    @JvmStatic
    fun getTag(): String = tag.value
}
