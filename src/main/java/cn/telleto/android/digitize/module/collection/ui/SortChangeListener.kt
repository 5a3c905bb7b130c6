package cn.telleto.android.digitize.module.collection.ui

/** A sort order picked in the sort sheet: stored as the fragment's preference, then the list reloads in it. */
class SortChangeListener(val fragment: CollectionSentenceMainFragment) : (Int) -> Unit {
    override fun invoke(sortType: Int) {
        fragment.englishSortType = sortType
        fragment.reload(sortType)
    }
}
