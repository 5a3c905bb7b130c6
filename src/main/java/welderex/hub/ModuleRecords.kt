// The app's remover of stored module resources: the members its callers use.
package welderex.hub

/** Deletes values of the resource store ([ResourceStore2]). */
class ModuleRecords private constructor() {

    fun remove(domain: String, key: String) = ResourceStore2.instance.remove(domain, key)

    companion object {
        @JvmStatic
        val instance: ModuleRecords by lazy { ModuleRecords() }
    }
}
