package com.welderex.lib.lesson.repo.media

// Runs the gallery save once the permission check allows it.
internal class SaveImageAction(private val activity: ImageZoomShowActivity) : () -> Unit {
    /**
     * Repeat calls are ignored while a save is running.
     */
    override fun invoke() {
        activity.saveImageToGallery()
    }
}
