/*
 * Reads an audio file into memory and, if it has any bytes, uploads it through the app request
 * API, returning the upload result.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.network.pojo.UploadRequestBean

class AudioFileUploader(private val filePath: String) {
    suspend fun upload(): UploadRequestBean? {
        val audioBuffer = WelderexAppFileApi.getFileBuffer(filePath)
        // A missing or empty buffer skips the network call and returns null, so callers see the
        // same thing as a failed upload.
        return if (audioBuffer == null || audioBuffer.isEmpty()) {
            null
        } else {
            WelderexAppRequestApi.uploadFileRequest(
                false,
                audioBuffer,
                WelderexAppEnvApi.atypeId.toString(),
                1
            )
        }
    }
}
