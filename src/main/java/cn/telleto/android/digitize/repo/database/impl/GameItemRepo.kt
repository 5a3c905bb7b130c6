// The app's game-item store (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.database.impl

/** Lesson-game storage; callers log under its tag. */
object GameItemRepo {
    @JvmField
    val logTag: String = "GameItemRepo"
}
