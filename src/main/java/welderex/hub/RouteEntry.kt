package welderex.hub

/** A cached lexicon route: the dtype whose files serve a requested dtype and suffix. */
class RouteEntry(val dtype: String)
