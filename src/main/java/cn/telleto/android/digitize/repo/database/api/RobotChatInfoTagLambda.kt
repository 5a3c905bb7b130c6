/*
 * Returns the simple class name of RobotChatInfoDatabaseApi, read afresh on each call.
 */
package cn.telleto.android.digitize.repo.database.api

internal object RobotChatInfoTagLambda : () -> String {

  override fun invoke(): String {
    return RobotChatInfoDatabaseApi::class.java.simpleName
  }
}
