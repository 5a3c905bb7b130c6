package welderex.hub

/** The word discrimination records of the hub database; its log tag. */
class DiscriminationDao {
    companion object {
        const val TAG = "DaoDiscriminationImpl"
    }
}
