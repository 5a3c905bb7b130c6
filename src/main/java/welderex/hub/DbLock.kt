package welderex.hub

/** Lock object (and log tag) of the dictionary database writes. */
object DbLock {
    const val tag = "DbLock"
}
