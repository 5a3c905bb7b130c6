// The app's collection tab factory: a CollectionContentFragment for one item type of one dictionary.
package welderex.hub

import android.os.Bundle
import cn.telleto.android.digitize.module.collection.ui.CollectionContentFragment

object CollectionFragmentFactory {
    /** [type] is the collection item type (1 words, 5 sentences, 7, 8), [gtype] the dictionary id; the fragment reads both from its arguments. */
    @JvmStatic
    fun create(type: Int, gtype: String): CollectionContentFragment = CollectionContentFragment().apply {
        arguments = Bundle().apply {
            putInt("type", type)
            putString("gtype", gtype)
        }
    }
}
