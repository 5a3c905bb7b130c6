/*
 * Reads the list at the argument's index, then returns null.
 */
package welderex.hub

class ListItemLambda(val list: List<*>) : LambdaBase(1), Function1<Any, Any?>{
    override fun invoke(p1: Any): Any? {
        val i = (p1 as Number).toInt()
        list[i]
        return null
    }

}
