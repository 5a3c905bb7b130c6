/*
 * Models one node of a parsed tag tree, holding its tag name, text collected in contentBuilder, a
 * source note and a parsing flag. Nodes link in both directions: addChild sets the child's parent
 * and then appends the child, and getDepth walks those parent links upward. toString prints the
 * subtree recursively and indents each line by its depth.
 */
package cn.telleto.android.digitize.pojo

/**
 * 标签树节点类，用于表示嵌套标签的树状结构。
 *
 * [tag] 表示当前标签的名称。
 * [content] 表示该标签内的文本内容。
 * [children] 表示子标签节点列表，用于构成树状结构。
 * [parent] 指向父节点，便于树结构回溯和遍历。
 */
data class AiResponseTagNode(
    val tag: String,
    val content: String = "",
    val children: MutableList<AiResponseTagNode> = mutableListOf(),
    var parent: AiResponseTagNode? = null,
    var source: String = "",
    var isParsing: Boolean = false,
    var contentBuilder: StringBuilder = StringBuilder()
) {
    /**
     * 将一个子节点添加到当前节点的 children 列表中，并设置父节点为当前节点。
     *
     * [child] 待添加的子标签节点。
     */
    fun addChild(child: AiResponseTagNode) {
        // parent must be set before the debug line runs, because getDepth counts through it.
        child.parent = this
        children.add(child)
        println("DEBUG: 添加子节点 ${child.tag} 到父节点 ${this.tag}, 子节点depth=${child.getDepth()}")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiResponseTagNode) return false
        // parent is not compared, which stops the comparison from cycling back through the tree.
        // StringBuilder uses identity equality, so two nodes with the same text in separate
        // builders are not equal.
        return tag == other.tag && content == other.content && children == other.children &&
            source == other.source && isParsing == other.isParsing && contentBuilder == other.contentBuilder
    }

    /**
     * Hashes exactly the fields that equals compares, and leaves out parent.
     */
    override fun hashCode(): Int =
        listOf(tag, content, children, source, isParsing, contentBuilder).hashCode()

    fun addContent(text: String) {
        contentBuilder.append(text)
    }

    /**
     * 返回已构建的内容（去除首尾空白），不更新 content 变量。
     */
    fun buildContent(): String {
        // content keeps the value it was given at construction; text added through addContent
        // appears only here and in toString.
        return contentBuilder.toString().trim()
    }

    /**
     * 获取当前节点的树深度，用于格式化输出时的缩进显示。
     *
     * 通过循环向上遍历父节点来计算树的层级。
     *
     * @return 整数，表示当前节点在树中的深度。
     */
    fun getDepth(): Int {
        // Example: a root has depth 0, its child has depth 1 and a grandchild has depth 2.
        var depth = 0
        var current = parent
        while (current != null) {
            depth++
            current = current.parent
        }
        return depth
    }

    /**
     * 重写 toString 方法，用于将树结构格式化为可视化字符串输出。
     *
     * 格式包括：
     * - 缩进表现层级
     * - 标签名和文本内容
     * - 如有 source，则附加 source 说明
     * - 如有子节点，递归输出子节点
     *
     * @return 表示该节点及其子树结构的格式化字符串。
     */
    override fun toString(): String {
        // Depth comes from the parent links, so a child printed through its parent's joinToString
        // gets one more indent level than the parent.
        val indent = "  ".repeat(getDepth())
        val current = "$indent$tag: ${buildContent()}"
        val pathInfo = if (source.isNotEmpty()) {
            " [source: $source]"
        } else ""

        val childrenStr = if (children.isNotEmpty()) {
            "\n" + children.joinToString("\n")
        } else ""

        return "$current$pathInfo$childrenStr"
    }
}
