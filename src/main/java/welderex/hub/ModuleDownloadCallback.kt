/*
 * Receives a module download's errors, user messages and saved output file.
 */
package welderex.hub

import java.io.File

interface ModuleDownloadCallback {
    fun logError(tag: String, error: Exception)
    fun showMessage(placeholderResId: Int, value: String)
    fun onFileSaved(outputFile: File, tag: String)
}
