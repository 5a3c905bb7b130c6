/*
 * When fid and type are both non-null, reloads one tab of a CollectionActivity: type 1 reloads
 * words, 5 phrases and 7 sentences. Any other type does nothing, and fid is only checked for null.
 */
package welderex.hub

import cn.telleto.android.digitize.module.collection.ui.CollectionActivity

class CollectionTabRefresher(val activity: CollectionActivity) : Function2<Int?, Int?, Unit> {


    override fun invoke(fid: Int?, type: Int?) {
        if (fid != null && type != null) {
            when (type) {
                1 -> {
                    activity.wordFragment?.loadData(1)
                }

                5 -> {
                    activity.phraseFragment?.loadData(5)
                }

                7 -> {
                    activity.sentenceFragment?.loadData(7)
                }
            }
        }
    }

}
