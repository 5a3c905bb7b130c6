// The app's clear-cache confirm listener: clears the checked caches (sound, picture, search history).
package welderex.hub

import android.content.Context
import android.content.DialogInterface

class ConfirmClearListener(private val checkedItems: BooleanArray, private val context: Context) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The dialog is closed first, so it disappears at once rather than staying up while files
        // are deleted.
        dialog?.dismiss()
        // The clearing runs on a new background thread, so onClick returns without waiting and the
        // deleting never blocks the UI thread.
        Thread {
            // Index 0 is audio, 1 is images and 2 is search history; getOrElse reads a missing
            // index as unchecked, so a short array skips those items.
            if (checkedItems.getOrElse(0) { false }) FileUtils.deleteContents(FileUtils.getFilePathIn(context, "audio/"))
            if (checkedItems.getOrElse(1) { false }) FileUtils.deleteContents(FileUtils.getFilePathIn(context, "image/"))
            if (checkedItems.getOrElse(2) { false }) WordListRequest.clearHistory()
        }.start()
    }
}
