// The app's converter of synced collection ids: a local category fid to the fid the sync gave it (GlobalCache.fidMap).
package welderex.hub

/** Converts a local category fid to the one a collection sync gave it. */
object FidConverter {

    /** The fid the last sync gave the category [fid], or null when it has none. */
    @JvmStatic
    fun convert(fid: Int): Int? = CategoryIdMap.lookup(fid)
}
