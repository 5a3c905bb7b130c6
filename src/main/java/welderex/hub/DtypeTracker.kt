// The appendix study's record of the entries seen per module: what FuluCacheViewModel.logDtype writes and FuluProgressUpdater counts.
package welderex.hub

/**
 * Keeps, per signed-in user and module dtype, the set of entries the user has opened, in the
 * app's preferences; the study progress is the share of entries in that set.
 */
object DtypeTracker {
    private fun key(dtype: String) = "fulu_seen_${AccountHelper.getUid2()}_$dtype"

    /** Adds [term] to the entries seen in module [dtype]. */
    @Synchronized
    fun record(dtype: String, term: String) {
        val seen = LinkedHashSet(seenTerms(dtype).orEmpty())
        if (seen.add(term)) Prefs.put(key(dtype), seen)
    }

    /** The entries seen in module [dtype]; null when the dtype is null or nothing was seen. */
    fun seenTerms(dtype: String?): Set<String>? {
        if (dtype.isNullOrEmpty()) return null
        return Prefs.getSharedPreferences().getStringSet(key(dtype), null)?.toSet()
    }
}
