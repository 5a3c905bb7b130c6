package welderex.hub

/** Names used with the table_learning_info table: its log tag. */
object LearningInfoTable {
    const val TAG = "LearningInfoTable"
}
