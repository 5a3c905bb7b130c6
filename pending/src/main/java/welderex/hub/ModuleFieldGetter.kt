/*
 * Returns the ModuleHolder's value and ignores the property argument.
 */
package welderex.hub

class ModuleFieldGetter : PropertyProvider {
    override fun get(_this: Any, property: ScopeContext): Any? =
        (_this as ModuleHolder).value
}
