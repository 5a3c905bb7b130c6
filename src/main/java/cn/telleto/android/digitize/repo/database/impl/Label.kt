package cn.telleto.android.digitize.repo.database.impl

/** Log tag of the user-label table access (table_user_label). */
object Label {
    @JvmField
    val TAG: String = Label::class.java.simpleName
}
