// The app's map of synced collection ids: a local category fid to the fid the sync gave it (GlobalCache.fidMap).
package welderex.hub

/** Looks up the fid that a collection sync gave a local category. */
object CategoryIdMap {

    /** The fid the last sync gave the category [fid], or null when it has none. */
    @JvmStatic
    fun lookup(fid: Int): Int? = synchronized(GlobalCache.fidMapLock) { GlobalCache.fidMap[fid] }
}
