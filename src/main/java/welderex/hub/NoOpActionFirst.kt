package welderex.hub

/** No-op lambda: Function0<Unit>. */
object NoOpActionFirst : Function0<Unit> {
    /**
     * Does nothing. Used where a Function0<Unit> callback is required.
     */
    override fun invoke() { /* no-op */
    }
}
