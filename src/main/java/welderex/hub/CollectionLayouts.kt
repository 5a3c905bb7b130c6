// The app's layout resource ids grouped under CollectionLayouts: the app R's ids by the same names.
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object CollectionLayouts {
    @JvmField val collection_edit_lib_item: Int = R.layout.collection_edit_lib_item
}
