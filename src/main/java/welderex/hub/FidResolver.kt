// The app's resolver of synced collection ids under the name the text-scan view model uses: a local category fid to the fid the sync gave it (GlobalCache.fidMap).
package welderex.hub

/** Resolves a local (negative) category fid to the one a collection sync gave it. */
object FidResolver {

    /** The fid the last sync gave the category [fid], or null when it has none. */
    @JvmStatic
    fun resolve(fid: Int): Int? = CategoryIdMap.lookup(fid)
}
