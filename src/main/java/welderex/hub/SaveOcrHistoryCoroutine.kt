package welderex.hub

import android.graphics.Bitmap
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.lib.ocr.bean.OcrTranslationInfo
import com.welderex.log.api.WelderexLogApi
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves [bitmap] as a PNG in the OCR history folder and stores its path together
 * with [text] and [language] in the translation history.
 */
public suspend fun saveOcrHistory(
    bitmap: Bitmap,
    viewModel: PhotoEditViewModel,
    text: String,
    language: String,
) {
    // Step 1: Generate file path
    val savedPath = WelderexAppFileApi.getFileStoragePath("ocrhistory/") + WelderexAppEnvApi.getTs() + ".png"

    // Step 2: Check/create OCR history directory
    val exists = WelderexAppFileApi.isFileExist(WelderexAppFileApi.getFileStoragePath("ocrhistory/"))
    // The folder is created only when missing; mkdir makes one level, so its parent must already
    // exist.
    if (!exists) {
        val fileStoragePath = WelderexAppFileApi.getFileStoragePath("ocrhistory/")
        if (fileStoragePath != null) {
            File(fileStoragePath).mkdir()
        }
    }

    // Step 3: Write the bitmap
    val file = File(savedPath)
    var stream: FileOutputStream? = null
    // A write failure is logged and no history record is saved for this path.
    try {
        stream = FileOutputStream(file)
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
            throw IOException("PNG write failed: $savedPath")
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return
    } finally {
        // Runs even when compress throws; stream stays null if opening the file failed.
        stream?.flush()
        stream?.close()
    }

    // Step 4: Save to database
    viewModel.historyDao.value.saveData(
        OcrTranslationInfo(
            WelderexAppAccountApi.getCurrentLoginUserUid(),
            WelderexAppEnvApi.getAtypeId().toString(),
            savedPath,
            text,
            language,
            viewModel.firstLoad,
        ),
    )
    WelderexLogApi.error(viewModel.tag, "saved:ImagePath:$savedPath")
}
