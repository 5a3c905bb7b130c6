package welderex.hub

/** The learning records' (table_learning_info) log tag under the name the review loaders use. */
object LearningInfoDao {
    @JvmStatic
    fun getTag(): String = LearningInfoTable.TAG
}
