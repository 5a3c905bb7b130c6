// The app's string resource ids grouped under CollectionStrings: the app R's ids by the same names.
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object CollectionStrings {
    @JvmField val collection_name_default_sub_num: Int = R.string.collection_name_default_sub_num
}
