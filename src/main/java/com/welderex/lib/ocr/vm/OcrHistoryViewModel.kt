package com.welderex.lib.ocr.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.huawei.hms.mlsdk.text.MLText
import com.welderex.lib.ocr.bean.OcrTranslationHistoryDao
import com.welderex.lib.ocr.bean.OcrTranslationInfo
import com.welderex.lib.ocr.database.OcrDatabaseRepository
import java.lang.reflect.Type

/** The OCR history screen's state: the grouped history list, the edit (select and delete) mode and the entry shown in detail. */
class OcrHistoryViewModel : ViewModel() {

    /** True while the list is in select-and-delete mode. */
    val editMode = MutableLiveData(false)

    /** Date headers (itemType 0) each followed by that day's records; posted by HistoryGroupLoader. */
    val historyLive = MutableLiveData<List<OcrTranslationInfo>>()
    val historyList: LiveData<List<OcrTranslationInfo>> get() = historyLive

    val translationDaoLazy: Lazy<OcrTranslationHistoryDao> = lazy { OcrDatabaseRepository.getRoomDatabase().ocrHistoryDao() }

    /** The record the detail page shows. */
    var currentInfo: OcrTranslationInfo? = null

    /** Reads the stored recognition (MLText JSON). */
    val gson: Lazy<Gson> = lazy { GsonBuilder().registerTypeAdapter(MLText::class.java, MLTextJsonAdapter()).create() }

    /** Writes and reads MLText as the JSON of its fields (plates, blocks, lines, words with their borders). */
    class MLTextJsonAdapter : JsonSerializer<MLText>, JsonDeserializer<MLText> {
        private val plain = Gson()

        override fun serialize(src: MLText?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            plain.toJsonTree(src, MLText::class.java)

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MLText? =
            plain.fromJson(json, MLText::class.java)
    }
}
