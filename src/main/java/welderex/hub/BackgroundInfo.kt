// The app's collection-sync id mapping as the collection view model reads it: the fid a sync gave a category (GlobalCache.fidMap).
package welderex.hub

/** Ids that the background collection sync changed. */
object BackgroundInfo {

    /** The fid the last collection sync gave the category [fid], or null when it kept its own. */
    @JvmStatic
    fun remoteCAN2LocalCAN(fid: Int): Int? = CategoryIdMap.lookup(fid)
}
