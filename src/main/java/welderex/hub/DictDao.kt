package welderex.hub

/** The word and sentence tables of the hub database; its one instance also serves as their write lock. */
class DictDao {
    companion object {
        private const val TAG = "DaoDictImpl"

        @JvmStatic
        fun logTag(): String = TAG
    }
}
