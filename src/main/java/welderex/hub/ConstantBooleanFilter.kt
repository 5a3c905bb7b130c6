/*
 * A filter that accepts every task or none, and reports that same value as checked.
 */
package welderex.hub

class ConstantBooleanFilter(private val value: Boolean) : TaskFilter() {

    override fun accept(task: FilterTask): Boolean = value

    override val isChecked: Boolean
        get() = value

}
