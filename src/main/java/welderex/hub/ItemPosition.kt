package welderex.hub

/**
 * 位置索引与其对应键的组合
 *
 * @property index 位置索引
 * @property key 该位置对应的键，可为空
 */
data class ItemPosition(
    val index: Int,
    val key: Any?
)
