package cn.telleto.android.digitize.module.collection.ui

/**
 * A display option switched in the show sheet: [checkTypes] gains or loses [type], is stored as the
 * fragment's preference, and the list reloads with it.
 */
class ShowChangeListener(
    val fragment: CollectionSentenceMainFragment,
    val checkTypes: MutableSet<Int>
) : (Int, Boolean?) -> Unit {
    override fun invoke(type: Int, state: Boolean?) {
        if (state == true) checkTypes.add(type) else checkTypes.remove(type)
        fragment.englishCheckType = LinkedHashSet(checkTypes)
        fragment.reload(fragment.englishSortType)
    }
}
