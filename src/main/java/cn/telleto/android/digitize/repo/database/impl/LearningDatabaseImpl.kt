// The app's learning-record store (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.impl

/** Learning-record storage. Writers of table_learning_info lock this object; callers log under its tag. */
object LearningDatabaseImpl {
    @JvmField
    val TAG: String = "LearningDatabaseImpl"
}
