/*
 * Gson-mapped content record whose muluMenuList getter builds, on demand, an expandable two-level
 * list for a multi-item RecyclerView. Each category becomes a level-0 menu item whose children are
 * the category's sense entries. The menu item's key is taken from list at the same index.
 */
package cn.telleto.android.digitize.pojo

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class FuluContentInfo(val id: String, val chtitle: String?, val title: String) {

    var column: String? = null
    var notAlphabet: Int? = null
    val preface: String? = null
    val content: List<JsonElement>? = null
    val list: List<String>? = null
    /**
     * Gson fills this from the JSON key mulu.
     */
    @SerializedName("mulu")
    val categorys: List<FuluCategory>? = null
    var total: String? = null
    /**
     * RecyclerView多item显示
     */
    var muluMenuList: MutableList<MultiItemEntity>? = null
        get() {
            // Rebuilds whenever the list is null or empty, so with no categorys the getter builds
            // an empty list again on every read. Any empty list assigned through the setter is
            // replaced in the same way.
            if (field == null || field?.isEmpty() == true) {
                field = ArrayList()
                categorys?.forEachIndexed { index, fuluCategory ->
                    val muluItem = FuluMenuItem()
                    muluItem.name = fuluCategory.title
                    // Pairs by position, so list needs at least as many entries as categorys. With
                    // two categories and list ["a","b"], the menu keys are "a" and "b".
                    muluItem.key = list?.get(index)
                    muluItem.subItems = fuluCategory.sense
                    field?.add(muluItem)
                }
            }
            return field
        }

    var h: FuluImageItem? = null


    companion object {
        /**
         * Row type codes that let the multi-item adapter tell menu rows from child rows.
         */
        const val ITEM_TYPE_MENU = 0
        const val ITEM_TYPE_CHILD = 1
    }


    inner class FuluMenuItem : MultiItemEntity, AbstractExpandableItem<FuluChildItem>() {
        var name: String? = null
        var key: String? = null
        var hasStudy: Boolean = false

        override fun getLevel(): Int {
            return 0
        }

        override fun getItemType(): Int {
            return ITEM_TYPE_MENU
        }
    }

    /**
     * Gson maps JSON subtitle to name and id to key.
     */
    class FuluChildItem : MultiItemEntity {
        override fun getItemType(): Int {
            return ITEM_TYPE_CHILD
        }
        @SerializedName("subtitle")
        var name: String? = null
        @SerializedName("id")
        var key: String? = null
        var uwid: String? = null
        var num: Int = 0
        var hasStudy: Boolean = false
    }

    inner class FuluCategory {
        val title: String? = null
        val sense: List<FuluChildItem>? = null
    }


    inner class FuluImageItem {
        val img: List<JsonElement>? = null
    }
}
