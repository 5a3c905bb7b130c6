package cn.telleto.android.digitize.module.collection.ui

/**
 * A display option switched in the show sheet: [selectedTypes] gains or loses [type], is stored as
 * the fragment's preference, and the words reload with it.
 */
class ShowSelectedListener(
    val fragment: CollectionWordMainFragment,
    val selectedTypes: MutableSet<Int>
) : (Int, Boolean?) -> Unit {
    override fun invoke(type: Int, state: Boolean?) {
        if (state == true) selectedTypes.add(type) else selectedTypes.remove(type)
        fragment.checkType = LinkedHashSet(selectedTypes)
        fragment.loadData2()
    }
}
