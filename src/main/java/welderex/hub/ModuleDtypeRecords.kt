// The app's record of home modules the user dismissed: the members its callers use.
package welderex.hub

/** Keeps, per gtype, the set of module dtypes the user dismissed, in the default preferences. */
object ModuleDtypeRecords {
    private fun keyOf(gtypeId: Any) = "module_dismissed_dtypes_$gtypeId"

    @JvmStatic
    fun get(gtypeId: Any): Set<String> =
        Prefs.getSharedPreferences().getStringSet(keyOf(gtypeId), null)?.toSet() ?: emptySet()

    @JvmStatic
    fun add(gtypeId: Any, dtype: String) {
        Prefs.put(keyOf(gtypeId), get(gtypeId) + dtype)
    }
}
