/*
 * Converts an ML Kit Text recognition result into a Huawei MLText and hands it to the activity. It
 * keeps only blocks with at least one line in the wanted language above confidence 0.59, rebuilds
 * blocks, lines and words as nested maps in a plates/blockList/textLineList/words shape, turns
 * them into JSON with Gson, and parses that JSON back as MLText through the activity's Gson
 * instance. The language is read from a shared Ref holder at call time, so any change to it
 * applies to the next result.
 */
package welderex.hub

import com.google.gson.GsonBuilder
import com.google.mlkit.vision.text.Text
import com.welderex.lib.ocr.PhotoHmsTranslationActivity
import com.huawei.hms.mlsdk.text.MLText
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * The converter is itself the result callback; the activity and the language holder are shared
 * with whoever builds it.
 */
class OcrResultConverter(val activity: PhotoHmsTranslationActivity, val languageHolder: Ref.ObjectRef<String>) : (Text) -> Unit {
    override fun invoke(ocrResultTemp: Text) {
        // This activity hook runs first for every result, even when no block passes the filter.
        activity.ocrConverter()
        // Read on each call rather than captured at construction.
        val wantLanguage = languageHolder.element

        // 只保留含有目标语言且置信度大于 0.59 的行的文本块
        val textBlocks = Collections.unmodifiableList(ocrResultTemp.textBlocks)
        // A block is kept whole if any one of its lines matches, non-matching lines included; for
        // example, a block with an "en" line at 0.9 and a "fr" line at 0.3 is kept, both lines
        // intact, when wantLanguage is "en".
        val filteredBlocks = textBlocks.filter {
            it.lines.any { line ->
                line.recognizedLanguage == wantLanguage && line.confidence > 0.59
            }
        }

        // The keys are the field names read when the JSON is parsed as MLText. Words take their
        // line's language, a missing bounding box gives a null rect, and block confidence is the
        // constant 0.8 rather than a value taken from its lines.
        val mlBlockList = filteredBlocks.map { block ->
            mapOf(
                "textLineList" to block.lines.map { line ->
                    mapOf(
                        "words" to line.elements.map { word ->
                            mapOf(
                                "confidence" to word.confidence,
                                "languageList" to listOf(mapOf("language" to line.recognizedLanguage)),
                                "points" to word.cornerPoints,
                                "rect" to word.boundingBox?.let { rect ->
                                    mapOf(
                                        "bottom" to rect.bottom,
                                        "left" to rect.left,
                                        "right" to rect.right,
                                        "top" to rect.top
                                    )
                                },
                                "value" to word.text

                            )
                        },
                        "confidence" to line.confidence,
                        "languageList" to listOf(mapOf("language" to line.recognizedLanguage)),
                        "points" to line.cornerPoints,
                        "rect" to line.boundingBox?.let { rect ->
                            mapOf(
                                "bottom" to rect.bottom,
                                "left" to rect.left,
                                "right" to rect.right,
                                "top" to rect.top
                            )
                        },
                        "value" to line.text
                    )
                },
                "confidence" to 0.8,
                "languageList" to listOf(mapOf("language" to block.recognizedLanguage)),
                "points" to block.cornerPoints,
                "rect" to block.boundingBox?.let { rect ->
                    mapOf(
                        "bottom" to rect.bottom,
                        "left" to rect.left,
                        "right" to rect.right,
                        "top" to rect.top
                    )
                },
                "value" to block.text
            )
        }

        // All blocks go into a single plate; if nothing passes the filter, the result is still one
        // plate with an empty blockList.
        val customFormat = mapOf("plates" to listOf(
            mapOf("blockList" to mlBlockList)
        ))

        // Pretty printing only adds whitespace; the trip through a JSON string is what turns the
        // maps into MLText.
        val json = GsonBuilder().setPrettyPrinting().create().toJson(customFormat)
        val ocrResult = activity.gsonLazy.value.fromJson(json, MLText::class.java)

        activity.onOcrResult(ocrResult)
    }
}
