/*
 * Maps a numeric index to its LabelTable label and returns what the callback gives for that label.
 */
package welderex.hub

class IndexedStringMapper(private val callback: NullResultLambda, args: Array<Any?>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return callback(LabelTable.labels[(index as Number).toInt()])
    }
}
