package welderex.hub

import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceActivity

internal class CollectionSentenceRefresher2(private val activity: CollectionSentenceActivity) : Function2<Int?, Int?, Unit> {
    override fun invoke(p1: Int?, p2: Int?) {
        // Only a p2 of 5 reloads, and the page reloads with its own collectionType, not with p2.
        if (p1 != null && p2 != null) {
            if (p2 == 5) {
                activity.mainFragment?.reload(activity.collectionType)
            }
        }
    }
}
