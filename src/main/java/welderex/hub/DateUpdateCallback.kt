package welderex.hub

/** Ignores the new date. */
object DateUpdateCallback : (String) -> Unit {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    override fun invoke(newDate: String) {}
}
