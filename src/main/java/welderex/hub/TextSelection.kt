package welderex.hub

/**
 * 文本选择
 */
class TextSelection {
    /**
     * 选中字符文本
     */
    var text: String? = null

    /**
     * 选中字符开始位置
     */
    var start = 0

    /**
     * 选中字符结束位置
     */
    var end = 0
}
