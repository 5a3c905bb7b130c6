/*
 * A FetchResult identified by a disk snapshot, an optional key and a data source.
 */
package welderex.hub

class Request(
    val snapshot: DiskSnapshot,
    val key: String?,
    val source: DataSource2
) : FetchResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The source is compared by identity, so two distinct but equal sources make the requests
        // unequal.
        return other is Request && snapshot == other.snapshot && key == other.key && source === other.source
    }

    override fun hashCode(): Int {
        var result = snapshot.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        return 31 * result + source.hashCode()
    }
}
