/*
 * Immutable row model for a segmented word: its item type, display text and punctuation flag.
 */
package welderex.hub

data class ParticipleWordInfo(
    /**
     * 条目类型
     */
    val itemType: ItemType,
    /**
     * 该条目内用于显示的字符串
     */
    val key: String?,
    /**
     * 该字符串是否为标点符号
     */
    val isPunctuation: Boolean?)
