// The app's id resource ids grouped under CollectionIds: the app R's ids by the same names.
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object CollectionIds {
    @JvmField val collection_content_ll: Int = R.id.collection_content_ll
    @JvmField val collection_item_num: Int = R.id.collection_item_num
    @JvmField val collection_name: Int = R.id.collection_name
    @JvmField val collection_select_cb: Int = R.id.collection_select_cb
    @JvmField val rename_btn: Int = R.id.rename_btn
}
