package welderex.hub

/** Kinds of usage counted per word (see [DbParamUtil]). */
object DbParam {
    /** A word collected or removed from a collection while reading. */
    const val COLL_READ = "coll_read"
}
