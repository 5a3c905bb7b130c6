package welderex.hub

/**
 * Decides which tasks pass, and whether it is checked (ConstantBooleanFilter
 * gives the members).
 */
abstract class TaskFilter {
    abstract fun accept(task: FilterTask): Boolean

    abstract val isChecked: Boolean
}
