/*
 * Builds a key by passing "app_30_", the current book title (empty when absent), "_" and etype to
 * StringFormat.concatKey.
 */
package cn.telleto.android.digitize.module.lesson.ui

import welderex.hub.StringFormat

class ShareKeyBuilder(val split: StudyReviewFragmentSplit) : (String) -> String {
    override operator fun invoke(etype: String): String {
        val title = split.indexViewModel.unitInfo.value?.bookInfo?.title ?: ""
        return StringFormat.concatKey("app_30_", title, "_", etype)
    }
}
