package welderex.hub

/** Holds a shared cached result. */
object SharedStateHolder2 {
    /**
     * Null until assigned; every caller in the process shares this one value.
     */
    var cachedResult: ReqResultPageInfo? = null

}
