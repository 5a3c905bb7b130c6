/*
 * Fixed TimedEntry holding a time, an optional holder and a dispatcher. The constructor requires a
 * SimpleEntryDispatcher but exposes it only as EntryDispatcher.
 */
package welderex.hub

class TimedHolderEntry(
    private val timeMillis: Long,
    private val holder: EntryHolder?,
    dispatcher: SimpleEntryDispatcher
) : TimedEntry() {
    private val dispatcher: EntryDispatcher = dispatcher

    override fun getTimeMillis(): Long {
        return timeMillis
    }

    override fun getHolder(): EntryHolder? {
        return holder
    }

    override fun getDispatcher(): EntryDispatcher {
        return dispatcher
    }
}
