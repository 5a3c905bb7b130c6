/*
 * Forwards each camera scan result, including null, unchanged to the fragment's onResult.
 */
package com.welderex.collection.ui.collection.ui

internal class CameraScanResultCallback(
  private val fragment: QrCodeXFragment
) : (String?) -> Unit {
  override fun invoke(result: String?) {
    fragment.onResult(result)
  }
}
