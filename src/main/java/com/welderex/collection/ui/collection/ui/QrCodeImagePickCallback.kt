/*
 * Handles a picked image Uri: a null result does nothing, and otherwise the fragment's
 * processSelectedImage runs on the IO dispatcher inside its view model's viewModelScope.
 */
package com.welderex.collection.ui.collection.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QrCodeImagePickCallback(private val fragment: QrCodeXFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        uri?.run {
            this@QrCodeImagePickCallback.fragment.viewModel.apply {
                // Because the work is in viewModelScope, it is cancelled when that view model is
                // cleared, not when the fragment goes away.
                viewModelScope.launch(Dispatchers.IO) {
                    this@QrCodeImagePickCallback.fragment.processSelectedImage(uri)
                }
            }
        }
    }
}
