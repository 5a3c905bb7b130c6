/*
 * Returns the simple class name of DataBaseToolConstants, read afresh on each call.
 */
package cn.telleto.android.digitize.repo.database.api

internal object WelderexDataBaseToolTagLambda : () -> String {

  override fun invoke(): String {
    return DataBaseToolConstants::class.java.simpleName
  }
}
