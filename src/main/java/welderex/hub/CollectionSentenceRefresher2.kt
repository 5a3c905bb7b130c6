package welderex.hub

import cn.telleto.android.digitize.module.collection.ui.CollectionSentenceActivity

internal class CollectionSentenceRefresher2(private val activity: CollectionSentenceActivity) : Function2<Int?, Int?, Unit> {
    override fun invoke(fid: Int?, type: Int?) {
        // Only a type of 5 reloads, and the page reloads with its own collectionType, not with type.
        if (fid != null && type != null) {
            if (type == 5) {
                activity.mainFragment?.reload(activity.collectionType)
            }
        }
    }
}
