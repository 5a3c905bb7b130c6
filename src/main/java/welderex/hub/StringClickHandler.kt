package welderex.hub

/** 把字符串回调包装为点击处理函数。 */
fun stringClickHandler(callback: (String) -> Unit): (String) -> Unit = {
    callback(it)
}
