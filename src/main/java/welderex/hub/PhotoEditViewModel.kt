package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welderex.lib.ocr.api.OcrSharedPreferenceApi
import com.welderex.lib.ocr.database.OcrDatabaseRepository
import com.huawei.hms.mlsdk.text.MLText
import kotlinx.coroutines.launch

class PhotoEditViewModel : LogViewModel() {
    val tag = "PhotoEditViewModel"
    var ocrText: String? = null
    val loading = MutableLiveData<Boolean>()

    /**
     * Saving starts allowed, while processing and modified start false.
     */
    val canSave = MutableLiveData<Boolean>(true)
    val processing = MutableLiveData<Boolean>(false)

    val modified = MutableLiveData<Boolean>(false)

    /** Whether the user is painting over the photo; false once the painted region is taken for recognition. */
    val editingMode = MutableLiveData<Boolean>()

    /** Posted true each time a photo search finishes, whether it found anything or not. */
    val editFinished = MutableLiveData<Boolean>()

    /** Whether a check of the drawing found painted text to highlight (false when nothing was drawn). */
    val highlightResult = MutableLiveData<Boolean>()

    /** The recognition dialog: whether the camera preview shows (false while a captured photo is shown), and whether its text is being recognised. */
    val cameraVisible = MutableLiveData<Boolean>(true)
    val recognizing = MutableLiveData<Boolean>(false)
    var mlText: MLText? = null
    var firstLoad = true

    /**
     * Lazy, so the DAO is fetched only on first access.
     */
    internal val historyDao = lazy { OcrDatabaseRepository.roomDatabase.ocrHistoryDao() }
    /**
     * Read from the OCR preferences; true when nothing is stored.
     */
    val autoSave: Boolean by OcrSharedPreferenceApi("00002", true)

    /** After a failed search: the scan stops and the screen goes back to the camera. */
    fun resetEdit() {
        modified.postValue(false)
        canSave.postValue(true)
    }

    fun save() {
        viewModelScope.launch {
        }
    }
}
