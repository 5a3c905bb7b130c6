/*
 * Converts TikuzhanDataInfo to and from a JSON object holding ielts and toefl lists, each decoded
 * by a list adapter Moshi builds for the element type. Reading fills only the properties whose
 * names appeared, leaving the others at their defaults, and skips any other name. Writing always
 * emits both names, ielts first.
 */
package cn.telleto.android.digitize.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

/**
 * Moshi adapter for [TikuzhanRequestBean.TikuzhanDataInfo].
 */
class TikuzhanRequestBean_TikuzhanDataInfoJsonAdapter(moshi: Moshi): JsonAdapter<TikuzhanRequestBean.TikuzhanDataInfo>() {
  /**
   * selectName returns 0 for ielts and 1 for toefl, or -1 for anything else.
   */
  private val options: Options = Options.of("ielts", "toefl")
  /**
   * Either list may be null and may contain null elements; the element type is given by
   * Types.newParameterizedType.
   */
  private val nullableListOfIeltsCourseAdapter: JsonAdapter<List<TikuzhanRequestBean.IeltsCourse?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TikuzhanRequestBean.IeltsCourse::class.java),
      emptySet(), "ielts")
  private val nullableListOfToeflWrapperAdapter: JsonAdapter<List<TikuzhanRequestBean.ToeflWrapper?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TikuzhanRequestBean.ToeflWrapper::class.java),
      emptySet(), "toefl")
  override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(TikuzhanRequestBean.TikuzhanDataInfo)") }

  override fun fromJson(reader: JsonReader): TikuzhanRequestBean.TikuzhanDataInfo {
    var ielts: List<TikuzhanRequestBean.IeltsCourse?>? = null
    var toefl: List<TikuzhanRequestBean.ToeflWrapper?>? = null
    // A JSON null sets its flag too, so "ielts": null clears ielts while a missing ielts keeps the
    // default.
    var ieltsSet: Boolean = false
    var toeflSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ielts = nullableListOfIeltsCourseAdapter.fromJson(reader)
          ieltsSet = true
        }
        1 -> {
          toefl = nullableListOfToeflWrapperAdapter.fromJson(reader)
          toeflSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a name repeats, only the last value read reaches the result.
    var result = TikuzhanRequestBean.TikuzhanDataInfo()
    if(ieltsSet) {
        result.ielts = ielts
    }
    if(toeflSet) {
        result.toefl = toefl
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TikuzhanRequestBean.TikuzhanDataInfo?) {
    // Null is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("""value_ was null! Wrap in .nullSafe() to write nullable values.""")
    }
    writer.beginObject()
    writer.name("ielts")
    nullableListOfIeltsCourseAdapter.toJson(writer, value_.ielts)
    writer.name("toefl")
    nullableListOfToeflWrapperAdapter.toJson(writer, value_.toefl)
    writer.endObject()
  }
}
