package cn.telleto.android.digitize.module.collection.ui

/** A sort order picked in the sort sheet: stored as the fragment's preference, then the words reload in it. */
class SortSelectedListener(val fragment: CollectionWordMainFragment) : (Int) -> Unit {
    override fun invoke(sortType: Int) {
        fragment.sortType = sortType
        fragment.loadData2()
    }
}
