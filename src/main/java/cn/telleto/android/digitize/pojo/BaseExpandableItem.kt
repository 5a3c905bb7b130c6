// The app's expandable list group (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.pojo

/**
 * A group row of an expandable list with its child items. While collapsed it shows no child
 * rows: [childItemCount] is 0.
 */
open class BaseExpandableItem<T>(private val groupTitle: String?, val children: List<T>) {

    var isExpanded: Boolean = false

    /** Number of child rows shown under the group. */
    val childItemCount: Int
        get() = if (isExpanded) children.size else 0

    fun getGroupTitle(): String? = groupTitle
}
