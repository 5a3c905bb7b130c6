package welderex.hub

import cn.telleto.android.digitize.pojo.MemorizeDictInfo

/**
 * The dictation lessons made from a collection folder (parent lesson "kc_collection"), kept in
 * the dictation tables through [DictationSyncStore].
 */
object DictationLessonDb {
    /** Removes the words of the collection lessons made before, so a new lesson starts empty. */
    @JvmStatic
    fun prepare() = DictationSyncStore.deleteDictationCollectionLessons2()

    /** Stores (or replaces) the lesson [info] for the current user. */
    @JvmStatic
    fun saveDictInfo(info: MemorizeDictInfo) = DictationSyncStore.updateDictationLessonRecord2(info)

    /** Adds the word [uwid] to the lesson [lessonId] under [parentLessonId]. */
    @JvmStatic
    fun storeCollectionDictLesson(lessonId: String?, parentLessonId: String?, uwid: String?) =
        DictationSyncStore.updateDictationWordRecord2(lessonId, parentLessonId, uwid)
}
