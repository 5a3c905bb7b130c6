/*
 * A predicate over TextSelectionInfo that accepts every input; ALWAYS_TRUE is a shared arity-1
 * instance.
 */
package welderex.hub

class AlwaysTrueFunction(arity: Int):LambdaBase(arity), (TextSelectionInfo)->Boolean {
    override fun invoke(function: TextSelectionInfo): Boolean = true


    companion object{
        @JvmField
        val ALWAYS_TRUE = AlwaysTrueFunction(1)
    }
}
