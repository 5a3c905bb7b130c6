/*
 * Each elapsedTime call removes key from owner.pendingRequests while holding owner's lock, then
 * returns -1.
 */
package welderex.hub

class PendingRequestTask(
    name: String,
    private val owner: OwnerCache,
    private val key: Int,
    private val errorCode: ErrorCode
) : NamedMetric(name, isMany = true) {
    override fun elapsedTime(): Long {
        synchronized(owner) {
            owner.pendingRequests.remove(key)
        }
        return -1L
    }
}
