/*
 * Snapshots the camera preview when invoked: a non-null bitmap marks the editor modified and not
 * saveable, then goes to a UI-thread runnable, while a null bitmap is logged as an error.
 */
package com.welderex.lib.ocr

import androidx.camera.view.PreviewView

import com.welderex.log.api.WelderexLogApi

import welderex.hub.CapturedBitmapRunnable

class CaptureBitmapAction(private val activity: PhotoEditorActivity): () -> Unit {
    override fun invoke() {
        activity.mDataBinding.previewView.bitmap?.let {
            activity.viewModel.modified.postValue(true)
            activity.viewModel.canSave.postValue(false)
            activity.runOnUiThread(
                CapturedBitmapRunnable(2, activity, it)
            )
        } ?: run {
            WelderexLogApi.error(
                activity.getLogTag(),
                "previewView.bitmap is null!"
            )
            // A null bitmap leads to a retry only by switching to COMPATIBLE mode and restarting
            // the camera; if the preview is already COMPATIBLE, nothing more is done.
            if (activity.mDataBinding
                    .previewView
                    .implementationMode !=
                PreviewView.ImplementationMode.COMPATIBLE
            ) {
                activity.mDataBinding
                    .previewView
                    .implementationMode =
                    PreviewView
                        .ImplementationMode
                        .COMPATIBLE
                activity.startCamera()
            }
        }
    }
}
